package com.vellaria.speed.booster.ui.main;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.b0;

import c.g_2;

import dagger.android.o;

import f.a.c_2;

/**
 * Fills HomeActivity's fragmentInjector and viewModelFactory fields. Both must stay non-private
 * for these assignments to compile from this package.
 */
public final class HomeActivityMembersInjector implements g_2<HomeActivity> {
  private final c_2<o<Fragment>> fragmentInjectorProvider;

  private final c_2<b0.b_2> viewModelFactoryProvider;

  public HomeActivityMembersInjector(
      c_2<o<Fragment>> fragmentInjectorProvider,
      c_2<b0.b_2> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g_2<HomeActivity> create(
      c_2<o<Fragment>> fragmentInjectorProvider,
      c_2<b0.b_2> viewModelFactoryProvider) {
    return new HomeActivityMembersInjector(fragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void a(HomeActivity instance) {
    // The fragment injector is assigned before the view model factory. Both are read from their
    // providers on each call.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectFragmentInjector(
      HomeActivity instance, o<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectViewModelFactory(HomeActivity instance, b0.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
