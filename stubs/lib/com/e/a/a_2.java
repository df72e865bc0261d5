// Stand-in for an analytics SDK's configuration (obfuscated name com.e.a.a, spelt a_2 as the code
// has it): the analytics service is not part of this build, so the call does nothing.
package com.e.a;

public final class a_2 {

	private a_2() {
	}

	/** start-up call */
	public static void a() {
	}
}
