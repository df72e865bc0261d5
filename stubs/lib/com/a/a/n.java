// Stand-in for ZXing's Result (obfuscated name com.a.a.n): holds a ZXing core 3.5.4 result.
package com.a.a;

import com.google.zxing.Result;

public final class n {

	private final Result result;

	public n(Result result) {
		this.result = result;
	}

	/** getText() */
	public String a() {
		return result.getText();
	}
}
