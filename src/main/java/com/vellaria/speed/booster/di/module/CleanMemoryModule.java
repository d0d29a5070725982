/*
 * Dagger generates an injector subcomponent for the return type of each
 * @ContributesAndroidInjector method, making MemoryScanFragment and RocketBoostFragment
 * injectable.
 */
package com.vellaria.speed.booster.di.module;

import com.vellaria.speed.booster.ui.memory.MemoryScanFragment;
import com.vellaria.speed.booster.ui.memory.RocketBoostFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Fragments hosted by CleanMemoryActivity that get their own injector.
 */
@Module
public abstract class CleanMemoryModule {

    @ContributesAndroidInjector
    abstract MemoryScanFragment bindMemoryScanFragment();

    @ContributesAndroidInjector
    abstract RocketBoostFragment bindRocketBoostFragment();

}
