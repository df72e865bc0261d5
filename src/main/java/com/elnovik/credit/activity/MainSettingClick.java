/*
 * Opens the settings screen when clicked, and goes through the controller's login first if the
 * user is not logged in.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.elnovik.credit.R;
import com.elnovik.credit.util.LoginHelper;

final class MainSettingClick implements OnClickListener {
	
	final MainActivity activity;
	
	MainSettingClick(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// A logged-in user gets SettingActivity with request code 2. Otherwise login is requested
		// with R.id.main_nav_setting as the target id.
		if (LoginHelper.isLoggedIn()) {
			Intent intent = new Intent(activity.context, SettingActivity.class);
			activity.startActivityForResult(intent, 2);
		} else {
			activity.controller.login(R.id.main_nav_setting);
		}
	}
}
