package com.vellaria.speed.booster.data;

import android.os.Environment;
import android.os.StatFs;

import android.util.Pair;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Storage of the device's data partition as (free, total) bytes, read at once and then every five
 * seconds until the subscriber lets go.
 */
public class SystemStatusSource {

    private static final long PERIOD_SECONDS = 5;

    private SystemStatusSource() {
    }

    public static Observable<Pair<Long, Long>> observeStatus() {
        return Observable.interval(0, PERIOD_SECONDS, TimeUnit.SECONDS)
                .map(tick -> readStorage());
    }

    public static Pair<Long, Long> readStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long total = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
        long free = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
        return new Pair<>(free, total);
    }
}
