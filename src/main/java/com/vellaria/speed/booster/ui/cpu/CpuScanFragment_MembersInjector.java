package com.vellaria.speed.booster.ui.cpu;

import c.g_2;

import f.a.c_2;

/**
 * Sets viewModelFactory on a CpuScanFragment from its provider. The field is package-private, so
 * this class must stay in the same package.
 */
public final class CpuScanFragment_MembersInjector implements g_2<CpuScanFragment> {
  private final c_2<androidx.lifecycle.b0.b_2> viewModelFactoryProvider;

  public CpuScanFragment_MembersInjector(c_2<androidx.lifecycle.b0.b_2> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g_2<CpuScanFragment> create(
      c_2<androidx.lifecycle.b0.b_2> viewModelFactoryProvider) {
    return new CpuScanFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void a(CpuScanFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CpuScanFragment instance,
      androidx.lifecycle.b0.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
