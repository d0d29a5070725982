/*
 * Dagger members injector for BatteryDetailFragment. It holds a Provider for the ViewModel
 * factory; injectMembers takes a factory from it and writes it into the fragment's package-private
 * field, so the injection must happen before observeViewModels reads that field. The static
 * injectViewModelFactory lets a component assign an already obtained factory directly.
 */
package com.vellaria.speed.booster.ui.battery;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatteryDetailFragmentMembersInjector implements MembersInjector<BatteryDetailFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public BatteryDetailFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<BatteryDetailFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new BatteryDetailFragmentMembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(BatteryDetailFragment instance) {
        // The provider is asked anew on each injection, so each fragment gets whatever factory the
        // provider yields at that moment.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(BatteryDetailFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
