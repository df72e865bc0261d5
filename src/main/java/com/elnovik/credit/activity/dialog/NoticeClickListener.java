/*
 * On the notice's close icon, closes the dialog and then, when a listener exists, hands it the
 * tapped view.
 */
package com.elnovik.credit.activity.dialog;

import android.view.View;

final class NoticeClickListener implements View.OnClickListener
{
	final NoticeDialog dialog;

	NoticeClickListener(NoticeDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		this.dialog.dismiss();
		if(this.dialog.listener != null) {
			this.dialog.listener.onDialogClick(v);
		}
	}
}
