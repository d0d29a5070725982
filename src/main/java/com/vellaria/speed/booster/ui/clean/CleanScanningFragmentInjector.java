/*
 * Fills the viewModelFactory field of CleanScanningFragment. injectMembers fetches one factory
 * from the provider on each call and writes it into the fragment's package-private field, which
 * the fragment needs in onActivityCreated to obtain its view model.
 */
package com.vellaria.speed.booster.ui.clean;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CleanScanningFragmentInjector implements MembersInjector<CleanScanningFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CleanScanningFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CleanScanningFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CleanScanningFragmentInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CleanScanningFragment instance) {
    // The provider is called per injection, so each fragment instance receives the factory current
    // at that time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CleanScanningFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
