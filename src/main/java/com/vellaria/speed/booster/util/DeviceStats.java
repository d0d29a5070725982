/*
 * Forwards the RAM queries to MemoryUtil unchanged, and converts dp to pixels.
 */
package com.vellaria.speed.booster.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Other names of {@link MemoryUtil} memory figures and a dp helper (CountTimeView, WidgetHelper).
 */
public class DeviceStats {

    private DeviceStats() {
    }

    public static long getAvailableMemory(Context context) {
        return MemoryUtil.getAvailableMemory(context);
    }

    public static long getTotalMemory(Context context) {
        return MemoryUtil.getTotalMemory(context);
    }

    /**
     * Returns unrounded float pixels, unlike DisplayUtils.dpToPx, which rounds: 10 dp at density
     * 2.0 gives 20.0.
     */
    public static float dpToPx(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
