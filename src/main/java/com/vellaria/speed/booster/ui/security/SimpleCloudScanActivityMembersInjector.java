package com.vellaria.speed.booster.ui.security;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.b0;

import c.g_2;

import dagger.android.o;

import f.a.c_2;

/**
 * Writes the fragment injector and the view model factory into a SimpleCloudScanActivity. Each
 * provider is read again on every injection.
 */
public final class SimpleCloudScanActivityMembersInjector implements g_2<SimpleCloudScanActivity> {
  private final c_2<o<Fragment>> fragmentInjectorProvider;

  private final c_2<b0.b_2> viewModelFactoryProvider;

  public SimpleCloudScanActivityMembersInjector(
      c_2<o<Fragment>> fragmentInjectorProvider,
      c_2<b0.b_2> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g_2<SimpleCloudScanActivity> create(
      c_2<o<Fragment>> fragmentInjectorProvider,
      c_2<b0.b_2> viewModelFactoryProvider) {
    return new SimpleCloudScanActivityMembersInjector(fragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void a(SimpleCloudScanActivity instance) {
    // The fragment injector is set before the view model factory.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The static setters can be used without an injector instance.
   */
  public static void injectFragmentInjector(SimpleCloudScanActivity instance,
      o<Fragment> fragInjector) {
    instance.fragmentInjector = fragInjector;
  }

  public static void injectViewModelFactory(SimpleCloudScanActivity instance,
      b0.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
