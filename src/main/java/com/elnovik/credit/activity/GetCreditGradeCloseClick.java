/*
 * Closes the credit grade screen when the bound view is clicked, by finishing
 * GetCreditGradeActivity.
 */
package com.elnovik.credit.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class GetCreditGradeCloseClick implements OnClickListener {
	
	final GetCreditGradeActivity activity;
	
	GetCreditGradeCloseClick(GetCreditGradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
