package com.vellaria.speed.booster.util;

import android.os.Build;

public class SdkVersionHelper {
    private SdkVersionHelper(){}

    /**
     * check the current android sdk api level is at most the expected api level
     * @return true if the current level <= expectedApiLevel
     */
    public static boolean isSdkAtMost(int expectedApiLevel){
        return Build.VERSION.SDK_INT <= expectedApiLevel;
    }

    /**
     * True when the running API level is expectedApiLevel or newer, e.g. 26 passes on 26 and
     * above.
     */
    public static boolean isSdkAtLeast(int expectedApiLevel){
        return Build.VERSION.SDK_INT >= expectedApiLevel;
    }
}
