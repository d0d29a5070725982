/*
 * Registers one injector per activity. Each abstract method makes Dagger create a child component
 * for the returned activity type, installs the listed module in it, and adds its factory to the
 * activity injector map keyed by that class. AndroidInjection.inject looks the activity up in that
 * map, so injecting an activity missing here fails with an exception. The methods are never
 * called; only their annotations and return types matter.
 */
package com.vellaria.speed.booster.di.module;

import com.vellaria.speed.booster.ui.applock.AppLockMainActivity;
import com.vellaria.speed.booster.ui.appmanager.AppManagerActivity;
import com.vellaria.speed.booster.ui.battery.BatteryAnalyzeActivity;
import com.vellaria.speed.booster.ui.clean.CleanActivity;
import com.vellaria.speed.booster.ui.clean.LargeFileActivity;
import com.vellaria.speed.booster.ui.cleanphoto.CleanPhotoActivity;
import com.vellaria.speed.booster.ui.cleanphoto.PhotoBrowerActivity;
import com.vellaria.speed.booster.ui.cpu.CpuOptizedActivity;
import com.vellaria.speed.booster.ui.gamebox.GameBoosterActivity;
import com.vellaria.speed.booster.ui.gamebox.GameBoxActivity;
import com.vellaria.speed.booster.ui.main.HomeActivity;
import com.vellaria.speed.booster.ui.main.OneTapBoostActivity;
import com.vellaria.speed.booster.ui.memory.CleanMemoryActivity;
import com.vellaria.speed.booster.ui.network.NetworkStatsActivity;
import com.vellaria.speed.booster.ui.notificationclean.NotificationAppsActivity;
import com.vellaria.speed.booster.ui.notificationclean.NotificationCleanActivity;
import com.vellaria.speed.booster.ui.security.SimpleCloudScanActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ActivityBindingModule {

    /**
     * A module listed for an activity is visible only inside that activity's child component, so
     * the bindings it holds, such as fragment injectors, are not available to other activities.
     */
    @ContributesAndroidInjector(
            modules = HomeModule.class
    )
    abstract HomeActivity bindHomeActivity();

    @ContributesAndroidInjector(
            modules = OneTapBoostModule.class
    )
    abstract OneTapBoostActivity bindOneTapBoostActivity();

    /**
     * CleanPhotoActivityModule describes this same binding by hand. Map keys must be unique, so
     * only one of the two may reach the same component.
     */
    @ContributesAndroidInjector(
            modules = CleanPhotoModule.class
    )
    abstract CleanPhotoActivity bindCleanPhotoActivity();

    @ContributesAndroidInjector(
            modules = PhotoBrowserModule.class
    )
    abstract PhotoBrowerActivity bindPhotoBrowserActivity();

    @ContributesAndroidInjector(
            modules = AppLockMainModule.class
    )
    abstract AppLockMainActivity bindAppLockMainActivity();

    @ContributesAndroidInjector(
            modules = GameBoosterModule.class
    )
    abstract GameBoosterActivity bindGameBoosterActivity();

    @ContributesAndroidInjector(
            modules = BatteryAnalyzeModule.class
    )
    abstract BatteryAnalyzeActivity bindBatteryAnalyzeActivity();

    @ContributesAndroidInjector(
            modules = AppManagerModule.class
    )
    abstract AppManagerActivity bindAppManagerActivity();

    /**
     * The same uniqueness rule applies here and at CleanMemoryActivity: CleanActivityModule and
     * CleanMemoryActivityModule declare equivalent bindings with the same modules.
     */
    @ContributesAndroidInjector(
            modules = CleanFragmentsModule.class
    )
    abstract CleanActivity bindCleanActivity();

    @ContributesAndroidInjector(
            modules = LargeFileModule.class
    )
    abstract LargeFileActivity bindLargeFileActivity();

    @ContributesAndroidInjector(
            modules = NetworkStatsModule.class
    )
    abstract NetworkStatsActivity bindNetworkStatsActivity();

    @ContributesAndroidInjector(
            modules = NotificationAppsModule.class
    )
    abstract NotificationAppsActivity bindNotificationAppsActivity();

    @ContributesAndroidInjector(
            modules = NotificationCleanModule.class
    )
    abstract NotificationCleanActivity bindNotificationCleanActivity();

    @ContributesAndroidInjector(
            modules = GameBoxModule.class
    )
    abstract GameBoxActivity bindGameBoxActivity();

    @ContributesAndroidInjector(
            modules = CleanMemoryModule.class
    )
    abstract CleanMemoryActivity bindCleanMemoryActivity();


    /**
     * SecurityBindingModule adds the SecurityFragment injector, so that fragment can be injected
     * this way only while this activity hosts it.
     */
    @ContributesAndroidInjector(
            modules = SecurityBindingModule.class
    )
    abstract SimpleCloudScanActivity bindSimpleCloudScanActivity();

    @ContributesAndroidInjector(
            modules = CpuOptimizeModule.class
    )
    abstract CpuOptizedActivity bindCpuOptimizedActivity();

}
