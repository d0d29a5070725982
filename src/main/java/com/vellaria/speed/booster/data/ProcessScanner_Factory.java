/*
 * Dagger factory that builds a ProcessScanner from five providers: app, label store,
 * ProcessAppMapper and the two schedulers. get() resolves every provider again on each call and
 * constructs a new scanner, so whether instances are shared depends on how the providers are
 * bound. create wraps providers into a factory; newInstance builds directly from resolved values.
 */
package com.vellaria.speed.booster.data;

import dagger.internal.Factory;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.model.map.ProcessAppMapper;
import com.vellaria.speed.booster.util.AppPackageStore;
import com.vellaria.speed.booster.executor.ObserveScheduler;
import com.vellaria.speed.booster.executor.SubscribeScheduler;

import javax.inject.Provider;

public final class ProcessScanner_Factory implements Factory<ProcessScanner> {
  /**
   * Providers are kept unresolved until get() or provideInstance reads them.
   */
  private final Provider<App> appProvider;

  private final Provider<AppPackageStore> packageStoreProvider;

  private final Provider<ProcessAppMapper> mapperProvider;

  private final Provider<SubscribeScheduler> subscribeSchedulerProvider;

  private final Provider<ObserveScheduler> observeSchedulerProvider;

  public ProcessScanner_Factory(
      Provider<App> appProvider,
      Provider<AppPackageStore> packageStoreProvider,
      Provider<ProcessAppMapper> mapperProvider,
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
  public ProcessScanner get() {
    return provideInstance(
        appProvider,
        packageStoreProvider,
        mapperProvider,
        subscribeSchedulerProvider,
        observeSchedulerProvider);
  }

  public static ProcessScanner_Factory create(
      Provider<App> appProvider,
      Provider<AppPackageStore> packageStoreProvider,
      Provider<ProcessAppMapper> mapperProvider,
      Provider<SubscribeScheduler> subscribeSchedulerProvider,
      Provider<ObserveScheduler> observeSchedulerProvider) {
    return new ProcessScanner_Factory(
        appProvider,
        packageStoreProvider,
        mapperProvider,
        subscribeSchedulerProvider,
        observeSchedulerProvider);
  }

  /**
   * Values are passed in the constructor's parameter order. The five types differ, so swapping two
   * fails to compile.
   */
  public static ProcessScanner provideInstance(
      Provider<App> appProvider,
      Provider<AppPackageStore> packageStoreProvider,
      Provider<ProcessAppMapper> mapperProvider,
      Provider<SubscribeScheduler> subscribeSchedulerProvider,
      Provider<ObserveScheduler> observeSchedulerProvider) {
    return new ProcessScanner(
        appProvider.get(),
        packageStoreProvider.get(),
        mapperProvider.get(),
        subscribeSchedulerProvider.get(),
        observeSchedulerProvider.get());
  }

  /** Proxies {@link ProcessScanner#ProcessScanner} */
  public static ProcessScanner newInstance(
      App app,
      AppPackageStore appPackageStore,
      ProcessAppMapper mapper,
      SubscribeScheduler subscribeScheduler,
      ObserveScheduler observeScheduler) {
    // Skips the providers, for callers that already hold every dependency.
    return new ProcessScanner(app, appPackageStore, mapper, subscribeScheduler, observeScheduler);
  }
}
