/*
 * An image-loader listener that runs a 500 ms fade-in the first time a URL's bitmap finishes
 * loading. It records each faded URL in a list that every instance shares.
 */
package com.elnovik.credit.activity.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

// Fades an image in only the first time its URL is displayed.
final class FirstLoadFadeListener extends SimpleImageLoadingListener {
    /**
     * Static and synchronized, so every instance reads and appends to one record. This class only
     * adds to it, one entry per new URL, and contains() scans it linearly.
     */
    static final List<String> displayedUrls = Collections.synchronizedList(new LinkedList<String>());

    FirstLoadFadeListener() {
    }

    @Override
    public final void onLoadingComplete(String url, View view, Bitmap bitmap) {
        // A null bitmap neither fades nor records the URL, so a later successful load of that URL
        // still fades.
        if (bitmap != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !displayedUrls.contains(url);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 500);
                displayedUrls.add(url);
            }
        }
    }
}
