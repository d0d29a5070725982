/*
 * For each @ContributesAndroidInjector method, Dagger generates a subcomponent that injects the
 * returned type. This makes BatteryAnalyzeFragment and BatteryDetailFragment injectable; only the
 * return types matter.
 */
package com.vellaria.speed.booster.di.module;

import com.vellaria.speed.booster.ui.battery.BatteryAnalyzeFragment;
import com.vellaria.speed.booster.ui.battery.BatteryDetailFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Fragments hosted by BatteryAnalyzeActivity that get their own injector.
 */
@Module
public abstract class BatteryAnalyzeModule {

    @ContributesAndroidInjector
    abstract BatteryAnalyzeFragment bindBatteryAnalyzeFragment();

    @ContributesAndroidInjector
    abstract BatteryDetailFragment bindBatteryDetailFragment();

}
