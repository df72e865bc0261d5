/*
 * Opens the report activity's popup menu through showMenu when the attached view is clicked.
 */
package com.elnovik.credit.activity;

import android.view.View;

final class ReportMoreClick implements View.OnClickListener {

    final ReportActivity activity;

    ReportMoreClick(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showMenu();
    }
}
