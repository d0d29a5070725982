/*
 * Registers an injector for FeatureFragment, keyed by its class. The backing child component adds
 * no bindings, so everything the fragment injects must come from the enclosing components.
 */
package com.vellaria.speed.booster.di.module;

import androidx.fragment.app.Fragment;

import com.vellaria.speed.booster.tool.feature.FeatureFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FeatureFragmentModule.FeatureFragmentSubcomponent.class
)
public abstract class FeatureFragmentModule {
  private FeatureFragmentModule() {}

  /**
   * A second module mapping the same fragment key into one component would make the graph fail to
   * build.
   */
  @Binds
  @IntoMap
  @FragmentKey(FeatureFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindFeatureFragment(FeatureFragmentSubcomponent.FeatureFragmentSubcomponentBuilder builder);

  @Subcomponent
  public interface FeatureFragmentSubcomponent extends AndroidInjector<FeatureFragment> {
    @Subcomponent.Builder
    abstract class FeatureFragmentSubcomponentBuilder extends AndroidInjector.Builder<FeatureFragment> {
    }
  }
}
