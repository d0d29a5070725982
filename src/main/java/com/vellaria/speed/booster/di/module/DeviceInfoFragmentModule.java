/*
 * Registers an injector for DeviceInfoFragment in the support-fragment injector map, keyed by the
 * fragment class. The injector is backed by a child component with no modules, so the fragment
 * receives only bindings from the components above it.
 */
package com.vellaria.speed.booster.di.module;

import androidx.fragment.app.Fragment;

import com.vellaria.speed.booster.tool.device.DeviceInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = DeviceInfoFragmentModule.DeviceInfoFragmentSubcomponent.class
)
public abstract class DeviceInfoFragmentModule {
  private DeviceInfoFragmentModule() {}

  /**
   * AndroidSupportInjection.inject finds this entry by the fragment's class, and AppInjector calls
   * it only for fragments that implement ClickCallback.
   */
  @Binds
  @IntoMap
  @FragmentKey(DeviceInfoFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindDeviceInfoFragment(DeviceInfoFragmentSubcomponent.DeviceInfoFragmentSubcomponentBuilder builder);

  @Subcomponent
  public interface DeviceInfoFragmentSubcomponent extends AndroidInjector<DeviceInfoFragment> {
    @Subcomponent.Builder
    abstract class DeviceInfoFragmentSubcomponentBuilder extends AndroidInjector.Builder<DeviceInfoFragment> {
    }
  }
}
