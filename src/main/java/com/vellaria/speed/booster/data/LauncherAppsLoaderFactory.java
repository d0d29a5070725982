package com.vellaria.speed.booster.data;

import android.content.Context;

import c.l.g_2;

import com.vellaria.speed.booster.executor.ObserveScheduler;
import com.vellaria.speed.booster.executor.SubscribeScheduler;
import com.vellaria.speed.booster.util.AppPackageStore;

import f.a.c_2;

/**
 * Builds a new LauncherAppsLoader on every get() and holds no instance of its own.
 */
public final class LauncherAppsLoaderFactory implements g_2<LauncherAppsLoader> {
  private final c_2<Context> contextProvider;

  private final c_2<SubscribeScheduler> subscribeSchedulerProvider;

  private final c_2<ObserveScheduler> observeSchedulerProvider;

  private final c_2<AppPackageStore> labelCacheProvider;

  public LauncherAppsLoaderFactory(c_2<Context> contextProvider,
          c_2<SubscribeScheduler> subscribeSchedulerProvider,
          c_2<ObserveScheduler> observeSchedulerProvider,
          c_2<AppPackageStore> labelCacheProvider) {
    this.contextProvider = contextProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
    this.labelCacheProvider = labelCacheProvider;
  }

  @Override
  public LauncherAppsLoader get() {
    return provideInstance(contextProvider, subscribeSchedulerProvider, observeSchedulerProvider, labelCacheProvider);
  }

  public static LauncherAppsLoader provideInstance(c_2<Context> contextProvider,
          c_2<SubscribeScheduler> subscribeSchedulerProvider,
          c_2<ObserveScheduler> observeSchedulerProvider,
          c_2<AppPackageStore> labelCacheProvider) {
    // Argument order follows the LauncherAppsLoader constructor, which takes the label store last,
    // unlike the other loaders in this package.
    return new LauncherAppsLoader(contextProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get(), labelCacheProvider.get());
  }

  /**
   * Wraps the providers without resolving them. Each later get() resolves all four again.
   */
  public static LauncherAppsLoaderFactory newInstance(c_2<Context> contextProvider,
          c_2<SubscribeScheduler> subscribeSchedulerProvider,
          c_2<ObserveScheduler> observeSchedulerProvider,
          c_2<AppPackageStore> labelCacheProvider) {
    return new LauncherAppsLoaderFactory(contextProvider, subscribeSchedulerProvider, observeSchedulerProvider, labelCacheProvider);
  }

  /**
   * Takes already resolved values and bypasses the providers entirely.
   */
  public static LauncherAppsLoader createInstance(Context context,
          SubscribeScheduler subscribeScheduler,
          ObserveScheduler observeScheduler,
          AppPackageStore labelCache) {
    return new LauncherAppsLoader(context, subscribeScheduler, observeScheduler, labelCache);
  }
}
