/*
 * Handles a dialog button click on the find-login-name screen by finishing that activity, which
 * leaves the screen.
 */
package com.elnovik.credit.activity;

import android.view.View;

import com.elnovik.credit.listener.DialogClickListener;

final class FindLoginNameDialogListener implements DialogClickListener {

	final FindLoginNameActivity activity;
	
	FindLoginNameDialogListener(FindLoginNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDialogClick(View view) {
		activity.finish();
	}
}
