package com.vellaria.speed.booster.di.module;

import com.vellaria.speed.booster.ui.main.HomeFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Fragments hosted by HomeActivity that get their own injector.
 */
@Module(includes = {FunctionButtonFragmentModule.class, FunctionToolsFragmentModule.class})
public abstract class HomeModule {

    @ContributesAndroidInjector
    abstract HomeFragment bindHomeFragment();

}
