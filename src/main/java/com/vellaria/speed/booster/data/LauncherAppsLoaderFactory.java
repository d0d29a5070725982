/*
 * Dagger factory that produces LauncherAppsLoader instances from a Context, two schedulers and the
 * label store. Its parameter order is context, subscribe scheduler, observe scheduler, store,
 * which differs from the other loader factories and must match the loader's constructor. get and
 * provideInstance fetch from each provider once per loader built.
 */
package com.vellaria.speed.booster.data;

import android.content.Context;

import dagger.internal.Factory;

import com.vellaria.speed.booster.executor.ObserveScheduler;
import com.vellaria.speed.booster.executor.SubscribeScheduler;
import com.vellaria.speed.booster.util.AppPackageStore;

import javax.inject.Provider;

public final class LauncherAppsLoaderFactory implements Factory<LauncherAppsLoader> {
  /**
   * Supplies the Context whose package manager the loader keeps.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SubscribeScheduler> subscribeSchedulerProvider;

  private final Provider<ObserveScheduler> observeSchedulerProvider;

  /**
   * Supplies the store used to cache labels by package name.
   */
  private final Provider<AppPackageStore> labelCacheProvider;

  public LauncherAppsLoaderFactory(Provider<Context> contextProvider,
          Provider<SubscribeScheduler> subscribeSchedulerProvider,
          Provider<ObserveScheduler> observeSchedulerProvider,
          Provider<AppPackageStore> labelCacheProvider) {
    this.contextProvider = contextProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
    this.labelCacheProvider = labelCacheProvider;
  }

  @Override
  public LauncherAppsLoader get() {
    // Delegates to the static builder so both creation paths match.
    return provideInstance(contextProvider, subscribeSchedulerProvider, observeSchedulerProvider, labelCacheProvider);
  }

  public static LauncherAppsLoader provideInstance(Provider<Context> contextProvider,
          Provider<SubscribeScheduler> subscribeSchedulerProvider,
          Provider<ObserveScheduler> observeSchedulerProvider,
          Provider<AppPackageStore> labelCacheProvider) {
    // Arguments are passed in constructor order, with the store last.
    return new LauncherAppsLoader(contextProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get(), labelCacheProvider.get());
  }

  public static LauncherAppsLoaderFactory newInstance(Provider<Context> contextProvider,
          Provider<SubscribeScheduler> subscribeSchedulerProvider,
          Provider<ObserveScheduler> observeSchedulerProvider,
          Provider<AppPackageStore> labelCacheProvider) {
    // The providers are kept and only called when get runs.
    return new LauncherAppsLoaderFactory(contextProvider, subscribeSchedulerProvider, observeSchedulerProvider, labelCacheProvider);
  }

  public static LauncherAppsLoader createInstance(Context context,
          SubscribeScheduler subscribeScheduler,
          ObserveScheduler observeScheduler,
          AppPackageStore labelCache) {
    // Builds a loader straight from values, without providers.
    return new LauncherAppsLoader(context, subscribeScheduler, observeScheduler, labelCache);
  }
}
