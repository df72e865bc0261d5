/*
 * On the tip's close icon, closes the dialog and then, when a listener exists, hands it the tapped
 * view.
 */
package com.elnovik.credit.activity.dialog;

import android.view.View;

final class TipClickListener implements View.OnClickListener {

	final TipDialog dialog;

	TipClickListener(TipDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
		if(this.dialog.listener != null)
			this.dialog.listener.onDialogClick(v);
	}
}
