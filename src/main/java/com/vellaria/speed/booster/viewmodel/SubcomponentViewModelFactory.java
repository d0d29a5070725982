/*
 * The constructor fills a table of twenty creators, and every create call looks up that table.
 * Nothing is built until create runs, and each call invokes the subcomponent method anew, leaving
 * reuse to the ViewModelProvider. An exact class match wins; otherwise the entries are scanned for
 * a registered subclass, and HashMap iteration order decides which one is used when several match.
 * Unknown classes raise IllegalArgumentException, and exceptions from a creator come back wrapped
 * in RuntimeException.
 */
package com.vellaria.speed.booster.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vellaria.speed.booster.di.ViewModelSubcomponent;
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

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * ViewModelProvider.Factory over ViewModelSubcomponent: each view model class maps to the
 * subcomponent method that builds it. A class not in the map is served by the first mapped class
 * it is assignable from.
 */
public class SubcomponentViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Keyed by the exact view model class; the values are method references, so the subcomponent
     * is only called when create runs.
     */
    private final Map<Class<?>, Callable<? extends ViewModel>> creators = new HashMap<>();

    /**
     * Several keys are served by differently named methods, e.g. VirusScanViewModel by
     * securityViewModel, BoostViewModel by mainViewModel and HomeViewModel by oneTapViewModel.
     * AppLockViewModel and ApplockViewModel are two distinct keys. Keep each class paired with its
     * own method when adding one.
     */
    public SubcomponentViewModelFactory(ViewModelSubcomponent viewModelSubcomponent) {
        creators.put(BatteryViewModel.class, viewModelSubcomponent::batteryViewModel);
        creators.put(NotificationCleanViewModel.class, viewModelSubcomponent::notificationCleanViewModel);
        creators.put(HomeScreenViewModel.class, viewModelSubcomponent::homeScreenViewModel);
        creators.put(PhotoCleanViewModel.class, viewModelSubcomponent::photoCleanViewModel);
        creators.put(FeatureViewModel.class, viewModelSubcomponent::featureViewModel);
        creators.put(AppLockViewModel.class, viewModelSubcomponent::appLockViewModel);
        creators.put(BatteryDetailViewModel.class, viewModelSubcomponent::batteryDetailViewModel);
        creators.put(VirusScanViewModel.class, viewModelSubcomponent::securityViewModel);
        creators.put(CleanViewModel.class, viewModelSubcomponent::cleanViewModel);
        creators.put(AppManagerViewModel.class, viewModelSubcomponent::appManagerViewModel);
        creators.put(GameBoxViewModel.class, viewModelSubcomponent::gameBoxViewModel);
        creators.put(NotificationAppsViewModel.class, viewModelSubcomponent::notificationAppsViewModel);
        creators.put(BatteryAnalyzeViewModel.class, viewModelSubcomponent::batteryAnalyzeViewModel);
        creators.put(BoostViewModel.class, viewModelSubcomponent::mainViewModel);
        creators.put(MemoryViewModel.class, viewModelSubcomponent::memoryViewModel);
        creators.put(ApplockViewModel.class, viewModelSubcomponent::applockViewModel);
        creators.put(NetworkViewModel.class, viewModelSubcomponent::networkViewModel);
        creators.put(CpuScanViewModel.class, viewModelSubcomponent::cpuViewModel);
        creators.put(HomeViewModel.class, viewModelSubcomponent::oneTapViewModel);
        creators.put(GameBoosterViewModel.class, viewModelSubcomponent::gameBoosterViewModel);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Fast path for a class registered as it is.
        Callable<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            for (Map.Entry<Class<?>, Callable<? extends ViewModel>> entry : creators.entrySet()) {
                // True when the registered class is the requested type or a subtype of it, e.g.
                // asking for ViewModel itself matches whichever entry the iteration reaches first.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            // The cast holds as long as each creator returns an instance of its key class.
            return (T) creator.call();
        } catch (Exception e) {
            // Callable.call declares Exception, which create cannot throw, so it is wrapped
            // unchecked.
            throw new RuntimeException(e);
        }
    }
}
