/*
 * Handles a dialog button click on the main screen by finishing MainActivity.
 */
package com.elnovik.credit.activity;

import android.view.View;

import com.elnovik.credit.listener.DialogClickListener;

final class MainDialogCloseListener implements DialogClickListener {

	final MainActivity activity;
	
	MainDialogCloseListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDialogClick(View view) {
		activity.finish();
	}
}
