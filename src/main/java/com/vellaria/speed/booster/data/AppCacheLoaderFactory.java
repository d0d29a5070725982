/*
 * Dagger factory that produces AppCacheLoader instances from five providers. get and
 * provideInstance call each provider's get once per loader built, so each loader receives whatever
 * instance those providers return at that moment. newInstance wraps a set of providers in a
 * factory, and createInstance builds a loader directly from ready values, skipping providers.
 */
package com.vellaria.speed.booster.data;

import dagger.internal.Factory;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.executor.ObserveScheduler;
import com.vellaria.speed.booster.executor.SubscribeScheduler;
import com.vellaria.speed.booster.model.map.AppInfoMapper;
import com.vellaria.speed.booster.util.AppPackageStore;

import javax.inject.Provider;

public final class AppCacheLoaderFactory implements Factory<AppCacheLoader> {
  /**
   * Supplies the App the loader uses for its package manager and for the storage stats service.
   */
  private final Provider<App> appProvider;

  /**
   * This store becomes the loader's sizeCache, which holds apk sizes as well as labels.
   */
  private final Provider<AppPackageStore> sizeCacheProvider;

  /**
   * Supplies the mapper that turns each AppStorageInfo into an InstalledAppModel.
   */
  private final Provider<AppInfoMapper> appInfoMapperProvider;

  /**
   * Its value is wrapped by Schedulers.from in RxLoader, so it runs the subscription work.
   */
  private final Provider<SubscribeScheduler> subscribeSchedulerProvider;

  /**
   * Its getScheduler result is where the loader delivers results to observers.
   */
  private final Provider<ObserveScheduler> observeSchedulerProvider;

  public AppCacheLoaderFactory(Provider<App> appProvider,
      Provider<AppPackageStore> sizeCacheProvider, Provider<AppInfoMapper> appInfoMapperProvider,
      Provider<SubscribeScheduler> subscribeSchedulerProvider,
      Provider<ObserveScheduler> observeSchedulerProvider) {
    this.appProvider = appProvider;
    this.sizeCacheProvider = sizeCacheProvider;
    this.appInfoMapperProvider = appInfoMapperProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
  }

  @Override
  public AppCacheLoader get() {
    // Delegates to the static builder so that injected and hand-built factories create loaders the
    // same way.
    return provideInstance(appProvider, sizeCacheProvider, appInfoMapperProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }

  public static AppCacheLoader provideInstance(Provider<App> appProvider,
      Provider<AppPackageStore> sizeCacheProvider, Provider<AppInfoMapper> appInfoMapperProvider,
      Provider<SubscribeScheduler> subscribeSchedulerProvider,
      Provider<ObserveScheduler> observeSchedulerProvider) {
    // Arguments must follow the constructor's order: app, store, mapper, subscribe scheduler,
    // observe scheduler.
    return new AppCacheLoader(appProvider.get(), sizeCacheProvider.get(), appInfoMapperProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get());
  }

  public static AppCacheLoaderFactory newInstance(Provider<App> appProvider,
      Provider<AppPackageStore> sizeCacheProvider, Provider<AppInfoMapper> appInfoMapperProvider,
      Provider<SubscribeScheduler> subscribeSchedulerProvider,
      Provider<ObserveScheduler> observeSchedulerProvider) {
    return new AppCacheLoaderFactory(appProvider, sizeCacheProvider, appInfoMapperProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }

  public static AppCacheLoader createInstance(App app, AppPackageStore sizeCache,
      AppInfoMapper appInfoMapper, SubscribeScheduler subscribeScheduler,
      ObserveScheduler observeScheduler) {
    // Takes no providers, so nothing is fetched lazily.
    return new AppCacheLoader(app, sizeCache, appInfoMapper, subscribeScheduler, observeScheduler);
  }
}
