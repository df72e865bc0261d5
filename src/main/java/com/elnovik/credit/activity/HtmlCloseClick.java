/*
 * Closes the HTML screen when the bound view is clicked, by finishing HtmlActivity.
 */
package com.elnovik.credit.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class HtmlCloseClick implements OnClickListener {
	
	final HtmlActivity activity;
	
	HtmlCloseClick(HtmlActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
