package com.elnovik.credit.activity.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.d.a.b.a.k;
import com.d.a.b.c.b;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Static URI list: each URI animates once per process across every expandable adapter.
 */
final class ExpandableFadeInListener extends k {

	static final List<String> loadedUris = Collections.synchronizedList(new LinkedList<String>());

	// Animates the image only the first time its URI is loaded
	@Override
	public final void a(String imageUri, View view, Bitmap loadedBitmap) {
		// A failed load records nothing, so a later successful load still counts as first.
		if (loadedBitmap != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !loadedUris.contains(imageUri);
			if (firstDisplay) {
				b.a(imageView, 500);
				loadedUris.add(imageUri);
			}
		}
	}
}
