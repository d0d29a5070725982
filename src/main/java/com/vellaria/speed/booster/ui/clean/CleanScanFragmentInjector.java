/*
 * Fills the viewModelFactory field of CleanScanFragment. injectMembers takes one factory from the
 * provider per call and assigns it to the fragment's package-private field, which must be set
 * before the fragment's onActivityCreated builds its view model.
 */
package com.vellaria.speed.booster.ui.clean;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CleanScanFragmentInjector implements MembersInjector<CleanScanFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CleanScanFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CleanScanFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CleanScanFragmentInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CleanScanFragment instance) {
    // The provider is consulted for each fragment injected rather than once when the injector is
    // built.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CleanScanFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
