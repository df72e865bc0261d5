/*
 * Sends an email request for the shown report. It shows loading, then reads the Bundle stored as
 * the clicked view's tag and records its "email" value on the activity. It then adds "reportid"
 * and hands the bundle to the presenter as request 38.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.view.View;

import com.elnovik.credit.listener.DialogClickListener;

final class ReportEmailDialogListener implements DialogClickListener {

    final ReportActivity activity;

    ReportEmailDialogListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogClick(View view) {
        activity.showLoading();

        Bundle data = (Bundle) view.getTag();

        activity.sentEmail = data.getString("email");
        data.putString("reportid", activity.reportId);
        activity.presenter.request(38, data);
    }
}
