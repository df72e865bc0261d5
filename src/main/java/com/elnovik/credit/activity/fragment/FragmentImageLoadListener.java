/*
 * Image-loading listener that keeps a framed image and its caption in step with one load. While
 * loading, the frame is disabled, the image is hidden and the caption reads the loading text.
 * Completion, failure and cancel all re-enable the frame. Success shows the bitmap, and failure
 * shows the fragment's failure string parsed as HTML.
 */
package com.elnovik.credit.activity.fragment;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class FragmentImageLoadListener implements ImageLoadingListener {
    final BaseFragment fragment;
    private final FrameLayout container;
    private final ImageView imageView;
    private final TextView captionView;

    FragmentImageLoadListener(BaseFragment fragment, FrameLayout container, ImageView imageView, TextView captionView) {
        this.fragment = fragment;
        this.container = container;
        this.imageView = imageView;
        this.captionView = captionView;
    }

    @Override
    public final void onLoadingStarted(String url, View view) {
        // The container stays disabled until one of the three end callbacks re-enables it, so it
        // does not react to taps mid-load.
        container.setEnabled(false);
        imageView.setVisibility(View.INVISIBLE);
        captionView.setText(R.string.loading);
    }

    @Override
    public final void onLoadingComplete(String url, View view, Bitmap bitmap) {
        container.setEnabled(true);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public final void onLoadingFailed(String url, View view, FailReason failReason) {
        container.setEnabled(true);
        imageView.setVisibility(View.INVISIBLE);
        // fragment.getString needs the fragment to be attached when the failure arrives.
        captionView.setText(Html.fromHtml(fragment.getString(R.string.load_image_fail)));
    }

    @Override
    public final void onLoadingCancelled(String url, View view) {
        // Cancel only re-enables the frame, so the image stays hidden and the caption keeps the
        // loading text.
        container.setEnabled(true);
    }
}
