package com.vellaria.speed.booster.ui.main;

import c.l.g_2;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.data.AppCacheLoader;
import com.vellaria.speed.booster.settings.AppSettings;

import f.a.c_2;

/**
 * Each get() builds a new HomeViewModel.
 */
public final class HomeViewModel_Factory implements g_2<HomeViewModel> {
    private final c_2<App> appProvider;

    private final c_2<AppSettings> configProvider;
    private final c_2<AppCacheLoader> repoProvider;

    public HomeViewModel_Factory(c_2<App> appProvider, c_2<AppSettings> configProvider, c_2<AppCacheLoader> repoProvider) {
        this.appProvider = appProvider;
        this.configProvider = configProvider;
        this.repoProvider = repoProvider;
    }

    public static HomeViewModel_Factory create(c_2<App> appProvider, c_2<AppSettings> configProvider, c_2<AppCacheLoader> repoProvider) {
        return new HomeViewModel_Factory(appProvider, configProvider, repoProvider);
    }

    public static HomeViewModel newInstance(App application, AppSettings configuration, AppCacheLoader repository) {
        return new HomeViewModel(application, configuration, repository);
    }
    
    /**
     * Reads each provider once per instance.
     */
    public static HomeViewModel provideInstance(c_2<App> appProvider, c_2<AppSettings> configProvider,
                                        c_2<AppCacheLoader> repoProvider) {
        return new HomeViewModel(appProvider.get(), configProvider.get(), repoProvider.get());
    }

    @Override
    public HomeViewModel get() {
        return provideInstance(appProvider, configProvider, repoProvider);
    }
}
