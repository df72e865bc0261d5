/*
 * Collects the reportId of every selected scan-history item. If any are found, it shows loading
 * and starts a new thread running ScanHistoryDeleteTask on them. With nothing selected it only
 * shows a toast.
 */
package com.elnovik.credit.activity;

import android.view.View;

import com.elnovik.credit.R;
import com.elnovik.credit.model.ReportData;
import com.elnovik.credit.util.ToastUtil;

import java.util.ArrayList;

final class ScanHistoryDeleteClick implements View.OnClickListener {

    final ScanHistoryActivity activity;

    ScanHistoryDeleteClick(ScanHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // The ids go into a new list built here, so the background task holds its own list rather
        // than iterating activity.items.
        ArrayList<String> reportIds = new ArrayList<String>();
        for (ReportData data : activity.items) {
            if (data.selected) {
                reportIds.add(data.reportId);
            }
        }

        if (reportIds.size() > 0) {
            activity.showLoading();
            ScanHistoryDeleteTask task = new ScanHistoryDeleteTask(this, reportIds);
            new Thread(task).start();
        } else {
            ToastUtil.showToast(R.string.toast_record_select_none);
        }
    }
}
