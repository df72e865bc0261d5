/*
 * Opens the preview screen when clicked. It passes the auth activity's report id, report URL and
 * PDF URL as extras, along with a fixed "from" value of 3.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;

final class AuthPreviewClickListener implements View.OnClickListener {
    final AuthActivity activity;

    AuthPreviewClickListener(AuthActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(this.activity.context,
                PreviewActivity.class);
        intent.putExtra("from", 3);
        // These values are read from the activity's fields at click time, not when the listener is
        // created.
        intent.putExtra("reportid", this.activity.reportId);
        intent.putExtra("reporturl", this.activity.reportUrl);
        intent.putExtra("pdfurl", this.activity.pdfUrl);
        this.activity.startActivity(intent);
    }
}
