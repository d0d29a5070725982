package com.vellaria.speed.booster.service.scheduler;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.EventLogger;
import com.vellaria.speed.booster.br.BootCompleted;
import com.vellaria.speed.booster.ui.common.RemindActivity;

import java.util.Calendar;

/**
 * Local push: the floating memory-clean reminder (RemindActivity). From Android 10 an app in the
 * background may not open an activity, so there the reminder comes as a full-screen notification
 * that RemindActivity cancels once shown. The PUSH_NOTIFICATION alarm, LocNotificationJobService
 * and LocalPushWorker all come here; the last push time keeps them to one push an hour.
 */
public class LocalPushScheduler {

    /**
     * The id RemindActivity cancels.
     */
    public static final int NOTIFICATION_ID = 312;

    private static final String CHANNEL_ID = "LOCAL_PUSH";

    private LocalPushScheduler() {
    }

    /**
     * Due during the day (10:00 to 20:00) when the last local push is more than an hour old, the
     * same rule as TimeTickerReceiver.
     */
    public static boolean isPushDue() {
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 10 || hour >= 20) {
            return false;
        }
        return now - AppPrefs.getLastLocalPushTime() > AlarmManager.INTERVAL_HOUR;
    }

    /**
     * Shows the reminder when one is due and records the push time; then sets the alarm for the
     * next one.
     */
    public static void showScheduledNotification(Context context) {
        if (isPushDue()) {
            showReminder(context);
            AppPrefs.recordLocalPush();
            EventLogger.logEvent(EventLogger.LocalPushEvents.LOCAL_PUSH, "type", EventLogger.LocalPushEvents.TYPE_PUSH);
        }
        scheduleAlarm(context);
    }

    /**
     * Sets the PUSH_NOTIFICATION alarm (BootCompleted) for the first moment a push is due: just
     * over an hour after the last one, moved into 10:00 to 20:00. Setting it again replaces it.
     */
    public static void scheduleAlarm(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Math.max(System.currentTimeMillis(), AppPrefs.getLastLocalPushTime() + AlarmManager.INTERVAL_HOUR + 1));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 10 || hour >= 20) {
            if (hour >= 20) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }
        Intent intent = new Intent(context, BootCompleted.class).setAction(BootCompleted.PUSH_NOTIFICATION_ACTION);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    public static void showReminder(Context context) {
        Intent intent = new Intent(context, RemindActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("reminder_type", 0);
        showReminder(context, intent);
    }

    /**
     * Opens the given reminder screen, or from Android 10 posts it as the full-screen notification.
     */
    public static void showReminder(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT <= 28) {
            context.startActivity(intent);
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.local_push_channel), NotificationManager.IMPORTANCE_HIGH));
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ico_notification)
                .setContentTitle(context.getString(R.string.clean_notification_title))
                .setContentText(context.getString(R.string.clean_notification_desc))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_REMINDER)
                .setContentIntent(pendingIntent)
                .setFullScreenIntent(pendingIntent, true)
                .setAutoCancel(true);
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }
}
