package com.elnovik.credit.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.elnovik.credit.net.model.UpgradeResponse;

final class MainCancelDialogListener implements OnClickListener {
	
	final MainActivity activity;

	private final UpgradeResponse item;
	
	MainCancelDialogListener(MainActivity activity, UpgradeResponse item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (item.isForcedUpdate()) {
			activity.finish();
		}
	}
}
