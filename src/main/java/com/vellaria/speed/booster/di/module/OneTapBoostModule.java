package com.vellaria.speed.booster.di.module;

import com.vellaria.speed.booster.ui.main.OneTapBoostFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Fragments hosted by OneTapBoostActivity that get their own injector.
 */
@Module
public abstract class OneTapBoostModule {

    @ContributesAndroidInjector
    abstract OneTapBoostFragment bindOneTapBoostFragment();

}
