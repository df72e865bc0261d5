// Stand-in for Universal Image Loader's FadeInBitmapDisplayer (obfuscated name com.d.a.b.c.b):
// hands on to UIL 1.9.5.
package com.d.a.b.c;

import android.view.View;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public final class b {

	private b() {
	}

	/** animate(view, durationMillis) */
	public static void a(View view, int durationMillis) {
		FadeInBitmapDisplayer.animate(view, durationMillis);
	}
}
