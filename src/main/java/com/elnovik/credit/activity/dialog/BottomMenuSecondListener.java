/*
 * Handles the second menu row: closes the dialog, then, if a listener was given, passes it the
 * tapped view.
 */
package com.elnovik.credit.activity.dialog;

import android.view.View;

final class BottomMenuSecondListener implements View.OnClickListener {

	final BottomMenuDialog dialog;

	BottomMenuSecondListener(BottomMenuDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
		if(this.dialog.listener != null) {
			this.dialog.listener.onDialogClick(v);
		}

	}
}
