/*
 * Passes request code 12 to the query history activity's presenter when the attached view is
 * clicked.
 */
package com.elnovik.credit.activity;

import android.view.View;

final class QueryHistoryRequestClick implements View.OnClickListener {
    final QueryHistoryActivity activity;

    QueryHistoryRequestClick(QueryHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.presenter.request(12);
    }
}
