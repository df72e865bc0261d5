/*
 * Listens for finished downloads and starts the package installer when the finished download is
 * the main activity's own apk. It matches the broadcast's id against activity.downloadId and
 * builds the file path from activity.fileName, so both must be set before a download completes.
 */
package com.elnovik.credit.activity;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

final class MainDownloadReceiver extends BroadcastReceiver {

	final MainActivity activity;
	
	MainDownloadReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
			// Defaults to -1 when the broadcast carries no download id.
			long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			// Ignores other downloads and any fileName that does not end in .apk.
			if (id == activity.downloadId && activity.fileName.endsWith(".apk")) {
				// 安装
				try {
					String path = "file://" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/" + activity.fileName;
					Intent install = new Intent(Intent.ACTION_VIEW);
					install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					install.setDataAndType(Uri.parse(path), "application/vnd.android.package-archive");
					activity.startActivity(install);
					
					// The screen finishes only after the installer starts. If no activity handles
					// the intent, the exception is printed and the screen stays open.
					activity.finish();
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
