/*
 * Opens ReportActivity for the tapped history row, passing type 1 and that row's reportId as "id".
 * It starts the activity for a result, so the outcome returns to the history activity under
 * request code 0.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class QueryHistoryItemClickListener implements AdapterView.OnItemClickListener {

    final QueryHistoryActivity activity;

    QueryHistoryItemClickListener(QueryHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.context, ReportActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("id", activity.items.get(position).reportId);
        activity.startActivityForResult(intent, 0);
    }
}
