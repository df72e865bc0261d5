/*
 * Started service that downloads a report PDF into the report directory and leaves notification
 * and foreground handling to a PdfDownloadCallback. The notificationManager and
 * notificationBuilder fields are shared with that callback and stay null until its b() method
 * fills them.
 */
package com.elnovik.credit.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.b.a.c.c;
import com.elnovik.credit.util.FileUtil;

import java.io.File;

public class DownPdfService extends Service{
	/**
	 * One id used for startForeground, progress updates and cancellation.
	 */
	static final int NOTIFICATION_ID = 0x10000;
	private c<File> downloadTask;
	private String pdfUrl = "";
	NotificationManager notificationManager = null;
	NotificationCompat.Builder notificationBuilder;

	final String getAppName() {
		ApplicationInfo applicationInfo = null;
		PackageManager packageManager = null;
		try {
			packageManager = this.getApplicationContext().getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(this.getPackageName(), 0);
		} catch (final PackageManager.NameNotFoundException e) {
		}
		return (String) packageManager.getApplicationLabel(applicationInfo);
	}

	@Override
    public IBinder onBind(Intent intent) {
	    return null;
    }
	
	@Override
	public void onCreate(){
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		stopSelf();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {	
		// A null intent starts no download and leaves the fields unchanged.
		if(intent != null){
			pdfUrl = intent.getStringExtra("pdfurl");
			String reportId = intent.getStringExtra("reportid");
			// For example, reportid 42 gives reportDir/信用报告-42.pdf.
			String filePath = FileUtil.reportDir + File.separator + "信用报告-"+reportId+".pdf";	
			// Each start replaces downloadTask, and the callback is given this service to report
			// into.
			downloadTask = new com.b.a.a_2().a(pdfUrl,filePath,new PdfDownloadCallback(this));
		}
		return super.onStartCommand(intent, flags, startId);
	}
}
