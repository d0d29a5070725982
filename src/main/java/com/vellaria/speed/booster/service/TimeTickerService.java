package com.vellaria.speed.booster.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.vellaria.anticleaner.R;

import com.vellaria.speed.booster.service.scheduler.LocalPushScheduler;
import com.vellaria.speed.booster.ui.common.UninstallReminderActivity;

/**
 * Shows one local reminder per start and stops: the uninstall reminder when IS_UNINSTALL_ACTION
 * is set, otherwise the memory-clean reminder.
 */
public class TimeTickerService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null && intent.getBooleanExtra("IS_UNINSTALL_ACTION", false)) {
                Intent reminder = new Intent(this, UninstallReminderActivity.class);
                reminder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT <= 28) {
                    startActivity(reminder);
                } else {
                    // From Android 10 an app in the background may not open an activity, so the
                    // reminder comes as a full-screen notification, as LocalPushScheduler's does.
                    NotificationManager manager = getSystemService(NotificationManager.class);
                    if (manager.getNotificationChannel(LocalPushScheduler.CHANNEL_ID) == null) {
                        manager.createNotificationChannel(new NotificationChannel(LocalPushScheduler.CHANNEL_ID,
                                getString(R.string.local_push_channel), NotificationManager.IMPORTANCE_HIGH));
                    }
                    PendingIntent pendingIntent = PendingIntent.getActivity(this, LocalPushScheduler.NOTIFICATION_ID, reminder, PendingIntent.FLAG_UPDATE_CURRENT);
                    NotificationManagerCompat.from(this).notify(LocalPushScheduler.NOTIFICATION_ID, new NotificationCompat.Builder(this, LocalPushScheduler.CHANNEL_ID)
                            .setSmallIcon(R.drawable.ico_notification)
                            .setContentTitle(getString(R.string.clean_notification_title))
                            .setContentText(getString(R.string.clean_notification_desc))
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setCategory(NotificationCompat.CATEGORY_REMINDER)
                            .setContentIntent(pendingIntent)
                            .setFullScreenIntent(pendingIntent, true)
                            .setAutoCancel(true)
                            .build());
                }
            } else {
                LocalPushScheduler.showReminder(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
