package com.vellaria.speed.booster.service.scheduler;

import android.app.AlarmManager;
import android.content.Context;

/**
 * Work of LocNotificationJobService: shows the local push when one is due.
 */
public class JobWorker {

    /**
     * Delay before the job runs again.
     */
    public static final long JOB_INTERVAL = AlarmManager.INTERVAL_HOUR;

    private JobWorker() {
    }

    public static void runJob(Context context) {
        LocalPushScheduler.showScheduledNotification(context);
    }
}
