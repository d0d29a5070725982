/*
 * Dagger factory that builds a RunningAppScanner from five providers: app, label store,
 * RunningAppMapper and the two schedulers. get() resolves every provider again on each call and
 * constructs a new scanner, so whether instances are shared depends on how the providers are
 * bound. create wraps providers into a factory; newInstance builds directly from values the caller
 * already holds.
 */
package com.vellaria.speed.booster.data;

import dagger.internal.Factory;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.model.map.RunningAppMapper;
import com.vellaria.speed.booster.util.AppPackageStore;
import com.vellaria.speed.booster.executor.ObserveScheduler;
import com.vellaria.speed.booster.executor.SubscribeScheduler;

import javax.inject.Provider;

public final class RunningAppScanner_Factory implements Factory<RunningAppScanner> {
  /**
   * Providers are kept unresolved until get() or provideInstance reads them.
   */
  private final Provider<App> appProvider;

  private final Provider<AppPackageStore> packageStoreProvider;

  private final Provider<RunningAppMapper> mapperProvider;

  private final Provider<SubscribeScheduler> subscribeSchedulerProvider;

  private final Provider<ObserveScheduler> observeSchedulerProvider;

  public RunningAppScanner_Factory(
      Provider<App> appProvider,
      Provider<AppPackageStore> packageStoreProvider,
      Provider<RunningAppMapper> mapperProvider,
      Provider<SubscribeScheduler> subscribeSchedulerProvider,
      Provider<ObserveScheduler> observeSchedulerProvider) {
    this.appProvider = appProvider;
    this.packageStoreProvider = packageStoreProvider;
    this.mapperProvider = mapperProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
  }

  /**
   * Each call builds a new scanner with freshly resolved dependencies.
   */
  @Override
  public RunningAppScanner get() {
    return provideInstance(
        appProvider,
        packageStoreProvider,
        mapperProvider,
        subscribeSchedulerProvider,
        observeSchedulerProvider);
  }

  public static RunningAppScanner_Factory create(
      Provider<App> appProvider,
      Provider<AppPackageStore> packageStoreProvider,
      Provider<RunningAppMapper> mapperProvider,
      Provider<SubscribeScheduler> subscribeSchedulerProvider,
      Provider<ObserveScheduler> observeSchedulerProvider) {
    return new RunningAppScanner_Factory(
        appProvider,
        packageStoreProvider,
        mapperProvider,
        subscribeSchedulerProvider,
        observeSchedulerProvider);
  }

  /**
   * Values go to the constructor in its parameter order. The five types differ, so swapping two
   * fails to compile.
   */
  public static RunningAppScanner provideInstance(
      Provider<App> appProvider,
      Provider<AppPackageStore> packageStoreProvider,
      Provider<RunningAppMapper> mapperProvider,
      Provider<SubscribeScheduler> subscribeSchedulerProvider,
      Provider<ObserveScheduler> observeSchedulerProvider) {
    return new RunningAppScanner(
        appProvider.get(),
        packageStoreProvider.get(),
        mapperProvider.get(),
        subscribeSchedulerProvider.get(),
        observeSchedulerProvider.get());
  }

  /** Proxies {@link RunningAppScanner#RunningAppScanner} */
  public static RunningAppScanner newInstance(
      App app,
      AppPackageStore appPackageStore,
      RunningAppMapper mapper,
      SubscribeScheduler subscribeScheduler,
      ObserveScheduler observeScheduler) {
    // Skips the providers, for callers that already hold every dependency.
    return new RunningAppScanner(app, appPackageStore, mapper, subscribeScheduler, observeScheduler);
  }
}
