/*
 * Registers an injector for DeviceStatusFragment in the support-fragment map under its class key.
 * The injector is backed by a module-less child component, so every field the fragment injects
 * must resolve from enclosing components.
 */
package com.vellaria.speed.booster.di.module;

import androidx.fragment.app.Fragment;

import com.vellaria.speed.booster.tool.device.DeviceStatusFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = DeviceStatusFragmentModule.DeviceStatusFragmentSubcomponent.class
)
public abstract class DeviceStatusFragmentModule {
  private DeviceStatusFragmentModule() {}

  @Binds
  @IntoMap
  @FragmentKey(DeviceStatusFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindDeviceStatusFragment(DeviceStatusFragmentSubcomponent.DeviceStatusFragmentSubcomponentBuilder builder);

  /**
   * The subcomponent inherits the bindings of whichever component installs this module.
   */
  @Subcomponent
  public interface DeviceStatusFragmentSubcomponent extends AndroidInjector<DeviceStatusFragment> {
    @Subcomponent.Builder
    abstract class DeviceStatusFragmentSubcomponentBuilder extends AndroidInjector.Builder<DeviceStatusFragment> {
    }
  }
}
