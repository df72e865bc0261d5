/*
 * Turns a broadcast carrying an int id extra into a notification that opens the launcher activity
 * when tapped. A broadcast without that extra posts nothing.
 */
package com.elnovik.credit.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.InitActivity;

public class RemindReceiver extends BroadcastReceiver {

    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int id = intent.getIntExtra("id", -1);
        if (id != -1) {
            Intent launchIntent = new Intent(context, InitActivity.class);
            launchIntent.setAction(Intent.ACTION_MAIN);
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Request code 0 and an identical intent mean every reminder shares one PendingIntent,
            // which FLAG_UPDATE_CURRENT updates in place.
            PendingIntent pendingIntent = PendingIntent
                    .getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setContentTitle("征信宝");
            builder.setContentText("您的信用报告已生成，点击立即查看！");
            builder.setSmallIcon(R.drawable.ic_launcher_notif);
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setContentIntent(pendingIntent);
            // Tapping opens the app and also removes the notification.
            builder.setAutoCancel(true);
            Notification notification = builder.build();
            // The id extra is also the notification id, so two broadcasts with the same id replace
            // one notification instead of showing two.
            this.notificationManager.notify(id, notification);
        }
    }
}
