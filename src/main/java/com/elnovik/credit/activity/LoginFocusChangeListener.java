/*
 * Hides the login history list when the watched field loses focus while that list is showing.
 */
package com.elnovik.credit.activity;

import android.view.View;
import android.view.View.OnFocusChangeListener;

final class LoginFocusChangeListener implements OnFocusChangeListener {

	final LoginActivity activity;
	
	LoginFocusChangeListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if ((!hasFocus) && (activity.showingHistory)) {
			activity.toggleHistoryDisplay(false);
		}
	}
}
