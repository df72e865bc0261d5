/*
 * On the confirm button, closes the dialog and then, when a listener exists, hands it the tapped
 * view.
 */
package com.elnovik.credit.activity.dialog;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener  {

	final ConfirmDialog dialog;

	ConfirmClickListener(ConfirmDialog dialog) {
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
