/*
 * Registers an injector for FunctionToolsFragment under its class key in the support-fragment map.
 * The backing child component adds no bindings, so the fragment depends entirely on its enclosing
 * components.
 */
package com.vellaria.speed.booster.di.module;

import androidx.fragment.app.Fragment;

import com.vellaria.speed.booster.ui.main.FunctionToolsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FunctionToolsFragmentModule.FunctionToolsFragmentSubcomponent.class
)
public abstract class FunctionToolsFragmentModule {
  private FunctionToolsFragmentModule() {}

  /**
   * Only FunctionToolsFragment itself matches this key. Another fragment type needs its own entry
   * before it can be injected this way.
   */
  @Binds
  @IntoMap
  @FragmentKey(FunctionToolsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindFunctionToolsFragment(FunctionToolsFragmentSubcomponent.FunctionToolsFragmentSubcomponentBuilder builder);

  @Subcomponent
  public interface FunctionToolsFragmentSubcomponent extends AndroidInjector<FunctionToolsFragment> {
    @Subcomponent.Builder
    abstract class FunctionToolsFragmentSubcomponentBuilder extends AndroidInjector.Builder<FunctionToolsFragment> {
    }
  }
}
