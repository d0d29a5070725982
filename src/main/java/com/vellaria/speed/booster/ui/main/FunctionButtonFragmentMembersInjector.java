package com.vellaria.speed.booster.ui.main;

import androidx.lifecycle.b0;

import c.g_2;

import f.a.c_2;

/**
 * Writes the view model factory into FunctionButtonFragment's field. That field must stay
 * non-private for this assignment to compile from this package.
 */
public final class FunctionButtonFragmentMembersInjector implements g_2<FunctionButtonFragment> {
  private final c_2<b0.b_2> viewModelFactoryProvider;

  public FunctionButtonFragmentMembersInjector(c_2<b0.b_2> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g_2<FunctionButtonFragment> create(c_2<b0.b_2> viewModelFactoryProvider) {
    return new FunctionButtonFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void a(FunctionButtonFragment instance) {
    // Reads from the provider on every call, so each instance gets whatever the provider returns
    // at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      FunctionButtonFragment instance, b0.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
