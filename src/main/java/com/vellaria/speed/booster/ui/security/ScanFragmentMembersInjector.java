package com.vellaria.speed.booster.ui.security;

import androidx.lifecycle.b0;

import c.g_2;

import f.a.c_2;

/**
 * Writes the view model factory into a ScanFragment. The provider is read on every injection, so
 * each fragment gets whatever it returns at that moment.
 */
public final class ScanFragmentMembersInjector implements g_2<ScanFragment> {
  private final c_2<b0.b_2> viewModelFactoryProvider;

  public ScanFragmentMembersInjector(c_2<b0.b_2> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g_2<ScanFragment> create(c_2<b0.b_2> viewModelFactoryProvider) {
    return new ScanFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void a(ScanFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ScanFragment instance, b0.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
