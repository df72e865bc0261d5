/*
 * Sets the web activity's loading bar to SUCCESS only once the web view reports the page finished.
 * Unlike the preview client, it does not react to individual resource loads.
 */
package com.elnovik.credit.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elnovik.credit.view.LoadingState;

final class WebPageFinishedClient extends WebViewClient {

    final WebActivity activity;

    WebPageFinishedClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        activity.loadingBar.setState(LoadingState.SUCCESS);
    }
}
