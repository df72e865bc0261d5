/*
 * Passes request code 18 to the scan history activity's presenter when the attached view is
 * clicked.
 */
package com.elnovik.credit.activity;

import android.view.View;

final class ScanHistoryRequestClick implements View.OnClickListener {

    final ScanHistoryActivity activity;

    ScanHistoryRequestClick(ScanHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.presenter.request(18);
    }
}
