package com.vellaria.speed.booster.data;

import c.l.g_2;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.executor.ObserveScheduler;
import com.vellaria.speed.booster.executor.SubscribeScheduler;
import com.vellaria.speed.booster.model.map.AppInfoMapper;
import com.vellaria.speed.booster.util.AppPackageStore;

import f.a.c_2;

/**
 * Each get() resolves every provider again and returns a new AppCacheLoader.
 */
public final class AppCacheLoaderFactory implements g_2<AppCacheLoader> {
  private final c_2<App> appProvider;

  /**
   * Despite its name, this store becomes the loader's sizeCache, which holds apk sizes as well as
   * labels.
   */
  private final c_2<AppPackageStore> labelCacheProvider;

  private final c_2<AppInfoMapper> appInfoMapperProvider;

  private final c_2<SubscribeScheduler> subscribeSchedulerProvider;

  private final c_2<ObserveScheduler> observeSchedulerProvider;

  public AppCacheLoaderFactory(c_2<App> appProvider,
      c_2<AppPackageStore> labelCacheProvider, c_2<AppInfoMapper> appInfoMapperProvider,
      c_2<SubscribeScheduler> subscribeSchedulerProvider,
      c_2<ObserveScheduler> observeSchedulerProvider) {
    this.appProvider = appProvider;
    this.labelCacheProvider = labelCacheProvider;
    this.appInfoMapperProvider = appInfoMapperProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
  }

  @Override
  public AppCacheLoader get() {
    return provideInstance(appProvider, labelCacheProvider, appInfoMapperProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }

  public static AppCacheLoader provideInstance(c_2<App> appProvider,
      c_2<AppPackageStore> labelCacheProvider, c_2<AppInfoMapper> appInfoMapperProvider,
      c_2<SubscribeScheduler> subscribeSchedulerProvider,
      c_2<ObserveScheduler> observeSchedulerProvider) {
    // Argument order matches the AppCacheLoader constructor: the store comes before the mapper,
    // and the schedulers come last.
    return new AppCacheLoader(appProvider.get(), labelCacheProvider.get(), appInfoMapperProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get());
  }

  public static AppCacheLoaderFactory newInstance(c_2<App> appProvider,
      c_2<AppPackageStore> labelCacheProvider, c_2<AppInfoMapper> appInfoMapperProvider,
      c_2<SubscribeScheduler> subscribeSchedulerProvider,
      c_2<ObserveScheduler> observeSchedulerProvider) {
    return new AppCacheLoaderFactory(appProvider, labelCacheProvider, appInfoMapperProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }

  /**
   * Takes already resolved values and bypasses the providers entirely.
   */
  public static AppCacheLoader createInstance(App app, AppPackageStore labelCache,
      AppInfoMapper appInfoMapper, SubscribeScheduler subscribeScheduler,
      ObserveScheduler observeScheduler) {
    return new AppCacheLoader(app, labelCache, appInfoMapper, subscribeScheduler, observeScheduler);
  }
}
