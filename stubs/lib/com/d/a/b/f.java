// Stand-in for Universal Image Loader's ImageLoader (obfuscated name com.d.a.b.f): hands on to
// UIL 1.9.5's ImageLoader singleton.
package com.d.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public final class f {

	private static final f instance = new f();

	private final ImageLoader loader = ImageLoader.getInstance();

	private f() {
	}

	/** getInstance() */
	public static f a() {
		return instance;
	}

	/** init(configuration) */
	public void a(g configuration) {
		loader.init(configuration.configuration);
	}

	/** displayImage(uri, imageView, options, listener) */
	public void a(String uri, ImageView imageView, d_2 options, com.d.a.b.a.d listener) {
		loader.displayImage(uri, imageView, options.options, new Listener(listener));
	}

	/** displayImage(uri, imageView, options) */
	public void a(String uri, ImageView imageView, d_2 options) {
		loader.displayImage(uri, imageView, options.options);
	}

	/** loadImage(uri, options, listener) */
	public void a(String uri, d_2 options, com.d.a.b.a.d listener) {
		loader.loadImage(uri, options.options, new Listener(listener));
	}

	/** Passes UIL's callbacks on to the app's listener. */
	private static final class Listener implements ImageLoadingListener {
		private final com.d.a.b.a.d listener;

		Listener(com.d.a.b.a.d listener) {
			this.listener = listener;
		}

		@Override
		public void onLoadingStarted(String imageUri, View view) {
			listener.a();
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			listener.b();
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			listener.a(imageUri, view, loadedImage);
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {
			listener.c();
		}
	}
}
