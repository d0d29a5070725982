/*
 * A WorkManager job that hands the application context to WidgetHelper.updateWidgetData and
 * returns success once the call returns. WidgetWorkerHelper enqueues it both as periodic work and
 * as one-off work.
 */
package com.vellaria.speed.booster.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.vellaria.speed.booster.appwidget.WidgetHelper;

/**
 * Recomputes the widget figures and redraws every placed widget.
 */
public class WidgetUpdateWorker extends Worker {

    public WidgetUpdateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        WidgetHelper.updateWidgetData(getApplicationContext());
        return Result.success();
    }
}
