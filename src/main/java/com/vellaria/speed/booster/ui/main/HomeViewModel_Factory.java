/*
 * Dagger factory for HomeViewModel. get() builds a new instance on every call from the current
 * values of the App, AppSettings and AppCacheLoader providers, with no caching of its own. create
 * wraps the providers, and newInstance builds a view model from values the caller already has.
 * Because the constructor is package-private, this factory sits in the same package.
 */
package com.vellaria.speed.booster.ui.main;

import dagger.internal.Factory;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.data.AppCacheLoader;
import com.vellaria.speed.booster.settings.AppSettings;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
    private final Provider<App> appProvider;

    private final Provider<AppSettings> configProvider;
    private final Provider<AppCacheLoader> repoProvider;

    public HomeViewModel_Factory(Provider<App> appProvider, Provider<AppSettings> configProvider, Provider<AppCacheLoader> repoProvider) {
        this.appProvider = appProvider;
        this.configProvider = configProvider;
        this.repoProvider = repoProvider;
    }

    public static HomeViewModel_Factory create(Provider<App> appProvider, Provider<AppSettings> configProvider, Provider<AppCacheLoader> repoProvider) {
        return new HomeViewModel_Factory(appProvider, configProvider, repoProvider);
    }

    public static HomeViewModel newInstance(App application, AppSettings configuration, AppCacheLoader repository) {
        return new HomeViewModel(application, configuration, repository);
    }
    
    public static HomeViewModel provideInstance(Provider<App> appProvider, Provider<AppSettings> configProvider,
                                        Provider<AppCacheLoader> repoProvider) {
        // Each provider's get() is called once per instance, in constructor argument order.
        return new HomeViewModel(appProvider.get(), configProvider.get(), repoProvider.get());
    }

    @Override
    public HomeViewModel get() {
        return provideInstance(appProvider, configProvider, repoProvider);
    }
}
