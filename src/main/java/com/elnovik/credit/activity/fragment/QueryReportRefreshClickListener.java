/*
 * Click handler that sends the QueryReportActivity hosting the fragment back to its first step.
 */
package com.elnovik.credit.activity.fragment;

import android.view.View;

import com.elnovik.credit.activity.QueryReportActivity;

final class QueryReportRefreshClickListener implements View.OnClickListener {
    final FetchReportFragment fragment;

    QueryReportRefreshClickListener(FetchReportFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The host activity must be a QueryReportActivity, or the cast throws ClassCastException.
     */
    @Override
    public final void onClick(View view) {
        ((QueryReportActivity)fragment.getActivity()).resetToFirstStep();
    }
}
