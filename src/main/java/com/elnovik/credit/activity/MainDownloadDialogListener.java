/*
 * Handles the confirm button of the upgrade dialog. It needs mounted external storage, starts the
 * download of the upgrade's loadUrl, and for a forced update blocks the screen with a loading
 * message.
 */
package com.elnovik.credit.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.os.Environment;
import android.widget.Toast;

import com.elnovik.credit.R;
import com.elnovik.credit.net.model.UpgradeResponse;

final class MainDownloadDialogListener implements OnClickListener {

	final MainActivity activity;
	
	private final UpgradeResponse upgrade;
	
	MainDownloadDialogListener(MainActivity activity, UpgradeResponse upgrade) {
		this.activity = activity;
		this.upgrade = upgrade;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 检测SD卡是否可写
		String status = Environment.getExternalStorageState();
		// With no mounted external storage, nothing is downloaded. A toast explains this, and a
		// forced update also finishes the screen.
		if (!Environment.MEDIA_MOUNTED.equals(status)) {
			Toast.makeText(activity.context, R.string.update_sd_card, Toast.LENGTH_SHORT).show();
			if (upgrade.isForcedUpdate()) {
				activity.finish();
			}
			return;
		}
		// 下载
		MainActivity.startDownload(activity, upgrade.loadUrl);
		// Only a forced update shows the download loading message; an optional update leaves the
		// main screen usable.
		if (upgrade.isForcedUpdate()) {
			activity.showLoading(R.string.loading_download);
		}
	}
}
