/*
 * Handles the cancel button of the upgrade dialog, using the UpgradeResponse it was given.
 */
package com.elnovik.credit.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.elnovik.credit.net.model.UpgradeResponse;

final class MainCancelDialogListener implements OnClickListener {
	
	final MainActivity activity;

	private final UpgradeResponse upgrade;
	
	MainCancelDialogListener(MainActivity activity, UpgradeResponse upgrade) {
		this.activity = activity;
		this.upgrade = upgrade;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// A forced update closes the main screen on cancel; for an optional update this handler
		// does nothing.
		if (upgrade.isForcedUpdate()) {
			activity.finish();
		}
	}
}
