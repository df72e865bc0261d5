/*
 * Closes the bind-fee activity when its view is clicked by calling finish on that activity.
 */
package com.elnovik.credit.activity;

import android.view.View;

final class BindFeeFinishClickListener implements View.OnClickListener {
    final BindFeeActivity activity;

    BindFeeFinishClickListener(BindFeeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.finish();
    }
}
