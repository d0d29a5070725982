/*
 * Each time the receiver fires, it starts the notification service, or starts the app-lock service
 * when notifications are off and app lock is enabled. The action is not checked, and exceptions
 * are printed and swallowed.
 */
package com.vellaria.speed.booster.br;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.service.AppLockService;
import com.vellaria.speed.booster.service.NotificationService;
import com.vellaria.speed.booster.settings.AppSettings;

public class UserPresentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // 启动状态栏服务
            if (AppSettings.isNotificationToggleOn(context)) {
                NotificationService.start(context);
            }
                // 启动AppLock
            else if (AppPrefs.isAppLockEnabled()) {
                AppLockService.start(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
