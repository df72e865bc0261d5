/*
 * Asks the main controller to log in, passing R.id.layout_service_credit_grade as the target id,
 * when clicked.
 */
package com.elnovik.credit.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnovik.credit.R;

final class MainHelpClick implements OnClickListener {

	final MainActivity activity;
	
	MainHelpClick(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.controller.login(R.id.layout_service_credit_grade);
	}
}
