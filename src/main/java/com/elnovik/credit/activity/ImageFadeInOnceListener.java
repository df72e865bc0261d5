/*
 * Fades a loaded image in over 500 ms only on the first completed load of each URL. It keeps its
 * own record, separate from the other fade listener's.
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

final class ImageFadeInOnceListener extends SimpleImageLoadingListener {
    /**
     * The list is static, so the record spans every instance of this class, and nothing here
     * removes entries.
     */
    static final List<String> loadedUrls = Collections
            .synchronizedList(new LinkedList());

    ImageFadeInOnceListener() {
    }

    // Fades the image in only the first time a given URL is loaded.
    public final void onLoadingComplete(String imageUri, View view,
                        Bitmap loadedImage) {
        if (loadedImage == null)
            return;
        // The view must be an ImageView or this cast throws ClassCastException.
        ImageView imageView = (ImageView) view;
        if (!loadedUrls.contains(imageUri)) {
            FadeInBitmapDisplayer.animate(imageView, 500);
            loadedUrls.add(imageUri);
        }
    }
}
