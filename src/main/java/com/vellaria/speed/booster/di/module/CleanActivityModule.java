/*
 * Spells out by hand the binding that a @ContributesAndroidInjector method produces for
 * CleanActivity. It declares a child component that installs CleanFragmentsModule and enters that
 * component's builder into the activity injector map under the CleanActivity key.
 */
package com.vellaria.speed.booster.di.module;

import android.app.Activity;

import com.vellaria.speed.booster.ui.clean.CleanActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CleanActivityModule.CleanActivitySubcomponent.class
)
public abstract class CleanActivityModule {
  private CleanActivityModule() {}

  @Binds
  @IntoMap
  @ActivityKey(CleanActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindCleanActivity(CleanActivitySubcomponent.CleanActivitySubcomponentBuilder builder);

  @Subcomponent(modules = CleanFragmentsModule.class)
  public interface CleanActivitySubcomponent extends AndroidInjector<CleanActivity> {
    @Subcomponent.Builder
    abstract class CleanActivitySubcomponentBuilder extends AndroidInjector.Builder<CleanActivity> {
    }
  }
}
