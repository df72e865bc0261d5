/*
 * Hides the bind-fee suggestion list on click, calling setSuggestVisible(false) whether or not the
 * list is currently shown.
 */
package com.elnovik.credit.activity;

import android.view.View;

final class BindFeeHideDropdownClickListener implements View.OnClickListener {
    final BindFeeActivity activity;

    BindFeeHideDropdownClickListener(BindFeeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.setSuggestVisible(false);
    }
}
