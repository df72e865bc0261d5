// Stand-in for ZXing's BitMatrix (obfuscated name com.a.a.a.b, spelt b_2): holds a ZXing core
// 3.5.4 matrix.
package com.a.a.a;

import com.google.zxing.common.BitMatrix;

public final class b_2 {

	/** width */
	public final int a;
	/** height */
	public final int b;

	private final BitMatrix matrix;

	public b_2(BitMatrix matrix) {
		this.matrix = matrix;
		a = matrix.getWidth();
		b = matrix.getHeight();
	}

	/** get(x, y) */
	public boolean a(int x, int y) {
		return matrix.get(x, y);
	}
}
