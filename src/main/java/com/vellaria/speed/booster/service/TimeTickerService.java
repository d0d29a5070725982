package com.vellaria.speed.booster.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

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
                // From Android 10 an app in the background may not open an activity, so the
                // reminder comes as the same full-screen notification as the memory reminder.
                LocalPushScheduler.showReminder(this, reminder);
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
