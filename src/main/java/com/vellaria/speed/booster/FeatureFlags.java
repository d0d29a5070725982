package com.vellaria.speed.booster;

/**
 * Name used by the widget code for the "optimized in the last minutes" check of a tool.
 */
public class FeatureFlags {

    private FeatureFlags() {
    }

    public static boolean isRecentlyUsed(String item) {
        return AppPrefs.isItemOptimizedRecently(item);
    }
}
