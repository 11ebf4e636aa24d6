// Stand-in for the Fetch download library, which no registry here serves; not shipped in the jar.
package com.tonyodev.fetch2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Icon;

import java.io.File;

/**
 * Shows one notification per download and keeps it up to date. While a download runs, its
 * notification has a Cancel action, which this manager's own receiver hands to the Fetch of the
 * download's namespace.
 */
public abstract class DefaultFetchNotificationManager {
    private static final String ACTION_CANCEL = "com.tonyodev.fetch2.action.CANCEL";
    private final Context context;
    private final NotificationManager notificationManager;

    public DefaultFetchNotificationManager(Context context) {
        this.context = context.getApplicationContext();
        notificationManager = this.context.getSystemService(NotificationManager.class);
        this.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getFetchInstanceForNamespace(intent.getStringExtra("namespace")).cancel(intent.getIntExtra("id", 0));
            }
        }, new IntentFilter(ACTION_CANCEL), Context.RECEIVER_NOT_EXPORTED);
    }

    public abstract Fetch getFetchInstanceForNamespace(String namespace);

    public String getChannelId(int downloadId, Context context) {
        return "fetch_downloads";
    }

    void post(Download download, String state, boolean running) {
        int progress = download.getProgress();
        Notification.Builder builder = new Notification.Builder(context, getChannelId(download.getId(), context))
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(new File(download.getFile()).getName())
                .setContentText(running && progress >= 0 ? state + " " + progress + "%" : state)
                .setOnlyAlertOnce(true)
                .setOngoing(running);
        if (running) {
            Intent cancel = new Intent(ACTION_CANCEL).setPackage(context.getPackageName())
                    .putExtra("id", download.getId()).putExtra("namespace", download.getNamespace());
            PendingIntent intent = PendingIntent.getBroadcast(context, download.getId(), cancel,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // This stub adds only a Cancel action, while the library's notification manager also
            // offers other actions, such as pause and resume.
            builder.setProgress(100, Math.max(progress, 0), progress < 0).addAction(new Notification.Action.Builder(
                    Icon.createWithResource(context, android.R.drawable.ic_menu_close_clear_cancel), "Cancel", intent).build());
        }
        notificationManager.notify(download.getId(), builder.build());
    }
}
