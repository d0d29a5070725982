package com.vellaria.speed.booster.di.module;

import com.vellaria.speed.booster.ui.clean.LargeFilesFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Fragments hosted by LargeFileActivity that get their own injector.
 */
@Module
public abstract class LargeFileModule {

    @ContributesAndroidInjector
    abstract LargeFilesFragment bindLargeFilesFragment();

}
