package com.elnovik.credit.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * This list is separate from ImageFadeInListener's, so a URL recorded there is still new here.
 */
final class ImageFadeInOnceListener extends com.d.a.b.a.k {
    static final List<String> loadedUrls = Collections
            .synchronizedList(new LinkedList());

    ImageFadeInOnceListener(byte ignored) {
    }

    // Fades the image in only the first time a given URL is loaded.
    public final void a(String paramString, View paramView,
                        Bitmap paramBitmap) {
        // A null bitmap is not recorded, so a later successful load still counts as the first.
        if (paramBitmap == null)
            return;
        ImageView localImageView = (ImageView) paramView;
        if (!loadedUrls.contains(paramString)) {
            com.d.a.b.c.b.a(localImageView, 500);
            loadedUrls.add(paramString);
        }
    }
}
