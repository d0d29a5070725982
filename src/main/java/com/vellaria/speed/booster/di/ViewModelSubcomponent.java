/*
 * Child graph of AppComponent that constructs view models on request. AppModule wraps one built
 * instance in SubcomponentViewModelFactory, which turns these provision methods into the
 * ViewModelProvider.Factory that screens use. Each method returns whatever Dagger's binding for
 * its return type yields. Because the subcomponent declares no modules of its own, those bindings
 * come from the parent graph.
 */
package com.vellaria.speed.booster.di;

import com.vellaria.speed.booster.tool.device.BatteryAnalyzeViewModel;
import com.vellaria.speed.booster.viewmodel.battery.BatteryDetailViewModel;
import com.vellaria.speed.booster.tool.device.GameBoosterViewModel;
import com.vellaria.speed.booster.tool.feature.FeatureViewModel;
import com.vellaria.speed.booster.ui.applock.AppLockViewModel;
import com.vellaria.speed.booster.ui.applock.ApplockViewModel;
import com.vellaria.speed.booster.ui.appmanager.AppManagerViewModel;
import com.vellaria.speed.booster.ui.battery.BatteryViewModel;
import com.vellaria.speed.booster.ui.clean.CleanViewModel;
import com.vellaria.speed.booster.ui.cleanphoto.PhotoCleanViewModel;
import com.vellaria.speed.booster.ui.cpu.CpuScanViewModel;
import com.vellaria.speed.booster.ui.gamebox.GameBoxViewModel;
import com.vellaria.speed.booster.ui.main.BoostViewModel;
import com.vellaria.speed.booster.ui.main.HomeScreenViewModel;
import com.vellaria.speed.booster.ui.main.HomeViewModel;
import com.vellaria.speed.booster.ui.memory.MemoryViewModel;
import com.vellaria.speed.booster.ui.network.NetworkViewModel;
import com.vellaria.speed.booster.ui.notificationclean.NotificationAppsViewModel;
import com.vellaria.speed.booster.ui.notificationclean.NotificationCleanViewModel;
import com.vellaria.speed.booster.ui.security.VirusScanViewModel;

import dagger.Subcomponent;

@Subcomponent
public interface ViewModelSubcomponent {

    BatteryViewModel batteryViewModel();

    NotificationCleanViewModel notificationCleanViewModel();

    /**
     * HomeViewModel comes from oneTapViewModel() and BoostViewModel from mainViewModel().
     */
    HomeScreenViewModel homeScreenViewModel();

    PhotoCleanViewModel photoCleanViewModel();

    FeatureViewModel featureViewModel();

    AppLockViewModel appLockViewModel();

    BatteryDetailViewModel batteryDetailViewModel();

    /**
     * Dagger picks the binding by return type only, so a method name that differs from its type,
     * as here and in cpuViewModel, changes nothing in what gets built.
     */
    VirusScanViewModel securityViewModel();

    CleanViewModel cleanViewModel();

    AppManagerViewModel appManagerViewModel();

    GameBoxViewModel gameBoxViewModel();

    NotificationAppsViewModel notificationAppsViewModel();

    BatteryAnalyzeViewModel batteryAnalyzeViewModel();

    BoostViewModel mainViewModel();

    MemoryViewModel memoryViewModel();

    /**
     * ApplockViewModel and AppLockViewModel are distinct types in the same package, and each has
     * its own method.
     */
    ApplockViewModel applockViewModel();

    NetworkViewModel networkViewModel();

    CpuScanViewModel cpuViewModel();

    HomeViewModel oneTapViewModel();

    GameBoosterViewModel gameBoosterViewModel();

    /**
     * build() takes no arguments, so everything the view models need must already be bound in
     * AppComponent.
     */
    @Subcomponent.Builder
    interface ViewModelSubcomponentBuilder {

        ViewModelSubcomponent build();
    }
}
