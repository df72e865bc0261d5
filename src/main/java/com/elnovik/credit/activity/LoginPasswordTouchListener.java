/*
 * Opens the login history list when the watched field is touched while the list is hidden.
 */
package com.elnovik.credit.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class LoginPasswordTouchListener implements OnTouchListener {

	final LoginActivity activity;
	
	LoginPasswordTouchListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (!activity.showingHistory) {
			activity.toggleHistoryDisplay(true);
		}
		// Returning false leaves the touch unconsumed, so the view still handles it normally.
		return false;
	}
}
