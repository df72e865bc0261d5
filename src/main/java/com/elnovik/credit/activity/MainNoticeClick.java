/*
 * Asks the main controller to log in, passing R.id.button_message_list as the target id, when
 * clicked.
 */
package com.elnovik.credit.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elnovik.credit.R;

final class MainNoticeClick implements OnClickListener {
	
	final MainActivity activity;
	
	MainNoticeClick(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.controller.login(R.id.button_message_list);
	}
}
