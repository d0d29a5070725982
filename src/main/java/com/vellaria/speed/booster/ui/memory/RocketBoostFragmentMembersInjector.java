/*
 * Fills RocketBoostFragment's injected view model factory for Dagger. injectMembers takes one
 * value from the provider per call and passes it to the static injectViewModelFactory, which
 * assigns the fragment's package-private field directly. The fragment later uses that factory to
 * obtain MemoryViewModel.
 */
package com.vellaria.speed.booster.ui.memory;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RocketBoostFragmentMembersInjector implements MembersInjector<RocketBoostFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RocketBoostFragmentMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RocketBoostFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RocketBoostFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RocketBoostFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(RocketBoostFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
