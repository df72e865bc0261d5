/*
 * Image-loading listener for the expandable adapters that fades in an image only the first time
 * its URI finishes loading. It records each URI it has shown in a static list, so a row that is
 * recycled or scrolled back shows the cached image without the animation.
 */
package com.elnovik.credit.activity.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class ExpandableFadeInListener extends SimpleImageLoadingListener {

	/**
	 * Static, so the record lasts as long as the class is loaded and is shared by every listener.
	 * It grows by one entry for each distinct URI, and contains() scans the whole list.
	 */
	static final List<String> loadedUris = Collections.synchronizedList(new LinkedList<String>());

	// Animates the image only the first time its URI is loaded
	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
		// A load that produced no bitmap is not recorded, so a later successful load of the same
		// URI still fades in.
		if (loadedBitmap != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !loadedUris.contains(imageUri);
			if (firstDisplay) {
				// The 500 ms fade runs before the URI is added to the list.
				FadeInBitmapDisplayer.animate(imageView, 500);
				loadedUris.add(imageUri);
			}
		}
	}
}
