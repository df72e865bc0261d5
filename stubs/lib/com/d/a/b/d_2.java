// Stand-in for Universal Image Loader's DisplayImageOptions (obfuscated name com.d.a.b.d, spelt
// d_2 as the code has it): holds UIL 1.9.5 options.
package com.d.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class d_2 {

	final DisplayImageOptions options;

	d_2(DisplayImageOptions options) {
		this.options = options;
	}
}
