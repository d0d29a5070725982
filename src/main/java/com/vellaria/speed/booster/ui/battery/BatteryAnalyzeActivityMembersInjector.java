/*
 * Sets BatteryAnalyzeActivity's two @Inject fields, the fragment injector and the ViewModel
 * factory, by writing its package-private fields directly, which is why it sits in the same
 * package. Providers given to the constructor or to create are stored and queried only when
 * injectMembers runs. Injection has to happen before onCreate reaches setupViewModel, which reads
 * viewModelFactory.
 */
package com.vellaria.speed.booster.ui.battery;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BatteryAnalyzeActivityMembersInjector implements MembersInjector<BatteryAnalyzeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BatteryAnalyzeActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BatteryAnalyzeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BatteryAnalyzeActivityMembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Calls get() on each provider once per injection, so whether instances are shared depends on
   * how the providers are scoped.
   */
  @Override
  public void injectMembers(BatteryAnalyzeActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The static setters let each field be set on its own, without a provider.
   */
  public static void injectAndroidInjector(BatteryAnalyzeActivity instance,
      DispatchingAndroidInjector<Fragment> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(BatteryAnalyzeActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
