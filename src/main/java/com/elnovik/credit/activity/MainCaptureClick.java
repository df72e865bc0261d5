/*
 * Opens CaptureActivity from the main screen when clicked.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class MainCaptureClick implements OnClickListener {

	final MainActivity activity;
	
	MainCaptureClick(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 打开扫码界面
		Intent intent = new Intent(activity.context, CaptureActivity.class);
		// Request code 1 sets the capture result apart from settings (2) and banner links (3)
		// started from the same activity.
		activity.startActivityForResult(intent, 1);
	}
}
