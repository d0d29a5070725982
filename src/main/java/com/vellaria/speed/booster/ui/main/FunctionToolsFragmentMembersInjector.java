package com.vellaria.speed.booster.ui.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the view model factory into FunctionToolsFragment's field. That field must stay
 * non-private for this assignment to compile from this package.
 */
public final class FunctionToolsFragmentMembersInjector implements MembersInjector<FunctionToolsFragment> {
  private final Provider<ViewModelProvider.b_2> viewModelFactoryProvider;

  public FunctionToolsFragmentMembersInjector(Provider<ViewModelProvider.b_2> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FunctionToolsFragment> create(Provider<ViewModelProvider.b_2> viewModelFactoryProvider) {
    return new FunctionToolsFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void a(FunctionToolsFragment instance) {
    // Reads from the provider on every call, so each instance gets the value current at injection
    // time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      FunctionToolsFragment instance, ViewModelProvider.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
