package com.vellaria.speed.booster.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread (through one main-looper Handler) or on a shared background pool.
 */
public class ThreadUtil {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadUtil() {
    }

    /**
     * Queues the runnable on the main thread.
     */
    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Queues the runnable on the main thread after delayMillis.
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Runs at once when called on the main thread, otherwise queues it there.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Runs the runnable on the background pool.
     */
    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        executor.execute(runnable);
    }
}
