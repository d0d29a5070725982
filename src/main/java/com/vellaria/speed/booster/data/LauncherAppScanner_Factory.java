/*
 * Dagger factory that builds a LauncherAppScanner from five providers: app, label store, mapper
 * and the two schedulers. get() resolves every provider again on each call and constructs a new
 * scanner, so whether instances are shared depends on how the providers are bound. create wraps
 * providers into a factory; newInstance builds directly from values the caller already holds.
 */
package com.vellaria.speed.booster.data;

import dagger.internal.Factory;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.model.map.AppInfoMapper;
import com.vellaria.speed.booster.util.AppPackageStore;
import com.vellaria.speed.booster.executor.ObserveScheduler;
import com.vellaria.speed.booster.executor.SubscribeScheduler;

import javax.inject.Provider;

public final class LauncherAppScanner_Factory implements Factory<LauncherAppScanner> {
  /**
   * Providers are kept unresolved and are only read when get() or provideInstance runs.
   */
  private final Provider<App> appProvider;

  private final Provider<AppPackageStore> packageStoreProvider;

  private final Provider<AppInfoMapper> mapperProvider;

  private final Provider<SubscribeScheduler> subscribeSchedulerProvider;

  private final Provider<ObserveScheduler> observeSchedulerProvider;

  public LauncherAppScanner_Factory(
      Provider<App> appProvider,
      Provider<AppPackageStore> packageStoreProvider,
      Provider<AppInfoMapper> mapperProvider,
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
  public LauncherAppScanner get() {
    return provideInstance(
        appProvider,
        packageStoreProvider,
        mapperProvider,
        subscribeSchedulerProvider,
        observeSchedulerProvider);
  }

  public static LauncherAppScanner_Factory create(
      Provider<App> appProvider,
      Provider<AppPackageStore> packageStoreProvider,
      Provider<AppInfoMapper> mapperProvider,
      Provider<SubscribeScheduler> subscribeSchedulerProvider,
      Provider<ObserveScheduler> observeSchedulerProvider) {
    return new LauncherAppScanner_Factory(
        appProvider,
        packageStoreProvider,
        mapperProvider,
        subscribeSchedulerProvider,
        observeSchedulerProvider);
  }

  /**
   * Values go to the constructor in its parameter order. All five types differ, so swapping two
   * fails to compile.
   */
  public static LauncherAppScanner provideInstance(
      Provider<App> appProvider,
      Provider<AppPackageStore> packageStoreProvider,
      Provider<AppInfoMapper> mapperProvider,
      Provider<SubscribeScheduler> subscribeSchedulerProvider,
      Provider<ObserveScheduler> observeSchedulerProvider) {
    return new LauncherAppScanner(
        appProvider.get(),
        packageStoreProvider.get(),
        mapperProvider.get(),
        subscribeSchedulerProvider.get(),
        observeSchedulerProvider.get());
  }

  /** Proxies {@link LauncherAppScanner#LauncherAppScanner} */
  public static LauncherAppScanner newInstance(
      App app,
      AppPackageStore appPackageStore,
      AppInfoMapper mapper,
      SubscribeScheduler subscribeScheduler,
      ObserveScheduler observeScheduler) {
    // Skips the providers entirely, for callers that already hold every dependency.
    return new LauncherAppScanner(app, appPackageStore, mapper, subscribeScheduler, observeScheduler);
  }
}
