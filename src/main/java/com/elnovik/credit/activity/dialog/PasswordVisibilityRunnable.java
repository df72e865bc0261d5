/*
 * Delayed task that shows or removes the password dialog's second field.
 */
package com.elnovik.credit.activity.dialog;

import android.view.View;

final class PasswordVisibilityRunnable implements Runnable {
	private final boolean visible;
	final PasswordDialog passwordDialog;

	PasswordVisibilityRunnable(PasswordDialog dialog, boolean visible)
	{
		this.passwordDialog = dialog;
		this.visible = visible;
	}

	@Override
	public final void run() {
		if(this.passwordDialog.confirmView != null) {
			// GONE rather than INVISIBLE, so a hidden field takes no space in the layout.
			this.passwordDialog.confirmView.setVisibility(this.visible ? View.VISIBLE : View.GONE);
		}
	}
}
