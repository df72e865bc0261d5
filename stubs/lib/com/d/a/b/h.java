// Stand-in for Universal Image Loader's ImageLoaderConfiguration.Builder (obfuscated name
// com.d.a.b.h): hands on to UIL 1.9.5's builder.
package com.d.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public final class h {

	private final ImageLoaderConfiguration.Builder builder;

	public h(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	/** denyCacheImageMultipleSizesInMemory() */
	public h a() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	/** writeDebugLogs() */
	public h b() {
		builder.writeDebugLogs();
		return this;
	}

	/** diskCacheFileNameGenerator(generator) */
	public h a(com.d.a.a.a.b.c generator) {
		builder.diskCacheFileNameGenerator(generator);
		return this;
	}

	/** tasksProcessingOrder(type) */
	public h a(com.d.a.b.a.j type) {
		builder.tasksProcessingOrder(QueueProcessingType.valueOf(type.name()));
		return this;
	}

	/** build() */
	public g c() {
		return new g(builder.build());
	}
}
