/*
 * Runs submitted Runnables on a ThreadPoolExecutor created once per instance, implementing
 * SubscribeScheduler for the dependency injector. Its threads come from a factory that names them
 * loader_0, loader_1 and so on.
 */
package com.vellaria.speed.booster.scheduler.impl;

import androidx.annotation.NonNull;

import com.vellaria.speed.booster.executor.SubscribeScheduler;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Loader work runs on a small pool of background threads.
 */
@Singleton
public class SubscribeSchedulerImpl implements SubscribeScheduler {

    private static final int CORE_POOL_SIZE = 3;
    private static final int MAX_POOL_SIZE = 5;
    private static final int KEEP_ALIVE_SECONDS = 10;

    private final ThreadPoolExecutor threadPoolExecutor;

    @Inject
    public SubscribeSchedulerImpl() {
        // Work beyond the three core threads waits in the unbounded LinkedBlockingQueue; a
        // ThreadPoolExecutor adds non-core threads only when its queue refuses a task.
        threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new LoaderThreadFactory());
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        threadPoolExecutor.execute(runnable);
    }

    private static class LoaderThreadFactory implements ThreadFactory {
        private final AtomicInteger counter = new AtomicInteger();

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            // getAndIncrement starts at 0 and is atomic, so threads created concurrently still get
            // distinct names.
            return new Thread(runnable, "loader_" + counter.getAndIncrement());
        }
    }
}
