/*
 * Closes the bottom menu when its cancel row is tapped, without calling the caller's listener.
 */
package com.elnovik.credit.activity.dialog;

import android.view.View;

final class BottomMenuDismissListener implements View.OnClickListener {

	final BottomMenuDialog dialog;

	BottomMenuDismissListener(BottomMenuDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
