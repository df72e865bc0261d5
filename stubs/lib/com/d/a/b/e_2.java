// Stand-in for Universal Image Loader's DisplayImageOptions.Builder (obfuscated name com.d.a.b.e,
// spelt e_2): hands on to UIL 1.9.5's builder.
package com.d.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public final class e_2 {

	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	/** resetViewBeforeLoading() */
	public e_2 a() {
		builder.resetViewBeforeLoading(true);
		return this;
	}

	/** cacheInMemory() */
	public e_2 b() {
		builder.cacheInMemory(true);
		return this;
	}

	/** cacheOnDisc() */
	public e_2 c() {
		builder.cacheOnDisk(true);
		return this;
	}

	/** cacheInMemory(cache) */
	public e_2 a(boolean cache) {
		builder.cacheInMemory(cache);
		return this;
	}

	/** cacheOnDisk(cache) */
	public e_2 b(boolean cache) {
		builder.cacheOnDisk(cache);
		return this;
	}

	/** displayer(displayer) */
	public e_2 a(BitmapDisplayer displayer) {
		builder.displayer(displayer);
		return this;
	}

	/** build() */
	public d_2 d() {
		return new d_2(builder.build());
	}
}
