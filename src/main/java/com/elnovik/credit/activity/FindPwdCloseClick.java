/*
 * Closes the find-password screen when the bound view is clicked, by finishing FindPwdActivity.
 */
package com.elnovik.credit.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class FindPwdCloseClick implements OnClickListener {

	final FindPwdActivity activity;
	
	FindPwdCloseClick(FindPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
