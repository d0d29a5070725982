/*
 * Sets BatteryAnalyzeFragment's package-private ViewModelProvider.Factory field; it must be in
 * place before onActivityCreated, where observeViewModels uses it to get both view models.
 */
package com.vellaria.speed.booster.ui.battery;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatteryAnalyzeFragmentMembersInjector implements MembersInjector<BatteryAnalyzeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BatteryAnalyzeFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BatteryAnalyzeFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BatteryAnalyzeFragmentMembersInjector(viewModelFactoryProvider);
  }

  /**
   * Queries the provider once per injection.
   */
  @Override
  public void injectMembers(BatteryAnalyzeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BatteryAnalyzeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
