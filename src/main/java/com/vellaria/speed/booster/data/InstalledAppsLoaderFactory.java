/*
 * Dagger factory that produces InstalledAppsLoader instances from four providers. Each call to get
 * or provideInstance pulls a fresh value from every provider and builds a new loader; newInstance
 * wraps providers in a factory and createInstance builds a loader straight from values.
 */
package com.vellaria.speed.booster.data;

import dagger.internal.Factory;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.executor.ObserveScheduler;
import com.vellaria.speed.booster.executor.SubscribeScheduler;
import com.vellaria.speed.booster.util.AppPackageStore;

import javax.inject.Provider;

public final class InstalledAppsLoaderFactory implements Factory<InstalledAppsLoader> {
  /**
   * Supplies the App used for the package manager and the game preference sets.
   */
  private final Provider<App> appProvider;

  /**
   * Supplies the store the loader reads and writes labels in.
   */
  private final Provider<AppPackageStore> labelCacheProvider;

  /**
   * Supplies the scheduler the loader's subscription work runs on.
   */
  private final Provider<SubscribeScheduler> subscribeSchedulerProvider;

  /**
   * Supplies the scheduler on which the sorted list is delivered.
   */
  private final Provider<ObserveScheduler> observeSchedulerProvider;

  public InstalledAppsLoaderFactory(Provider<App> appProvider,
      Provider<AppPackageStore> labelCacheProvider, Provider<SubscribeScheduler> subscribeSchedulerProvider,
      Provider<ObserveScheduler> observeSchedulerProvider) {
    this.appProvider = appProvider;
    this.labelCacheProvider = labelCacheProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
  }

  @Override
  public InstalledAppsLoader get() {
    // Delegates to the static builder so both creation paths stay the same.
    return provideInstance(appProvider, labelCacheProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }

  public static InstalledAppsLoader provideInstance(Provider<App> appProvider,
      Provider<AppPackageStore> labelCacheProvider, Provider<SubscribeScheduler> subscribeSchedulerProvider,
      Provider<ObserveScheduler> observeSchedulerProvider) {
    // Arguments must follow the constructor's order: app, store, subscribe scheduler, observe
    // scheduler.
    return new InstalledAppsLoader(appProvider.get(), labelCacheProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get());
  }

  public static InstalledAppsLoaderFactory newInstance(Provider<App> appProvider,
      Provider<AppPackageStore> labelCacheProvider, Provider<SubscribeScheduler> subscribeSchedulerProvider,
      Provider<ObserveScheduler> observeSchedulerProvider) {
    // The providers are stored, not called, until get is used.
    return new InstalledAppsLoaderFactory(appProvider, labelCacheProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }

  public static InstalledAppsLoader createInstance(App app, AppPackageStore labelCache,
      SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
    // Builds a loader directly, with no provider lookups.
    return new InstalledAppsLoader(app, labelCache, subscribeScheduler, observeScheduler);
  }
}
