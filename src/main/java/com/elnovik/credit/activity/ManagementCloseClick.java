/*
 * Closes the management screen when the bound view is clicked, by finishing ManagementActivity.
 */
package com.elnovik.credit.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class ManagementCloseClick implements OnClickListener {

	final ManagementActivity activity;
	
	ManagementCloseClick(ManagementActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
