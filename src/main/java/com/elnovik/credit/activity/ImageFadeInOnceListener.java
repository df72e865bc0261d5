package com.elnovik.credit.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * This list is separate from ImageFadeInListener's, so a URL recorded there is still new here.
 */
final class ImageFadeInOnceListener extends SimpleImageLoadingListener {
    static final List<String> loadedUrls = Collections
            .synchronizedList(new LinkedList());

    ImageFadeInOnceListener(byte ignored) {
    }

    // Fades the image in only the first time a given URL is loaded.
    public final void onLoadingComplete(String paramString, View paramView,
                        Bitmap paramBitmap) {
        // A null bitmap is not recorded, so a later successful load still counts as the first.
        if (paramBitmap == null)
            return;
        ImageView localImageView = (ImageView) paramView;
        if (!loadedUrls.contains(paramString)) {
            FadeInBitmapDisplayer.animate(localImageView, 500);
            loadedUrls.add(paramString);
        }
    }
}
