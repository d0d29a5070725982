package com.vellaria.speed.booster.worker;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

/**
 * Sets up WorkManager and enqueues the app's workers: the widget refresh and the local push.
 * Unique names with KEEP make repeated calls harmless.
 */
public class WidgetWorkerHelper {

    private static final String WORK_WIDGET_UPDATE = "widget_update";
    private static final String WORK_WIDGET_UPDATE_NOW = "widget_update_now";
    private static final String WORK_LOCAL_PUSH = "local_push";

    private WidgetWorkerHelper() {
    }

    /**
     * WorkManager is initialised here (the manifest has no initializer provider). Must run before
     * the other calls.
     */
    public static void setup(Context context) {
        try {
            WorkManager.initialize(context, new Configuration.Builder().build());
        } catch (IllegalStateException e) {
            // already initialised in this process
        }
    }

    /**
     * Refreshes the widgets every 15 minutes, the shortest period WorkManager allows.
     */
    public static void start(Context context) {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(WidgetUpdateWorker.class, 15, TimeUnit.MINUTES)
                .build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_WIDGET_UPDATE, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    /**
     * Checks for a local push once an hour, the first time an hour from now.
     */
    public static void schedule(Context context) {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(LocalPushWorker.class, 1, TimeUnit.HOURS)
                .setInitialDelay(1, TimeUnit.HOURS)
                .build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_LOCAL_PUSH, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    /**
     * Recomputes the widget figures and redraws the widgets now, off the main thread.
     */
    public static void updateWidget(Context context) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(WidgetUpdateWorker.class).build();
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_WIDGET_UPDATE_NOW, ExistingWorkPolicy.REPLACE, request);
    }

    public static void refreshWidgets(Context context) {
        updateWidget(context);
    }
}
