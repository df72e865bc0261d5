/*
 * Closes the bind-card activity when its view is clicked by calling finish on that activity.
 */
package com.elnovik.credit.activity;

import android.view.View;

final class BindCardFinishClickListener implements View.OnClickListener {
    final BindCardActivity activity;

    BindCardFinishClickListener(BindCardActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.finish();
    }
}
