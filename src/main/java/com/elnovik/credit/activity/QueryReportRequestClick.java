/*
 * Passes request code 14 to the query report activity's presenter when the attached view is
 * clicked.
 */
package com.elnovik.credit.activity;

import android.view.View;

final class QueryReportRequestClick implements View.OnClickListener {

    final QueryReportActivity activity;

    QueryReportRequestClick(QueryReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.presenter.request(14);
    }
}
