/*
 * Dagger factory for BatteryViewModel. It keeps providers for the application and the process
 * scanner, and on each get it pulls values from them and constructs a new view model. create wraps
 * the providers, while newInstance builds one directly from objects that are already resolved.
 */
package com.vellaria.speed.booster.ui.battery;

import dagger.internal.Factory;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.data.ProcessScanner;

import javax.inject.Provider;

public final class BatteryViewModel_Factory implements Factory<BatteryViewModel> {

    private final Provider<App> appProvider;

    private final Provider<ProcessScanner> scannerProvider;

    public BatteryViewModel_Factory(Provider<App> appProvider, Provider<ProcessScanner> scannerProvider) {
        this.appProvider = appProvider;
        this.scannerProvider = scannerProvider;
    }

    public static BatteryViewModel_Factory create(Provider<App> appProvider, Provider<ProcessScanner> scannerProvider) {
        return new BatteryViewModel_Factory(appProvider, scannerProvider);
    }

    public static BatteryViewModel provideInstance(Provider<App> appProvider, Provider<ProcessScanner> scannerProvider) {
        return new BatteryViewModel(appProvider.get(), scannerProvider.get());
    }

    public static BatteryViewModel newInstance(App application, ProcessScanner appScanner) {
        return new BatteryViewModel(application, appScanner);
    }

    @Override
    public BatteryViewModel get() {
        // Nothing is cached here, so each call yields a separate instance.
        return provideInstance(appProvider, scannerProvider);
    }
}
