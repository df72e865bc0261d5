/*
 * Opens FindLoginNameActivity from the login screen when clicked.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class LoginFindLoginNameClick implements OnClickListener {
	
	final LoginActivity activity;

	LoginFindLoginNameClick(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.context, FindLoginNameActivity.class);
		// Started without finishing the login screen, so Back from that screen returns to login.
		activity.startActivity(intent);
	}
}
