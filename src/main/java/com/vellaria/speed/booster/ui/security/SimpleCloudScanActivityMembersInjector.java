/*
 * Fills the two injected fields of a SimpleCloudScanActivity: the dispatching injector for its
 * fragments and the view model factory. injectMembers resolves each provider once per call, the
 * fragment injector first and then the factory. It passes each value to a static setter that
 * assigns the field directly, and those setters can also be called on their own with values
 * already in hand.
 */
package com.vellaria.speed.booster.ui.security;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SimpleCloudScanActivityMembersInjector implements MembersInjector<SimpleCloudScanActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SimpleCloudScanActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SimpleCloudScanActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SimpleCloudScanActivityMembersInjector(fragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SimpleCloudScanActivity instance) {
    // Each provider's get() runs here, at injection time rather than when the injector is built,
    // so the activity receives whatever instances the providers hand out at that moment.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectFragmentInjector(SimpleCloudScanActivity instance,
      DispatchingAndroidInjector<Fragment> fragInjector) {
    instance.fragmentInjector = fragInjector;
  }

  public static void injectViewModelFactory(SimpleCloudScanActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
