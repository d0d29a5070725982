package com.vellaria.speed.booster.ui.battery;

import c.l.g_2;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.data.ProcessScanner;

import f.a.c_2;

/**
 * Every get() builds a new BatteryViewModel and asks both providers again. No instance is cached.
 */
public final class BatteryViewModel_Factory implements g_2<BatteryViewModel> {

    private final c_2<App> appProvider;

    private final c_2<ProcessScanner> scannerProvider;

    public BatteryViewModel_Factory(c_2<App> appProvider, c_2<ProcessScanner> scannerProvider) {
        this.appProvider = appProvider;
        this.scannerProvider = scannerProvider;
    }

    public static BatteryViewModel_Factory create(c_2<App> appProvider, c_2<ProcessScanner> scannerProvider) {
        return new BatteryViewModel_Factory(appProvider, scannerProvider);
    }

    public static BatteryViewModel provideInstance(c_2<App> appProvider, c_2<ProcessScanner> scannerProvider) {
        return new BatteryViewModel(appProvider.get(), scannerProvider.get());
    }

    /**
     * Skips the providers. The caller passes both dependencies directly.
     */
    public static BatteryViewModel newInstance(App application, ProcessScanner appScanner) {
        return new BatteryViewModel(application, appScanner);
    }

    @Override
    public BatteryViewModel get() {
        return provideInstance(appProvider, scannerProvider);
    }
}
