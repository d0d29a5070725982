/*
 * Dagger members injector for CpuScanFragment. injectMembers takes one factory from the provider
 * and writes it into the fragment's package-private viewModelFactory field, which observeViewModel
 * needs before it runs. The static helper sets a factory that the caller passes in directly.
 */
package com.vellaria.speed.booster.ui.cpu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CpuScanFragment_MembersInjector implements MembersInjector<CpuScanFragment> {
  private final Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;

  public CpuScanFragment_MembersInjector(Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CpuScanFragment> create(
      Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CpuScanFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CpuScanFragment instance) {
    // Asks the provider on every call, so each fragment gets whatever the provider supplies at
    // that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CpuScanFragment instance,
      androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
