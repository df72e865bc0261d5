/*
 * Non-cancelable centered tip from dialog_update; its message text is set after a delay, and it
 * closes only through its close icon, which notifies the listener.
 */
package com.elnovik.credit.activity.dialog;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.listener.DialogClickListener;

/**
 * 提示框
 */
public final class TipDialog extends CenterDialogBase {

	TextView messageView;

	public TipDialog(final Context context, DialogClickListener listener) {
		super(context, listener);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.dialog_update;
	}

	@Override
	protected final void initViews() {
		this.dialog.setCancelable(false);
		this.dialog.setCanceledOnTouchOutside(false);
		this.messageView = (TextView) findView(R.id.tvMessage);
		this.findView(R.id.ivClose).setOnClickListener(new TipClickListener(this));
	}

	public final void showTip(String message) {
		// messageView is set only in initViews, so show() must run before the 200 ms delay ends or
		// the runnable finds it null.
		new Handler().postDelayed(new TipTextRunnable(this, message), 200L);
	}
}
