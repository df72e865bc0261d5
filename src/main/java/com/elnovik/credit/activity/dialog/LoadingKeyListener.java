package com.elnovik.credit.activity.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key listener for the loading dialog that can close it on the back key when dismissOnBack is set.
 */
final class LoadingKeyListener implements DialogInterface.OnKeyListener {

	private final boolean dismissOnBack;

	final LoadingDialog loadingDialog;

	/**
	 * Keeps the loading dialog so onKey can call its dismiss().
	 */
	LoadingKeyListener(LoadingDialog dialog) {
		this.loadingDialog = dialog;
		this.dismissOnBack = false;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// dismissOnBack is always false, and returning false leaves default
		// handling in place.
		if(keyCode == KeyEvent.KEYCODE_BACK && this.dismissOnBack) {
			loadingDialog.dismiss();
		}

		return false;
	}
}
