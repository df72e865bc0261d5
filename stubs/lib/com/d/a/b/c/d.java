// Stand-in for Universal Image Loader's RoundedBitmapDisplayer (obfuscated name com.d.a.b.c.d):
// UIL 1.9.5's displayer itself.
package com.d.a.b.c;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public final class d extends RoundedBitmapDisplayer {

	public d(int cornerRadiusPixels) {
		super(cornerRadiusPixels);
	}
}
