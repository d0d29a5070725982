package com.vellaria.speed.booster.ui.main;

import androidx.lifecycle.b0;

import c.g_2;

import f.a.c_2;

/**
 * Writes the view model factory into FunctionToolsFragment's field. That field must stay
 * non-private for this assignment to compile from this package.
 */
public final class FunctionToolsFragmentMembersInjector implements g_2<FunctionToolsFragment> {
  private final c_2<b0.b_2> viewModelFactoryProvider;

  public FunctionToolsFragmentMembersInjector(c_2<b0.b_2> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g_2<FunctionToolsFragment> create(c_2<b0.b_2> viewModelFactoryProvider) {
    return new FunctionToolsFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void a(FunctionToolsFragment instance) {
    // Reads from the provider on every call, so each instance gets the value current at injection
    // time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      FunctionToolsFragment instance, b0.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
