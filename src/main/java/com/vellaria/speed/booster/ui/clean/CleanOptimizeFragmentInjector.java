/*
 * Fills the viewModelFactory field of CleanOptimizeFragment. injectMembers fetches one factory
 * from the provider on each call and writes it straight into the package-private field, which is
 * why this class sits in the same package.
 */
package com.vellaria.speed.booster.ui.clean;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CleanOptimizeFragmentInjector implements MembersInjector<CleanOptimizeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CleanOptimizeFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CleanOptimizeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CleanOptimizeFragmentInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CleanOptimizeFragment instance) {
    // The provider is asked again for every fragment injected, so each instance gets whatever the
    // provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CleanOptimizeFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
