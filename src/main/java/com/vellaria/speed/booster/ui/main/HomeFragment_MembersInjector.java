package com.vellaria.speed.booster.ui.main;

import androidx.lifecycle.ViewModelProvider;

import c.g_2;

import f.a.c_2;

/**
 * Sets HomeFragment.viewModelFactory; the field is package-private so this class, in the same
 * package, can write it.
 */
public final class HomeFragment_MembersInjector implements g_2<HomeFragment> {
    private final c_2<ViewModelProvider.Factory> viewModelFactoryProvider;

    public HomeFragment_MembersInjector(c_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static g_2<HomeFragment> create(c_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new HomeFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void a(HomeFragment instance) {
        // Takes a fresh value from the provider on each injection.
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(HomeFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
