/*
 * Opens the scan history screen when clicked. It builds the intent from the capture activity's
 * context and starts it through that activity.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;

final class CaptureHistoryClickListener implements View.OnClickListener {
    final CaptureActivity activity;

    CaptureHistoryClickListener(CaptureActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(this.activity.context,
                ScanHistoryActivity.class);
        this.activity.startActivity(intent);
    }
}
