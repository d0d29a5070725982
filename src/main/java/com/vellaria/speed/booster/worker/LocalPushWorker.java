/*
 * A WorkManager job that asks LocalPushScheduler to show its scheduled notification, using the
 * application context. It returns success once that call returns, so WorkManager does not retry
 * the run.
 */
package com.vellaria.speed.booster.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.vellaria.speed.booster.service.scheduler.LocalPushScheduler;

/**
 * Hourly check that shows the local push reminder when one is due.
 */
public class LocalPushWorker extends Worker {

    public LocalPushWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        LocalPushScheduler.showScheduledNotification(getApplicationContext());
        return Result.success();
    }
}
