package com.vellaria.speed.booster.executor;

import java.util.concurrent.Executor;

/**
 * The executor loaders run their work on (wrapped with Schedulers.from).
 */
public interface SubscribeScheduler extends Executor {
}
