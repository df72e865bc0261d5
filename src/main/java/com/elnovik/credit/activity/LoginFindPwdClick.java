/*
 * Opens FindPwdActivity from the login screen when clicked; the login activity stays on the back
 * stack.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class LoginFindPwdClick implements OnClickListener {
	
	final LoginActivity activity;
	
	LoginFindPwdClick(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.context, FindPwdActivity.class);
		activity.startActivity(intent);
	}
}
