/*
 * Closes the find-login-name screen when the bound view is clicked, by finishing the activity.
 */
package com.elnovik.credit.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class FindLoginNameCloseClick implements OnClickListener {
	
	final FindLoginNameActivity activity;
	
	FindLoginNameCloseClick(FindLoginNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
