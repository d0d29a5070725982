/*
 * Hand-written fragment injector binding for SecurityFragment, backed by a module-less child
 * component. SecurityBindingModule contributes an injector for the same fragment key, so the two
 * must not both reach one component.
 */
package com.vellaria.speed.booster.di.module;

import androidx.fragment.app.Fragment;

import com.vellaria.speed.booster.ui.security.SecurityFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = SecurityFragmentModule.SecurityFragmentSubcomponent.class
)
public abstract class SecurityFragmentModule {
  private SecurityFragmentModule() {}

  @Binds
  @IntoMap
  @FragmentKey(SecurityFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindSecurityFragmentBinding(SecurityFragmentSubcomponent.SecurityFragmentSubcomponentBuilder builder);

  @Subcomponent
  public interface SecurityFragmentSubcomponent extends AndroidInjector<SecurityFragment> {
    @Subcomponent.Builder
    abstract class SecurityFragmentSubcomponentBuilder extends AndroidInjector.Builder<SecurityFragment> {
    }
  }
}
