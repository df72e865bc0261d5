// Stand-in for ZXing's WriterException (obfuscated name com.a.a.s): carries ZXing core 3.5.4's
// exception as its cause.
package com.a.a;

public final class s extends Exception {

	public s(Throwable cause) {
		super(cause);
	}
}
