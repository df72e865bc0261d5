/*
 * Closes the password dialog on its cancel button without calling the listener.
 */
package com.elnovik.credit.activity.dialog;

import android.view.View;

final class PasswordDismissListener implements View.OnClickListener {

	final PasswordDialog dialog;

	PasswordDismissListener(PasswordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
