package com.vellaria.speed.booster.ui.security;

import c.l.g_2;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.data.AppCacheLoader;

import f.a.c_2;

/**
 * Builds a new VirusScanViewModel on every get(), reading both providers each time. No instance is
 * kept.
 */
public final class ScanViewModelFactory implements g_2<VirusScanViewModel> {
  private final c_2<App> appProvider;

  private final c_2<AppCacheLoader> repositoryProvider;

  public ScanViewModelFactory(c_2<App> appProvider,
      c_2<AppCacheLoader> repositoryProvider) {
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ScanViewModelFactory create(c_2<App> appProvider,
      c_2<AppCacheLoader> repositoryProvider) {
    return new ScanViewModelFactory(appProvider, repositoryProvider);
  }

  public static VirusScanViewModel provideInstance(c_2<App> appProvider,
      c_2<AppCacheLoader> repositoryProvider) {
    return new VirusScanViewModel(appProvider.get(), repositoryProvider.get());
  }

  /**
   * Takes the dependencies directly and skips the providers.
   */
  public static VirusScanViewModel newInstance(App application, AppCacheLoader dataSource) {
    return new VirusScanViewModel(application, dataSource);
  }

  @Override
  public VirusScanViewModel get() {
    return provideInstance(appProvider, repositoryProvider);
  }
}
