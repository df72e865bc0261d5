/*
 * Closes the message dialog on its cancel button without calling the listener.
 */
package com.elnovik.credit.activity.dialog;

import android.view.View;

final class MessageDismissListener implements View.OnClickListener {

	final MessageDialog dialog;

	MessageDismissListener(MessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
