/*
 * Starts a background service after boot, and shows the scheduled local notification when the
 * custom push action arrives. On boot the notification service is chosen when its toggle is on,
 * and the app-lock service starts only otherwise, so at most one is started.
 */
package com.vellaria.speed.booster.br;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.service.AppLockService;
import com.vellaria.speed.booster.service.NotificationService;
import com.vellaria.speed.booster.service.scheduler.LocalPushScheduler;
import com.vellaria.speed.booster.settings.AppSettings;

public class BootCompleted extends BroadcastReceiver {


    /**
     * Custom action routed to LocalPushScheduler.showScheduledNotification; senders must use this
     * exact string.
     */
    public static final String PUSH_NOTIFICATION_ACTION = "com.vellaria.speed.booster.br.action.PUSH_NOTIFICATION";


    @Override
    public void onReceive(Context context, final Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case Intent.ACTION_BOOT_COMPLETED:
                // 启动状态栏服务
                if (AppSettings.isNotificationToggleOn(context)) {
                    NotificationService.start(context);
                }
                    // 启动AppLock
                else if (AppPrefs.isAppLockEnabled()) {
                    AppLockService.start(context);
                }

                break;
            case PUSH_NOTIFICATION_ACTION:
                LocalPushScheduler.showScheduledNotification(context);
                break;
        }


    }
}
