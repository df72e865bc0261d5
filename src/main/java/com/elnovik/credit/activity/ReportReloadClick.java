/*
 * Calls loadReport on the owning ReportActivity when the attached view is clicked, loading the
 * report again.
 */
package com.elnovik.credit.activity;

import android.view.View;

final class ReportReloadClick implements View.OnClickListener {

    final ReportActivity activity;

    ReportReloadClick(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadReport();
    }
}
