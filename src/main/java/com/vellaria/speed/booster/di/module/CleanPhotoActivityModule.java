/*
 * Hand-written activity injector binding for CleanPhotoActivity. It declares a child component
 * that installs CleanPhotoModule and keys that component's builder by the CleanPhotoActivity class
 * in the activity injector map.
 */
package com.vellaria.speed.booster.di.module;

import android.app.Activity;

import com.vellaria.speed.booster.ui.cleanphoto.CleanPhotoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CleanPhotoActivityModule.CleanPhotoActivitySubcomponent.class
)
public abstract class CleanPhotoActivityModule {
  private CleanPhotoActivityModule() {}

  @Binds
  @IntoMap
  @ActivityKey(CleanPhotoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindCleanPhotoActivity(CleanPhotoActivitySubcomponent.CleanPhotoActivitySubcomponentBuilder builder);

  @Subcomponent(modules = CleanPhotoModule.class)
  public interface CleanPhotoActivitySubcomponent extends AndroidInjector<CleanPhotoActivity> {
    /**
     * The builder declares nothing of its own; AndroidInjector.Builder supplies seedInstance and
     * build, which create uses in that order.
     */
    @Subcomponent.Builder
    abstract class CleanPhotoActivitySubcomponentBuilder extends AndroidInjector.Builder<CleanPhotoActivity> {
    }
  }
}
