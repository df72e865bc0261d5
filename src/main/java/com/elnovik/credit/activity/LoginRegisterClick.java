/*
 * Opens RegisterActivity from the login screen when clicked; the login activity is kept beneath
 * it.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class LoginRegisterClick implements OnClickListener {
	
	final LoginActivity activity;
	
	LoginRegisterClick(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.context, RegisterActivity.class);
		activity.startActivity(intent);
	}
}
