package com.vellaria.speed.booster.executor;

import io.reactivex.Scheduler;

/**
 * The scheduler loaders deliver their results on.
 */
public interface ObserveScheduler {

    Scheduler getScheduler();
}
