/*
 * Hides the login history list when the watched view is touched while the list is showing; returns
 * false so the touch still goes through.
 */
package com.elnovik.credit.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class LoginTouchListener implements OnTouchListener {

	final LoginActivity activity;
	
	LoginTouchListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.showingHistory) {
			activity.toggleHistoryDisplay(false);
		}
		return false;
	}
}
