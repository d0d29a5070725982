/*
 * Dagger-style Factory for BoostViewModel whose get() and both static create methods return a new
 * instance on every call, while the factory itself is one shared instance.
 */
package com.vellaria.speed.booster.ui.main;

import dagger.internal.Factory;

public final class BoostViewModelFactory implements Factory<BoostViewModel> {

    private static final BoostViewModelFactory INSTANCE = new BoostViewModelFactory();

    public static BoostViewModelFactory getInstance() {
        return INSTANCE;
    }

    public static BoostViewModel createViewModel() {
        return new BoostViewModel();
    }

    @Override
    public BoostViewModel get() {
        return createNewViewModel();
    }

    public static BoostViewModel createNewViewModel() {
        return new BoostViewModel();
    }
}
