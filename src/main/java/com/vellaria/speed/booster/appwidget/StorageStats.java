package com.vellaria.speed.booster.appwidget;

import android.os.Environment;
import android.os.StatFs;

/**
 * Size of the internal data partition, in bytes, for the widgets' storage figure.
 */
class StorageStats {

    private StorageStats() {
    }

    static long getAvailableSize() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
    }

    static long getTotalSize() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getBlockCountLong() * statFs.getBlockSizeLong();
    }
}
