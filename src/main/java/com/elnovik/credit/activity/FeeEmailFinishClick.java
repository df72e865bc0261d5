/*
 * Closes the fee email screen when the bound view is clicked, by finishing FeeEmailActivity.
 */
package com.elnovik.credit.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class FeeEmailFinishClick implements OnClickListener {
	
	final FeeEmailActivity activity;
	
	FeeEmailFinishClick(FeeEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
