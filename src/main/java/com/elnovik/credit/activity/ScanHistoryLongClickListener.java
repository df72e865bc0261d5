/*
 * Enters edit mode on a long press only when the adapter exists, the list is non-empty and edit
 * mode is off. Returning true consumes the press, so no ordinary item click follows it.
 */
package com.elnovik.credit.activity;

import android.view.View;
import android.widget.AdapterView;

final class ScanHistoryLongClickListener implements AdapterView.OnItemLongClickListener {

    final ScanHistoryActivity activity;

    ScanHistoryLongClickListener(ScanHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.adapter != null && activity.items.size() != 0 && !activity.editMode) {
            activity.toggleEditMode();
        }
        return true;
    }
}
