/*
 * Centered notice from dialog_notice that can only be closed through its close icon, which also
 * notifies the caller.
 */
package com.elnovik.credit.activity.dialog;

import android.content.Context;

import com.elnovik.credit.R;
import com.elnovik.credit.listener.DialogClickListener;

public final class NoticeDialog extends CenterDialogBase
{
	public NoticeDialog(final Context context, DialogClickListener listener)
	{
		super(context, listener);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.dialog_notice;
	}

	@Override
	protected final void initViews()
	{
		// this.dialog exists here because show() creates it before calling initViews; with this
		// the back key does not close it.
		this.dialog.setCancelable(false);
		this.findView(R.id.ivClose).setOnClickListener(new NoticeClickListener(this));
	}
}
