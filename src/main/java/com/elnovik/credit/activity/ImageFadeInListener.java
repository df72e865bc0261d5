/*
 * Fades a loaded image in over 500 ms the first time its URL finishes loading. Later loads of the
 * same URL appear without the fade.
 */
package com.elnovik.credit.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class ImageFadeInListener extends SimpleImageLoadingListener {
    /**
     * A single list is shared by all instances and is only ever added to, so each URL fades once
     * per process.
     */
    static final List<String> loadedUrls = Collections
            .synchronizedList(new LinkedList());

    ImageFadeInListener() {
    }

    // Fades the image in only the first time a given URL is loaded.
    public final void onLoadingComplete(String imageUri, View view,
            Bitmap loadedImage) {
        // A null bitmap returns before the URL is recorded, so a later successful load of that URL
        // still fades.
        if (loadedImage == null)
            return;
        ImageView imageView = (ImageView) view;
        if (!loadedUrls.contains(imageUri)) {
            FadeInBitmapDisplayer.animate(imageView, 500);
            loadedUrls.add(imageUri);
        }
    }
}
