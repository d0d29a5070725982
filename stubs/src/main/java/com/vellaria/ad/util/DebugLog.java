/*
 * Stand-in for the ad wrapper library's debug log: no ad ever fills.
 * Writes to android.util.Log at debug level.
 */
package com.vellaria.ad.util;

import android.util.Log;

public final class DebugLog {

    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void logD(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logD(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
