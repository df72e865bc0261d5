// Stand-in for ZXing's EncodeHintType (obfuscated name com.a.a.f): names ZXing core 3.5.4's hint
// types.
package com.a.a;

import com.google.zxing.EncodeHintType;

public final class f {

	/** CHARACTER_SET */
	public static final EncodeHintType b = EncodeHintType.CHARACTER_SET;

	private f() {
	}
}
