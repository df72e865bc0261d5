/*
 * Closes the about-credit screen when the bound view is clicked, by finishing the
 * AboutCreditActivity passed to the constructor.
 */
package com.elnovik.credit.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class AboutCreditCloseClick implements OnClickListener {

	final AboutCreditActivity activity;
	
	AboutCreditCloseClick(AboutCreditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
