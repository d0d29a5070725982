package com.vellaria.speed.booster.ui.clean;

import androidx.lifecycle.ViewModelProvider;

import c.g_2;

import f.a.c_2;

/**
 * Sets the package-private viewModelFactory field of LargeFilesFragment. This class has to stay in
 * the same package as the fragment.
 */
public final class LargeFilesFragmentMembersInjector implements g_2<LargeFilesFragment> {
  private final c_2<ViewModelProvider.Factory> viewModelFactory;

  public LargeFilesFragmentMembersInjector(c_2<ViewModelProvider.Factory> viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  public static g_2<LargeFilesFragment> create(c_2<ViewModelProvider.Factory> viewModelFactory) {
    return new LargeFilesFragmentMembersInjector(viewModelFactory);
  }

  @Override
  public void a(LargeFilesFragment instance) {
    injectViewModelFactory(instance, viewModelFactory.get());
  }

  public static void injectViewModelFactory(LargeFilesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
