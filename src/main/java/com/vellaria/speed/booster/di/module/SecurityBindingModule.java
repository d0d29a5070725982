/*
 * Contributes a SecurityFragment injector. ActivityBindingModule installs this module for
 * SimpleCloudScanActivity only.
 */
package com.vellaria.speed.booster.di.module;

import com.vellaria.speed.booster.ui.security.SecurityFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class SecurityBindingModule {

    @ContributesAndroidInjector
    abstract SecurityFragment bindSecurityFragment();

}
