/*
 * Drives a tappable image frame through an image load. While loading, the frame is disabled and
 * the image hidden behind a loading label. Afterwards the frame is re-enabled and shows either the
 * bitmap or, on failure, an HTML-formatted refresh label.
 */
package com.elnovik.credit.activity;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class ImageLoadingViewListener implements ImageLoadingListener {
    final BaseActivity activity;
    private final ImageView image;

    private final FrameLayout layout;
    private final TextView text;

    ImageLoadingViewListener(BaseActivity activity,
                       FrameLayout layout, ImageView image, TextView text) {
        this.activity = activity;
        this.layout = layout;
        this.image = image;
        this.text = text;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        this.layout.setEnabled(false);
        this.image.setVisibility(View.INVISIBLE);
        this.text.setText(R.string.capture_button_loading);
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view,
            Bitmap loadedImage) {
        // The text view keeps the loading label here; only the image is made visible and given the
        // bitmap.
        this.layout.setEnabled(true);
        this.image.setVisibility(View.VISIBLE);
        this.image.setImageBitmap(loadedImage);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.layout.setEnabled(true);
        this.image.setVisibility(View.INVISIBLE);
        // The refresh string goes through Html.fromHtml, so any markup in that resource is
        // rendered in the label.
        this.text.setText(Html.fromHtml(this.activity
                .getString(R.string.capture_button_refreshing)));
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
        // Cancellation re-enables only the image view. The frame's enabled state, the image
        // visibility and the label stay as they were.
        this.image.setEnabled(true);
    }
}
