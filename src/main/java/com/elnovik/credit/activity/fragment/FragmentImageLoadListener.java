package com.elnovik.credit.activity.fragment;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnovik.credit.R;

/**
 * Keeps a clickable container, its image and its caption in step with one image load.
 */
final class FragmentImageLoadListener implements com.d.a.b.a.d {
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

    // loading started
    @Override
    public final void a() {
        // The container stays disabled from start until finish or failure, so it ignores clicks
        // while loading.
        container.setEnabled(false);
        imageView.setVisibility(View.INVISIBLE);
        captionView.setText(R.string.loading);
    }

    // loading finished
    @Override
    public final void a(String url, View view, Bitmap bitmap) {
        container.setEnabled(true);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageBitmap(bitmap);
    }

    // loading failed
    @Override
    public final void b() {
        container.setEnabled(true);
        imageView.setVisibility(View.INVISIBLE);
        // The failure text is parsed as HTML, so markup in that string resource is rendered.
        captionView.setText(Html.fromHtml(fragment.getString(R.string.load_image_fail)));
    }

    // loading cancelled
    @Override
    public final void c() {
        container.setEnabled(true);
    }
}
