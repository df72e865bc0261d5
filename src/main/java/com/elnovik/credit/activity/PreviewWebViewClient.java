/*
 * Sets the preview activity's loading bar to SUCCESS from two web view callbacks: each loaded
 * resource and the finished page. The bar can therefore settle as soon as the first resource
 * arrives, before the page completes.
 */
package com.elnovik.credit.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elnovik.credit.view.LoadingState;

final class PreviewWebViewClient extends WebViewClient {

    final PreviewActivity activity;

    PreviewWebViewClient(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);

        activity.loadingBar.setState(LoadingState.SUCCESS);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        activity.loadingBar.setState(LoadingState.SUCCESS);
    }
}
