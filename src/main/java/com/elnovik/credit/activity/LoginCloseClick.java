/*
 * Closes the login screen when the close view is clicked, by finishing LoginActivity.
 */
package com.elnovik.credit.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class LoginCloseClick implements OnClickListener {

	final LoginActivity activity;
	
	LoginCloseClick(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
