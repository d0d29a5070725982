/*
 * Dagger factory for CpuScanViewModel. get() pulls the application and the repository from their
 * providers and builds a new view model on every call, with no caching. newInstance builds one
 * directly from objects the caller passes in, bypassing the providers.
 */
package com.vellaria.speed.booster.ui.cpu;

import dagger.internal.Factory;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.data.AppRepository;

import javax.inject.Provider;

public final class CpuScanViewModel_Factory implements Factory<CpuScanViewModel> {
  private final Provider<App> appProvider;

  private final Provider<AppRepository> repositoryProvider;

  public CpuScanViewModel_Factory(
      Provider<App> appProvider, Provider<AppRepository> repositoryProvider) {
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CpuScanViewModel get() {
    // Delegates to provideInstance, so each call to get asks both providers again.
    return provideInstance(appProvider, repositoryProvider);
  }

  public static CpuScanViewModel_Factory create(
      Provider<App> appProvider, Provider<AppRepository> repositoryProvider) {
    return new CpuScanViewModel_Factory(appProvider, repositoryProvider);
  }

  public static CpuScanViewModel provideInstance(
      Provider<App> appProvider, Provider<AppRepository> repositoryProvider) {
    return new CpuScanViewModel(appProvider.get(), repositoryProvider.get());
  }

  public static CpuScanViewModel newInstance(
      App app, AppRepository repository) {
    return new CpuScanViewModel(app, repository);
  }
}
