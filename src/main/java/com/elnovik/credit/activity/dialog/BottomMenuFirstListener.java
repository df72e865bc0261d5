/*
 * Handles the first menu row: closes the dialog, then, if a listener was given, passes it the
 * tapped view.
 */
package com.elnovik.credit.activity.dialog;

import android.view.View;

final class BottomMenuFirstListener implements View.OnClickListener {

	final BottomMenuDialog dialog;

	BottomMenuFirstListener(BottomMenuDialog dialog) {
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
