/*
 * Registers an injector for FunctionButtonFragment in the support-fragment injector map. The child
 * component behind it declares no modules and relies on the bindings of whichever components
 * enclose it.
 */
package com.vellaria.speed.booster.di.module;

import androidx.fragment.app.Fragment;

import com.vellaria.speed.booster.ui.main.FunctionButtonFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FunctionButtonFragmentModule.FunctionButtonFragmentSubcomponent.class
)
public abstract class FunctionButtonFragmentModule {
  private FunctionButtonFragmentModule() {}

  /**
   * AndroidSupportInjection.inject looks up this factory by the fragment's runtime class, so
   * subclasses of FunctionButtonFragment are not covered by this key.
   */
  @Binds
  @IntoMap
  @FragmentKey(FunctionButtonFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindFunctionButtonFragment(FunctionButtonFragmentSubcomponent.FunctionButtonFragmentSubcomponentBuilder builder);

  @Subcomponent
  public interface FunctionButtonFragmentSubcomponent extends AndroidInjector<FunctionButtonFragment> {
    @Subcomponent.Builder
    abstract class FunctionButtonFragmentSubcomponentBuilder extends AndroidInjector.Builder<FunctionButtonFragment> {
    }
  }
}
