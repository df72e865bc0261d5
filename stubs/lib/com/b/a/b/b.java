// Stand-in for a download utility's HttpException (obfuscated name com.b.a.b.b): the HTTP status
// of a failed download (0 when no answer came) and its cause.
package com.b.a.b;

public final class b extends Exception {

	private final int exceptionCode;

	public b(int exceptionCode, Throwable cause) {
		super(cause);
		this.exceptionCode = exceptionCode;
	}

	/** getExceptionCode() */
	public int a() {
		return exceptionCode;
	}
}
