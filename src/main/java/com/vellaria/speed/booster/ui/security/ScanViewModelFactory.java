/*
 * Builds VirusScanViewModel instances for dependency injection. The constructor and create only
 * store the two providers, so nothing is resolved until get() runs. get() asks each provider for a
 * value at that moment and passes both to the constructor, so every call yields a new view model.
 * newInstance skips the providers and takes values already in hand.
 */
package com.vellaria.speed.booster.ui.security;

import dagger.internal.Factory;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.data.AppCacheLoader;

import javax.inject.Provider;

public final class ScanViewModelFactory implements Factory<VirusScanViewModel> {
  private final Provider<App> appProvider;

  private final Provider<AppCacheLoader> repositoryProvider;

  public ScanViewModelFactory(Provider<App> appProvider,
      Provider<AppCacheLoader> repositoryProvider) {
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ScanViewModelFactory create(Provider<App> appProvider,
      Provider<AppCacheLoader> repositoryProvider) {
    return new ScanViewModelFactory(appProvider, repositoryProvider);
  }

  public static VirusScanViewModel provideInstance(Provider<App> appProvider,
      Provider<AppCacheLoader> repositoryProvider) {
    return new VirusScanViewModel(appProvider.get(), repositoryProvider.get());
  }

  public static VirusScanViewModel newInstance(App application, AppCacheLoader dataSource) {
    return new VirusScanViewModel(application, dataSource);
  }

  @Override
  public VirusScanViewModel get() {
    return provideInstance(appProvider, repositoryProvider);
  }
}
