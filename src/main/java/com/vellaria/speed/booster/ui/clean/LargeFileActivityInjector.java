/*
 * Fills the two injected fields of LargeFileActivity: the injector that supplies its fragments,
 * and the ViewModelProvider.Factory it uses for view models. injectMembers takes one value from
 * each provider per call and assigns it through the static helpers, which write package-private
 * fields and so need this class in the same package. Both fields have to be set before the
 * activity relies on them.
 */
package com.vellaria.speed.booster.ui.clean;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LargeFileActivityInjector implements MembersInjector<LargeFileActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LargeFileActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LargeFileActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LargeFileActivityInjector(fragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LargeFileActivity instance) {
    // The fragment injector is assigned first, then the view-model factory; each provider is asked
    // once per activity injected.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectFragmentInjector(
      LargeFileActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // This field is where the activity's fragments are injected from.
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectViewModelFactory(LargeFileActivity instance, ViewModelProvider.Factory viewModelFactory) {
    // The activity uses this field to create its view models.
    instance.viewModelFactory = viewModelFactory;
  }
}
