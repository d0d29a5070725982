/*
 * Hand-written activity injector binding for CleanMemoryActivity. It declares a child component
 * that installs CleanMemoryModule and puts that component's builder into the activity injector map
 * under the CleanMemoryActivity key.
 */
package com.vellaria.speed.booster.di.module;

import android.app.Activity;

import com.vellaria.speed.booster.ui.memory.CleanMemoryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CleanMemoryActivityModule.CleanMemoryActivitySubcomponent.class
)
public abstract class CleanMemoryActivityModule {
  /**
   * The private constructor keeps the module from being instantiated. Dagger never needs an
   * instance because every method is abstract.
   */
  private CleanMemoryActivityModule() {}

  @Binds
  @IntoMap
  @ActivityKey(CleanMemoryActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindCleanMemoryActivity(CleanMemoryActivitySubcomponent.CleanMemoryActivitySubcomponentBuilder builder);

  @Subcomponent(modules = CleanMemoryModule.class)
  public interface CleanMemoryActivitySubcomponent extends AndroidInjector<CleanMemoryActivity> {
    @Subcomponent.Builder
    abstract class CleanMemoryActivitySubcomponentBuilder extends AndroidInjector.Builder<CleanMemoryActivity> {
    }
  }
}
