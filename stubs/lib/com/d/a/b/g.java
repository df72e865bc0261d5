// Stand-in for Universal Image Loader's ImageLoaderConfiguration (obfuscated name com.d.a.b.g):
// holds a UIL 1.9.5 configuration.
package com.d.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class g {

	final ImageLoaderConfiguration configuration;

	g(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
