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

/**
 * Drives the service's download notification and toasts. b() creates the builder and manager that
 * the other overrides reuse, so it must run before them.
 */
final class PdfDownloadCallback extends d<File> {
    final DownPdfService service;

    PdfDownloadCallback(DownPdfService downPdfService) {
        this.service = downPdfService;
    }

    /**
     * j becomes the bar's maximum and j_2 its progress. For example, j=2000 and j_2=500 show a
     * quarter bar and 25.00%. An unknown length (j not above 0) shows a running bar and no
     * percentage.
     */
    @Override
    public final void a(long j, long j_2, boolean z) {
        super.a(j, j_2, z);
        DecimalFormat decimalFormat = new DecimalFormat("0.00%");
        int i = Long.valueOf(j_2).intValue();
        int i2 = Long.valueOf(j).intValue();
        this.service.notificationBuilder.setProgress(i2, i, i2 <= 0);
        this.service.notificationBuilder
                .setContentInfo(i2 <= 0 ? null : decimalFormat.format(((double) i) * 1.0d / ((double) i2)));
        // 65536 equals DownPdfService.notificationId (0x10000). Every override posts to this one
        // id, so each update replaces the foreground notification.
        this.service.notificationManager.notify(65536, this.service.notificationBuilder.build());
    }

    @Override
    public final void a(b bVar) {
        this.service.notificationManager.cancel(65536);
        this.service.stopSelf();
        // The value 416 gets its own message; any other value gets the generic one.
        if (bVar.a() == 416) {
            ToastUtil.showToast(R.string.pdf_down_pause_416);
        } else {
            ToastUtil.showToast(R.string.pdf_down_pause_others);
        }
    }

    @TargetApi(16)
    @Override
    public final void b() {
        super.b();
        this.service.notificationManager = (NotificationManager) this.service
                .getSystemService(Context.NOTIFICATION_SERVICE);
        service.notificationBuilder = new NotificationCompat.Builder(this.service
                .getApplicationContext());
        this.service.notificationBuilder.setSmallIcon(R.drawable.ic_launcher_notif);
        this.service.notificationBuilder
                .setTicker(StringUtil.getString(R.string.pdf_download_ticker));
        this.service.notificationBuilder.setContentTitle(this.service.getAppName());
        this.service.notificationBuilder.setContentText(StringUtil.getString(R.string.pdf_downloading));
        
        Intent intent2 = new Intent(service, InitActivity.class);
        intent2.setAction("android.intent.action.MAIN");
		intent2.addCategory("android.intent.category.LAUNCHER");
		
		this.service.notificationBuilder.setContentIntent(PendingIntent.getActivity(this.service,
                0,intent2,0));
        if (Build.VERSION.SDK_INT > 11) {
            this.service.notificationBuilder.setPriority(0);
        }
        // Foreground status keeps the service running during the download. stopSelf in a(b) and
        // c() ends it.
        this.service.startForeground(65536, this.service.notificationBuilder.build());
        ToastUtil.showToast(R.string.pdf_downloading);
    }

    @Override
    public final void c() {
        this.service.notificationBuilder.setContentText(StringUtil.getString(R.string.pdf_downloaded));
        this.service.notificationManager.notify(65536, this.service.notificationBuilder.build());
        this.service.notificationManager.cancel(65536);
        this.service.stopSelf();
        ToastUtil.showToast(R.string.pdf_downloaded);
    }
}
