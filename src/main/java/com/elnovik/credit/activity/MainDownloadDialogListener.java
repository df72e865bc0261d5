package com.elnovik.credit.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.os.Environment;
import android.widget.Toast;

import com.elnovik.credit.R;
import com.elnovik.credit.net.model.UpgradeResponse;

final class MainDownloadDialogListener implements OnClickListener {

	final MainActivity activity;
	
	private final UpgradeResponse item;
	
	MainDownloadDialogListener(MainActivity activity, UpgradeResponse item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 检测SD卡是否可写
		String status = Environment.getExternalStorageState();
		if (!Environment.MEDIA_MOUNTED.equals(status)) {
			Toast.makeText(activity.context, R.string.update_sd_card, Toast.LENGTH_SHORT).show();
			if (item.isForcedUpdate()) {
				activity.finish();
			}
			return;
		}
		// 下载
		MainActivity.startDownload(activity, item.loadUrl);
		if (item.isForcedUpdate()) {
			activity.showLoading(R.string.loading_download);
		}
	}
}
