/*
 * Leaves edit mode on click by calling toggleEditMode, but only while edit mode is on. A click
 * outside edit mode does nothing.
 */
package com.elnovik.credit.activity;

import android.view.View;

final class ScanHistoryEditModeClick implements View.OnClickListener {

    final ScanHistoryActivity activity;

    ScanHistoryEditModeClick(ScanHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.editMode) {
            activity.toggleEditMode();
        }
    }
}
