/*
 * Binds the ObserveScheduler interface to RxAndroid's main-thread scheduler, so consumers
 * observing through it get results on the Android UI thread. It is marked @Singleton so the
 * injector can share one instance.
 */
package com.vellaria.speed.booster.scheduler.impl;

import com.vellaria.speed.booster.executor.ObserveScheduler;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Results are delivered on the main thread.
 */
@Singleton
public class ObserveSchedulerImpl implements ObserveScheduler {

    @Inject
    public ObserveSchedulerImpl() {
    }

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
