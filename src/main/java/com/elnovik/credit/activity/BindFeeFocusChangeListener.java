/*
 * Hides the bind-fee suggestion list when the watched view loses focus. Gaining focus leaves the
 * list alone, and nothing happens if it is already hidden.
 */
package com.elnovik.credit.activity;

import android.view.View;

final class BindFeeFocusChangeListener implements View.OnFocusChangeListener {
    final BindFeeActivity activity;

    BindFeeFocusChangeListener(BindFeeActivity activity) {
        this.activity = activity;
    }

    public final void onFocusChange(View v,
            boolean hasFocus) {
        if ((!hasFocus) && (this.activity.suggestVisible))
            this.activity.setSuggestVisible(false);
    }
}
