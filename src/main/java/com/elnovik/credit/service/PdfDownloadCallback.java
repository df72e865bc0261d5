/*
 * Follows a PDF download and reflects it in the owning service's notification. b() creates the
 * notification manager and builder, stores them on the service and puts it in the foreground. The
 * progress method updates the bar. c() and the error method cancel the notification and stop the
 * service, and each then shows a toast. The progress and completion methods use the service's
 * fields directly, so they rely on b() having run first.
 */
package com.elnovik.credit.service;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.b.a.b.b;
import com.b.a.c.a.d;
import com.elnovik.credit.R;
import com.elnovik.credit.activity.InitActivity;
import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;

import java.io.File;
import java.text.DecimalFormat;

final class PdfDownloadCallback extends d<File> {
    /**
     * Owner whose notification fields this callback both creates and updates.
     */
    final DownPdfService service;

    PdfDownloadCallback(DownPdfService downPdfService) {
        this.service = downPdfService;
    }

    /**
     * total becomes the bar's maximum and current its progress. For example, total=2000 and
     * current=500 show a quarter bar and 25.00%. An unknown length (total not above 0) shows a
     * running bar and no percentage.
     */
    @Override
    public final void a(long total, long current, boolean isUploading) {
        super.a(total, current, isUploading);
        DecimalFormat decimalFormat = new DecimalFormat("0.00%");
        int progress = (int) current;
        int max = (int) total;
        this.service.notificationBuilder.setProgress(max, progress, max <= 0);
        this.service.notificationBuilder
                .setContentInfo(max <= 0 ? null : decimalFormat.format((double) progress / max));
        // Every override posts to this one id, so each update replaces the foreground notification.
        this.service.notificationManager.notify(DownPdfService.NOTIFICATION_ID, this.service.notificationBuilder.build());
    }

    @Override
    public final void a(b error) {
        // Removing the notification before stopSelf leaves no progress bar behind after a failure.
        this.service.notificationManager.cancel(DownPdfService.NOTIFICATION_ID);
        this.service.stopSelf();
        // A code of 416 from error.a() gets its own message, and every other code gets the general
        // one.
        if (error.a() == 416) {
            ToastUtil.showToast(R.string.pdf_down_pause_416);
        } else {
            ToastUtil.showToast(R.string.pdf_down_pause_others);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public final void b() {
        super.b();
        // Created here and not in the service, so a() and c() need this method to have run before
        // them.
        this.service.notificationManager = (NotificationManager) this.service
                .getSystemService(Context.NOTIFICATION_SERVICE);
        service.notificationBuilder = new NotificationCompat.Builder(this.service
                .getApplicationContext());
        this.service.notificationBuilder.setSmallIcon(R.drawable.ic_launcher_notif);
        this.service.notificationBuilder
                .setTicker(StringUtil.getString(R.string.pdf_download_ticker));
        // The title is the app label read by DownPdfService.getAppName().
        this.service.notificationBuilder.setContentTitle(this.service.getAppName());
        this.service.notificationBuilder.setContentText(StringUtil.getString(R.string.pdf_downloading));
        
        Intent launchIntent = new Intent(service, InitActivity.class);
        launchIntent.setAction(Intent.ACTION_MAIN);
		launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		
		// Tapping opens the launcher activity. Request code 0 with flags 0 reuses any matching
		// PendingIntent unchanged.
		this.service.notificationBuilder.setContentIntent(PendingIntent.getActivity(this.service,
                0,launchIntent,0));
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            this.service.notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        }
        // Foreground status keeps the service running during the download. stopSelf in a(error) and
        // c() ends it.
        this.service.startForeground(DownPdfService.NOTIFICATION_ID, this.service.notificationBuilder.build());
        ToastUtil.showToast(R.string.pdf_downloading);
    }

    @Override
    public final void c() {
        // The finished text is posted and then removed at once, so completion is told mainly by
        // the toast at the end.
        this.service.notificationBuilder.setContentText(StringUtil.getString(R.string.pdf_downloaded));
        this.service.notificationManager.notify(DownPdfService.NOTIFICATION_ID, this.service.notificationBuilder.build());
        this.service.notificationManager.cancel(DownPdfService.NOTIFICATION_ID);
        // stopSelf ends the service and with it the foreground state set in b().
        this.service.stopSelf();
        ToastUtil.showToast(R.string.pdf_downloaded);
    }
}
