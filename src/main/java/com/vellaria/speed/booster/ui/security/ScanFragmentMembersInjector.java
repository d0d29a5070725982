package com.vellaria.speed.booster.ui.security;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the view model factory into a ScanFragment. The provider is read on every injection, so
 * each fragment gets whatever it returns at that moment.
 */
public final class ScanFragmentMembersInjector implements MembersInjector<ScanFragment> {
  private final Provider<ViewModelProvider.b_2> viewModelFactoryProvider;

  public ScanFragmentMembersInjector(Provider<ViewModelProvider.b_2> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ScanFragment> create(Provider<ViewModelProvider.b_2> viewModelFactoryProvider) {
    return new ScanFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void a(ScanFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ScanFragment instance, ViewModelProvider.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
