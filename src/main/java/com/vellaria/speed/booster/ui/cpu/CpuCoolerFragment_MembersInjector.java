package com.vellaria.speed.booster.ui.cpu;

import c.g_2;

import f.a.c_2;

/**
 * Sets viewModelFactory on a CpuCoolerFragment from its provider. The field is package-private, so
 * this class must stay in the same package.
 */
public final class CpuCoolerFragment_MembersInjector implements g_2<CpuCoolerFragment> {
  private final c_2<androidx.lifecycle.b0.b_2> viewModelFactoryProvider;

  public CpuCoolerFragment_MembersInjector(c_2<androidx.lifecycle.b0.b_2> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g_2<CpuCoolerFragment> create(
      c_2<androidx.lifecycle.b0.b_2> viewModelFactoryProvider) {
    return new CpuCoolerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void a(CpuCoolerFragment instance) {
    // The factory must be set before the fragment's onActivityCreated, which uses it to get the
    // shared view model.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CpuCoolerFragment instance,
      androidx.lifecycle.b0.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
