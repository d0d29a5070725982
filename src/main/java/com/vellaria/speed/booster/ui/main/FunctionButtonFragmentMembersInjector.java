/*
 * Dagger members injector for FunctionButtonFragment. injectMembers takes a
 * ViewModelProvider.Factory from the provider stored at construction. The static helper then
 * writes it into the fragment's viewModelFactory field, which must be visible from this package.
 */
package com.vellaria.speed.booster.ui.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FunctionButtonFragmentMembersInjector implements MembersInjector<FunctionButtonFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FunctionButtonFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FunctionButtonFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FunctionButtonFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FunctionButtonFragment instance) {
    // get is called on every injection, so whether fragments share one factory depends on how the
    // provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      FunctionButtonFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
