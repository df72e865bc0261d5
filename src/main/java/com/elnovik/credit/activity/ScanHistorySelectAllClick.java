/*
 * Toggles selection for all scan-history items. If not every item is selected it selects them all;
 * otherwise it clears them all. It then updates the count label, notifies the adapter and sets the
 * check icon to match.
 */
package com.elnovik.credit.activity;

import android.text.Html;
import android.view.View;

import com.elnovik.credit.R;
import com.elnovik.credit.model.ReportData;

final class ScanHistorySelectAllClick implements View.OnClickListener {
    final ScanHistoryActivity activity;

    ScanHistorySelectAllClick(ScanHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int count = ScanHistoryActivity.countChecked(activity);
        // Example: 3 of 5 selected gives count 3, not 5, so all become selected and the label
        // shows 5. Pressing again with 5 of 5 clears them and shows 0. An empty list gives 0 equal
        // to 0, so the clear branch runs.
        if (count != activity.items.size()) {
            for (ReportData data : activity.items) {
                data.selected = true;
            }
            activity.selectedCountText.setText(Html.fromHtml(activity.getString(
                    R.string.text_history_selected_count, activity.items.size())));
            activity.adapter.notifyDataSetChanged();
            activity.checkAllIcon.setImageResource(R.drawable.check_1);
        } else {
            for (ReportData data : activity.items) {
                data.selected = false;
            }
            activity.selectedCountText.setText(Html.fromHtml(activity
                    .getString(R.string.text_history_selected_count, 0)));
            activity.adapter.notifyDataSetChanged();
            activity.checkAllIcon.setImageResource(R.drawable.check_0);
        }
    }
}
