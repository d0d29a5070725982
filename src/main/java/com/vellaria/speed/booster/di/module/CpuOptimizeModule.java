/*
 * For each @ContributesAndroidInjector method, Dagger generates a subcomponent that injects the
 * returned fragment type, here CpuCoolerFragment and CpuScanFragment.
 */
package com.vellaria.speed.booster.di.module;

import com.vellaria.speed.booster.ui.cpu.CpuCoolerFragment;
import com.vellaria.speed.booster.ui.cpu.CpuScanFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Fragments hosted by CpuOptizedActivity that get their own injector.
 */
@Module
public abstract class CpuOptimizeModule {

    @ContributesAndroidInjector
    abstract CpuCoolerFragment bindCpuCoolerFragment();

    @ContributesAndroidInjector
    abstract CpuScanFragment bindCpuScanFragment();

}
