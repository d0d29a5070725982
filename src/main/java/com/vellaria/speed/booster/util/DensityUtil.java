package com.vellaria.speed.booster.util;

import android.content.Context;

/**
 * Other name of {@link DisplayUtils#dp2px} used by CircleCanvas.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return DisplayUtils.dp2px(context, dp);
    }
}
