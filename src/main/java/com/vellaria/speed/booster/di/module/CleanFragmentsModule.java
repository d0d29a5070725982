/*
 * Dagger builds one injector subcomponent for the return type of each @ContributesAndroidInjector
 * method here. That lets the scan, scanning and optimize fragments receive injected dependencies.
 * The abstract methods carry no logic; only their return types matter.
 */
package com.vellaria.speed.booster.di.module;

import com.vellaria.speed.booster.ui.clean.CleanOptimizeFragment;
import com.vellaria.speed.booster.ui.clean.CleanScanFragment;
import com.vellaria.speed.booster.ui.clean.CleanScanningFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Fragments hosted by CleanActivity that get their own injector.
 */
@Module
public abstract class CleanFragmentsModule {

    @ContributesAndroidInjector
    abstract CleanScanFragment bindCleanScanFragment();

    @ContributesAndroidInjector
    abstract CleanScanningFragment bindCleanScanningFragment();

    @ContributesAndroidInjector
    abstract CleanOptimizeFragment bindCleanOptimizeFragment();

}
