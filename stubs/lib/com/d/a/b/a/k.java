// Stand-in for Universal Image Loader's SimpleImageLoadingListener (obfuscated name
// com.d.a.b.a.k): every callback does nothing.
package com.d.a.b.a;

import android.graphics.Bitmap;
import android.view.View;

public class k implements d {

	@Override
	public void a() {
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
	}

	@Override
	public void b() {
	}

	@Override
	public void c() {
	}
}
