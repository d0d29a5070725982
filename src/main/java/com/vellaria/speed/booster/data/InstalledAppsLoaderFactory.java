package com.vellaria.speed.booster.data;

import c.l.g_2;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.executor.ObserveScheduler;
import com.vellaria.speed.booster.executor.SubscribeScheduler;
import com.vellaria.speed.booster.util.AppPackageStore;

import f.a.c_2;

/**
 * Each get() resolves all four providers again and returns a new loader. The factory keeps no
 * instance.
 */
public final class InstalledAppsLoaderFactory implements g_2<InstalledAppsLoader> {
  private final c_2<App> appProvider;

  private final c_2<AppPackageStore> labelCacheProvider;

  private final c_2<SubscribeScheduler> subscribeSchedulerProvider;

  private final c_2<ObserveScheduler> observeSchedulerProvider;

  public InstalledAppsLoaderFactory(c_2<App> appProvider,
      c_2<AppPackageStore> labelCacheProvider, c_2<SubscribeScheduler> subscribeSchedulerProvider,
      c_2<ObserveScheduler> observeSchedulerProvider) {
    this.appProvider = appProvider;
    this.labelCacheProvider = labelCacheProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
  }

  @Override
  public InstalledAppsLoader get() {
    return provideInstance(appProvider, labelCacheProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }

  public static InstalledAppsLoader provideInstance(c_2<App> appProvider,
      c_2<AppPackageStore> labelCacheProvider, c_2<SubscribeScheduler> subscribeSchedulerProvider,
      c_2<ObserveScheduler> observeSchedulerProvider) {
    // The InstalledAppsLoader constructor is package-private, so construction has to stay in this
    // package.
    return new InstalledAppsLoader(appProvider.get(), labelCacheProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get());
  }

  public static InstalledAppsLoaderFactory newInstance(c_2<App> appProvider,
      c_2<AppPackageStore> labelCacheProvider, c_2<SubscribeScheduler> subscribeSchedulerProvider,
      c_2<ObserveScheduler> observeSchedulerProvider) {
    // Wraps the providers without resolving them. Resolution happens later, on each get().
    return new InstalledAppsLoaderFactory(appProvider, labelCacheProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }

  public static InstalledAppsLoader createInstance(App app, AppPackageStore labelCache,
      SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
    // Takes already resolved values and bypasses the providers entirely.
    return new InstalledAppsLoader(app, labelCache, subscribeScheduler, observeScheduler);
  }
}
