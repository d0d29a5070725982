/*
 * Returns the Android main-thread scheduler by delegating to RxSchedulers, for callers that
 * observe results on the UI thread.
 */
package com.vellaria.speed.booster.rx.scheduler;

import com.vellaria.speed.booster.rx.RxSchedulers;

import io.reactivex.Scheduler;

/**
 * Other name of {@link RxSchedulers#mainThread()} (CleanMemoryActivity).
 */
public class MainScheduler {

    private MainScheduler() {
    }

    public static Scheduler get() {
        return RxSchedulers.mainThread();
    }
}
