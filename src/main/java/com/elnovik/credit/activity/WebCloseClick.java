/*
 * Finishes the owning WebActivity when its attached view is clicked, closing the web screen.
 */
package com.elnovik.credit.activity;

import android.view.View;

final class WebCloseClick implements View.OnClickListener {

    final WebActivity activity;

    WebCloseClick(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
