/*
 * Registers an injector for FavoriteToolsFragment in the support-fragment injector map. Its child
 * component adds no modules, so the fragment's injected fields must be satisfiable by bindings of
 * the enclosing components.
 */
package com.vellaria.speed.booster.di.module;

import androidx.fragment.app.Fragment;

import com.vellaria.speed.booster.ui.main.FavoriteToolsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FavoriteToolsFragmentModule.FavoriteToolsFragmentSubcomponent.class
)
public abstract class FavoriteToolsFragmentModule {
  private FavoriteToolsFragmentModule() {}

  /**
   * Through AppInjector, this entry is used only if FavoriteToolsFragment implements
   * ClickCallback; otherwise its fields stay unset.
   */
  @Binds
  @IntoMap
  @FragmentKey(FavoriteToolsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindFavoriteToolsFragment(FavoriteToolsFragmentSubcomponent.FavoriteToolsFragmentSubcomponentBuilder builder);

  @Subcomponent
  public interface FavoriteToolsFragmentSubcomponent extends AndroidInjector<FavoriteToolsFragment> {
    @Subcomponent.Builder
    abstract class FavoriteToolsFragmentSubcomponentBuilder extends AndroidInjector.Builder<FavoriteToolsFragment> {
    }
  }
}
