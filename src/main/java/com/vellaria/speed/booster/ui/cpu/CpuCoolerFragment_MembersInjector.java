/*
 * Dagger members injector for CpuCoolerFragment. injectMembers takes one factory from the provider
 * and writes it into the fragment's package-private viewModelFactory field. observeViewModel needs
 * that field before it runs. The static helper sets a factory that the caller passes in directly.
 */
package com.vellaria.speed.booster.ui.cpu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CpuCoolerFragment_MembersInjector implements MembersInjector<CpuCoolerFragment> {
  private final Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;

  public CpuCoolerFragment_MembersInjector(Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CpuCoolerFragment> create(
      Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CpuCoolerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CpuCoolerFragment instance) {
    // Asks the provider on every call, so each fragment gets whatever the provider supplies at
    // that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CpuCoolerFragment instance,
      androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
