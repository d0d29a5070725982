package com.vellaria.speed.booster.ui.cpu;

import c.l.g_2;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.data.AppRepository;

import f.a.c_2;

/**
 * Builds CpuScanViewModel from the App and AppRepository providers. Every get call constructs a
 * new instance.
 */
public final class CpuScanViewModel_Factory implements g_2<CpuScanViewModel> {
  private final c_2<App> appProvider;

  private final c_2<AppRepository> repositoryProvider;

  public CpuScanViewModel_Factory(
      c_2<App> appProvider, c_2<AppRepository> repositoryProvider) {
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CpuScanViewModel get() {
    return provideInstance(appProvider, repositoryProvider);
  }

  public static CpuScanViewModel_Factory create(
      c_2<App> appProvider, c_2<AppRepository> repositoryProvider) {
    return new CpuScanViewModel_Factory(appProvider, repositoryProvider);
  }

  public static CpuScanViewModel provideInstance(
      c_2<App> appProvider, c_2<AppRepository> repositoryProvider) {
    return new CpuScanViewModel(appProvider.get(), repositoryProvider.get());
  }

  /**
   * Takes ready values instead of providers. Like the constructor it calls, it needs this package.
   */
  public static CpuScanViewModel newInstance(
      App app, AppRepository repository) {
    return new CpuScanViewModel(app, repository);
  }
}
