/*
 * Centered yes/no dialog built from dialog_confirm: tvSignUp confirms through the caller's
 * listener and tvCancel only closes.
 */
package com.elnovik.credit.activity.dialog;

import android.content.Context;

import com.elnovik.credit.R;
import com.elnovik.credit.listener.DialogClickListener;

public final class ConfirmDialog extends CenterDialogBase {

	public ConfirmDialog(final Context context, DialogClickListener listener) {
		super(context, listener);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.dialog_confirm;
	}

	@Override
	protected final void initViews() {
		// New listeners are attached on each show(), because the base class inflates a new layout
		// every time.
		this.findView(R.id.tvSignUp).setOnClickListener(new ConfirmClickListener(this));
		this.findView(R.id.tvCancel).setOnClickListener(new ConfirmCancelListener(this));
	}

}
