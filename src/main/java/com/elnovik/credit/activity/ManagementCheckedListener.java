/*
 * Handles a check change on the management screen by returning to the first page.
 */
package com.elnovik.credit.activity;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

final class ManagementCheckedListener implements OnCheckedChangeListener {
	
	final ManagementActivity activity;
	
	ManagementCheckedListener(ManagementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		// Unchecking does nothing. Any check moves the pager to page 0 and checks tabs[0],
		// whichever button fired.
		if (isChecked) {
			activity.pager.setCurrentItem(0);
			activity.tabs[0].setChecked(true);
		}
	}
}
