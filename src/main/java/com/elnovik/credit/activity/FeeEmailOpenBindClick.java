/*
 * Opens BindFeeActivity for a result when the bound view is clicked, using the fee email
 * activity's context.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class FeeEmailOpenBindClick implements OnClickListener {
	
	final FeeEmailActivity activity;
	
	FeeEmailOpenBindClick(FeeEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.context, BindFeeActivity.class);
		// Uses request code 0, the same code as FeeEmailBindClick and the valid-item path of
		// FeeEmailItemClickListener.
		activity.startActivityForResult(intent, 0);
	}
}
