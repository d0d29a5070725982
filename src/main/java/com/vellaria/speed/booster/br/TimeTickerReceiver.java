/*
 * Throttles a local push. On each time-tick broadcast that falls between the times CalendarUtils
 * gives for hours 10 and 20, and only in portrait, it starts TimeTickerService if more than an
 * hour has passed since the last push. It then records the push time through AppPrefs.
 */
package com.vellaria.speed.booster.br;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.service.TimeTickerService;
import com.vellaria.speed.booster.util.CalendarUtils;

public class TimeTickerReceiver extends BroadcastReceiver {

    /**
     * One hour in milliseconds (3,600,000), the minimum gap between pushes.
     */
    private final long tickIntervalMs = AlarmManager.INTERVAL_HOUR;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }

        long now = System.currentTimeMillis();
        long morning = CalendarUtils.getMillisAtHour(10);
        long night = CalendarUtils.getMillisAtHour(20);

        String rangeMessage = "TimeTickerReceiver morning = " + morning + ", night = " + night;

        // Both bounds are inclusive: a tick exactly at either bound is still handled.
        if (now < morning || now > night) {
            // 只在白天发通知
            return;
        }

        long pushDuration = now - AppPrefs.getLastLocalPushTime();
        String durationMessage = "TimeTickerReceiver onReceive:" + intent.getAction() + " , duration = " + pushDuration;

        if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // The comparison is strict, so a tick exactly 3,600,000 ms after the last push is
                // skipped, while one at 3,660,000 starts the service.
                if (pushDuration > tickIntervalMs) {
                    Intent startIntent = new Intent(context, TimeTickerService.class);
                    startIntent.putExtra("IS_UNINSTALL_ACTION", false);
                    context.startService(startIntent);
                    // Recording the time here is what makes the following ticks wait another hour.
                    AppPrefs.recordLocalPush();
                }
            }
        }
    }
}
