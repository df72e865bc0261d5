/*
 * Closes the confirm dialog on its cancel button; the caller's listener is not called.
 */
package com.elnovik.credit.activity.dialog;

import android.view.View;

final class ConfirmCancelListener implements View.OnClickListener  {

	final ConfirmDialog dialog;

	ConfirmCancelListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
