package com.vellaria.speed.booster.ui.battery;

import androidx.lifecycle.ViewModelProvider;

import c.g_2;

import f.a.c_2;

/**
 * Assigns the view model factory to the fragment's package-private field. That field must stay
 * non-private for injectViewModelFactory to set it.
 */
public final class BatteryDetailFragmentMembersInjector implements g_2<BatteryDetailFragment> {
    private final c_2<ViewModelProvider.Factory> viewModelFactoryProvider;

    public BatteryDetailFragmentMembersInjector(c_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static g_2<BatteryDetailFragment> create(c_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new BatteryDetailFragmentMembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void a(BatteryDetailFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(BatteryDetailFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
