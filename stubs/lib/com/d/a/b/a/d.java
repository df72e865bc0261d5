// Stand-in for Universal Image Loader's ImageLoadingListener (obfuscated name com.d.a.b.a.d);
// com.d.a.b.f passes UIL 1.9.5's callbacks on to it.
package com.d.a.b.a;

import android.graphics.Bitmap;
import android.view.View;

public interface d {

	/** onLoadingStarted */
	void a();

	/** onLoadingComplete(imageUri, view, loadedImage) */
	void a(String imageUri, View view, Bitmap loadedImage);

	/** onLoadingFailed */
	void b();

	/** onLoadingCancelled */
	void c();
}
