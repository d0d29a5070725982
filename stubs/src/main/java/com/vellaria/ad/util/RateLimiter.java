/*
 * Stand-in for the ad wrapper library's rate limiter: no ad ever fills.
 * The limiting itself is real: a key may fetch again once the timeout has passed since it was
 * last recorded.
 */
package com.vellaria.ad.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RateLimiter<T> {

    private final Map<T, Long> timestamps = new HashMap<>();
    private final long timeout;

    public RateLimiter(long timeout, TimeUnit timeUnit) {
        this.timeout = timeUnit.toMillis(timeout);
    }

    /**
     * True when the key was never recorded or its last record is older than the timeout.
     */
    public synchronized boolean shouldFetch(T key) {
        Long lastFetched = timestamps.get(key);
        if (lastFetched == null) {
            return true;
        }
        return SystemClock.elapsedRealtime() - lastFetched >= timeout;
    }

    public synchronized void record(T key) {
        timestamps.put(key, SystemClock.elapsedRealtime());
    }
}
