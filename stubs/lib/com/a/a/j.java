// Stand-in for ZXing's MultiFormatWriter (obfuscated name com.a.a.j): hands on to ZXing core
// 3.5.4.
package com.a.a;

import com.a.a.a.b_2;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

public final class j {

	/**
	 * The call gives no size, so the matrix is SIZE pixels square: the image view scales the
	 * bitmap drawn from it, and several pixels per module keep the module edges sharp.
	 */
	private static final int SIZE = 400;

	/** encode(contents, format, SIZE, SIZE) */
	public b_2 a(String contents, a_2 format) throws s {
		try {
			return new b_2(new MultiFormatWriter().encode(contents, format.format, SIZE, SIZE));
		} catch (WriterException e) {
			throw new s(e);
		}
	}
}
