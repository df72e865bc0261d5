// Stand-in for an analytics SDK's agent (obfuscated name com.e.a.b): the analytics service is not
// part of this build, so every call does nothing.
package com.e.a;

import android.content.Context;

public final class b {

	private b() {
	}

	/** page start */
	public static void a(String page) {
	}

	/** page end */
	public static void b(String page) {
	}

	/** pause */
	public static void a(Context context) {
	}

	/** resume */
	public static void b(Context context) {
	}

	/** kill process */
	public static void d(Context context) {
	}

	/** start-up call */
	public static void a() {
	}

	/** start-up call */
	public static void c(Context context) {
	}
}
