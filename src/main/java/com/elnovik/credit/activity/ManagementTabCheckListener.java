/*
 * When the watched button becomes checked, moves the pager to page 1 and checks tabs[1];
 * unchecking does nothing. The page is fixed at 1 whichever button this listener is attached to.
 */
package com.elnovik.credit.activity;

import android.widget.CompoundButton;

final class ManagementTabCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ManagementActivity activity;

    ManagementTabCheckListener(ManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.pager.setCurrentItem(1);
            activity.tabs[1].setChecked(true);
        }
    }
}
