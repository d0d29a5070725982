/*
 * Fills a ScanFragment's viewModelFactory field with the instance its provider returns.
 * injectMembers pulls one factory from the provider on each call and hands it to the static
 * injectViewModelFactory. That method can also be called directly with a ready factory, and it
 * assigns the field without checks, so a null passes straight through.
 */
package com.vellaria.speed.booster.ui.security;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanFragmentMembersInjector implements MembersInjector<ScanFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ScanFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ScanFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ScanFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ScanFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ScanFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
