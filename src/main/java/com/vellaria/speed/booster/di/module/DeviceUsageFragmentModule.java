/*
 * Registers an injector for DeviceUsageFragment under its class key. The child component behind it
 * declares no modules, so the fragment only sees bindings of the components that enclose it.
 */
package com.vellaria.speed.booster.di.module;

import androidx.fragment.app.Fragment;

import com.vellaria.speed.booster.tool.device.DeviceUsageFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = DeviceUsageFragmentModule.DeviceUsageFragmentSubcomponent.class
)
public abstract class DeviceUsageFragmentModule {
  private DeviceUsageFragmentModule() {}

  @Binds
  @IntoMap
  @FragmentKey(DeviceUsageFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindDeviceUsageFragment(DeviceUsageFragmentSubcomponent.DeviceUsageFragmentSubcomponentBuilder builder);

  @Subcomponent
  public interface DeviceUsageFragmentSubcomponent extends AndroidInjector<DeviceUsageFragment> {
    @Subcomponent.Builder
    abstract class DeviceUsageFragmentSubcomponentBuilder extends AndroidInjector.Builder<DeviceUsageFragment> {
    }
  }
}
