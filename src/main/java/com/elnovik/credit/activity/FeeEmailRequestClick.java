/*
 * Sends presenter request 29 with no bundle when clicked, and does not show the loading state
 * first, unlike the dialog handlers.
 */
package com.elnovik.credit.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class FeeEmailRequestClick implements OnClickListener {
	
	final FeeEmailActivity activity;
	
	FeeEmailRequestClick(FeeEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.presenter.request(29);
	}
}
