/*
 * Swaps the avatar image on touch to give feedback while auto-login is off. Both drawables pass
 * through BitmapUtil.toRoundDrawable.
 */
package com.elnovik.credit.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.elnovik.credit.R;
import com.elnovik.credit.util.BitmapUtil;
import com.elnovik.credit.util.LoginHelper;

final class MainTouchListener implements OnTouchListener {

	final MainActivity activity;
	
	MainTouchListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		// When auto-login is on, the avatar is never changed here.
		if (!LoginHelper.isAutoLogin()) {
			if (action == MotionEvent.ACTION_MOVE) {
				// A move shows the main_home_login_s drawable, and up or cancel restores
				// main_home_login; down and other actions leave the avatar as it is.
				activity.avatarImage.setImageDrawable(BitmapUtil.toRoundDrawable(activity.getResources().getDrawable(R.drawable.main_home_login_s)));
			} else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
				activity.avatarImage.setImageDrawable(BitmapUtil.toRoundDrawable(activity.getResources().getDrawable(R.drawable.main_home_login)));
			}
		}
		// Returning false lets the view still receive the touch, for example to fire its click.
		return false;
	}
}
