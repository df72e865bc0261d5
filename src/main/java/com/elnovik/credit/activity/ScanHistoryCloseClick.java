/*
 * Finishes the owning ScanHistoryActivity when its attached view is clicked, closing the scan
 * history screen.
 */
package com.elnovik.credit.activity;

import android.view.View;

final class ScanHistoryCloseClick implements View.OnClickListener {

    final ScanHistoryActivity activity;

    ScanHistoryCloseClick(ScanHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
