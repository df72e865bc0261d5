/*
 * Single-button centered dialog from dialog_simple that closes on an outside tap; its submit
 * button closes it and notifies the listener.
 */
package com.elnovik.credit.activity.dialog;

import android.content.Context;

import com.elnovik.credit.R;
import com.elnovik.credit.listener.DialogClickListener;

public final class SimpleDialog extends CenterDialogBase {

	public SimpleDialog(final Context context, DialogClickListener listener) {
		super(context, listener);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.dialog_simple;
	}

	@Override
	protected final void initViews() {
		this.dialog.setCanceledOnTouchOutside(true);
		this.findView(R.id.tvSubmit).setOnClickListener(new SimpleClickListener(this));
	}

}
