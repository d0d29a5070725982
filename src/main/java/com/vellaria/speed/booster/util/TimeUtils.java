package com.vellaria.speed.booster.util;

import android.os.SystemClock;

public class TimeUtils {

    private TimeUtils() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Milliseconds the device has been awake since boot (deep sleep not counted).
     */
    public static long getUsedTime() {
        return SystemClock.uptimeMillis();
    }

    /**
     * Milliseconds since boot, deep sleep included.
     */
    public static long getTotalTime() {
        return SystemClock.elapsedRealtime();
    }
}
