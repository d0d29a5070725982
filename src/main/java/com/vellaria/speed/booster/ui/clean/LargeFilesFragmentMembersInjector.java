/*
 * Dagger members injector for LargeFilesFragment: it holds a provider of ViewModelProvider.Factory
 * and, in injectMembers, gets a factory from it and writes it into the fragment's package-private
 * viewModelFactory field. The static methods let callers create the injector, or set the field
 * directly without one.
 */
package com.vellaria.speed.booster.ui.clean;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LargeFilesFragmentMembersInjector implements MembersInjector<LargeFilesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  public LargeFilesFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  public static MembersInjector<LargeFilesFragment> create(Provider<ViewModelProvider.Factory> viewModelFactory) {
    return new LargeFilesFragmentMembersInjector(viewModelFactory);
  }

  @Override
  public void injectMembers(LargeFilesFragment instance) {
    // get() is called on each injection; whether the same factory comes back depends on the
    // provider.
    injectViewModelFactory(instance, viewModelFactory.get());
  }

  public static void injectViewModelFactory(LargeFilesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
