/*
 * Runs on a background thread and deletes each given report id through one new ScanHistoryDao. It
 * then sends message 0 to the activity's handler, so the UI work happens on the handler's thread.
 */
package com.elnovik.credit.activity;

import com.elnovik.credit.storage.ScanHistoryDao;

import java.util.ArrayList;

final class ScanHistoryDeleteTask implements Runnable {

    private final ArrayList<String> reportIds;
    final ScanHistoryDeleteClick owner;

    ScanHistoryDeleteTask(ScanHistoryDeleteClick owner, ArrayList<String> reportIds) {
        this.owner = owner;
        this.reportIds = reportIds;
    }

    @Override
    public final void run() {
        ScanHistoryDao dao = new ScanHistoryDao();
        for (String reportId : reportIds) {
            dao.deleteByReportId(reportId);
        }

        owner.activity.handler.sendEmptyMessage(0);
    }
}
