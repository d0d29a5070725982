/*
 * Dagger members injector for FunctionToolsFragment. It writes a ViewModelProvider.Factory,
 * fetched from the provider captured in create or the constructor, into the fragment's
 * package-visible viewModelFactory field.
 */
package com.vellaria.speed.booster.ui.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FunctionToolsFragmentMembersInjector implements MembersInjector<FunctionToolsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FunctionToolsFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FunctionToolsFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FunctionToolsFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FunctionToolsFragment instance) {
    // The provider is queried anew for each injected fragment; the static setter lets a caller
    // assign a factory directly without a provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      FunctionToolsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
