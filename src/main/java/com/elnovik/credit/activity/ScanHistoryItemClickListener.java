/*
 * Handles a tap on a scan-history row in one of two ways. In edit mode it flips the row's selected
 * flag and refreshes the count label and select-all icon. Otherwise it opens the record in
 * PreviewActivity, first clearing a status of 1.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import com.elnovik.credit.R;
import com.elnovik.credit.storage.ScanHistoryDao;
import com.elnovik.credit.model.ReportData;

final class ScanHistoryItemClickListener implements AdapterView.OnItemClickListener {

    final ScanHistoryActivity activity;

    ScanHistoryItemClickListener(ScanHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.editMode) {
            activity.items.get(position).selected = !activity.items.get(position).selected;
            // Example: with 5 items, selecting the last unselected one makes count 5, equal to
            // items.size(), so the icon shows check_1. Any smaller count shows check_0.
            int count = ScanHistoryActivity.countChecked(activity);
            activity.selectedCountText.setText(Html.fromHtml(activity.getString(
                    R.string.text_history_selected_count, count)));
            activity.checkAllIcon
                    .setImageResource(count == activity.items.size() ? R.drawable.check_1 : R.drawable.check_0);
            activity.adapter.notifyDataSetChanged();
        } else {
            ReportData data = activity.items.get(position);

            // Reset the record's status once it is opened
            boolean updated = data.status == 1;
            if (updated) {
                // The reset goes to storage through the DAO and to the in-memory item, so the list
                // shows the new status without reloading.
                ScanHistoryDao dao = new ScanHistoryDao();
                dao.resetStatus(data.reportId);
                activity.items.get(position).status = 0;
                activity.adapter.notifyDataSetChanged();
            }

            Intent intent = new Intent(activity.context, PreviewActivity.class);
            // A from value of 4 means PreviewActivity's menu takes the non-download layout in
            // PreviewMenuItemClickListener.
            intent.putExtra("from", 4);
            intent.putExtra("reportid", data.reportId);
            intent.putExtra("reporturl", data.reportUrl);
            intent.putExtra("pdfurl", data.pdfUrl);
            activity.startActivity(intent);
        }
    }
}
