/*
 * Opens the preview activity's popup menu through showMenu when the attached view is clicked.
 */
package com.elnovik.credit.activity;

import android.view.View;

final class PreviewMoreClick implements View.OnClickListener {
    final PreviewActivity activity;

    PreviewMoreClick(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showMenu();
    }
}
