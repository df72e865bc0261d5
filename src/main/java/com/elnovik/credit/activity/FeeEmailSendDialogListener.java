/*
 * Confirms a dialog action on the fee email screen: it shows loading, then sends presenter request
 * 28 carrying one address.
 */
package com.elnovik.credit.activity;

import android.os.Bundle;
import android.view.View;

import com.elnovik.credit.listener.DialogClickListener;

final class FeeEmailSendDialogListener implements DialogClickListener {
	
	final FeeEmailActivity activity;
	
	FeeEmailSendDialogListener(FeeEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDialogClick(View view) {
		activity.showLoading();
		// A fresh bundle holds only the activity's email field, under key mail, as set by the
		// long-press listener.
		Bundle b = new Bundle();
		b.putString("mail", activity.email);
		activity.presenter.request(28, b);
	}
}
