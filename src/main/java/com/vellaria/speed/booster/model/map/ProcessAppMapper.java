/*
 * Exposes map as the RxJava Function mapFunction, so a stream of MemoryTaskProcess values can be
 * mapped straight to AppInfo. The injected App supplies the PackageManager used to load icons.
 */
package com.vellaria.speed.booster.model.map;

import android.content.pm.ApplicationInfo;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.model.AppInfo;
import com.vellaria.speed.booster.task.MemoryTaskProcess;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.functions.Function;

/**
 * A running app with its icon and memory as the battery saver lists it. New entries start
 * selected.
 */
@Singleton
public class ProcessAppMapper {

    private final App app;

    public final Function<MemoryTaskProcess, AppInfo> mapFunction;

    @Inject
    public ProcessAppMapper(App app) {
        this.app = app;
        this.mapFunction = this::map;
    }

    private AppInfo map(MemoryTaskProcess process) {
        // Falls back to the package name when the process has no label, so the entry gets that
        // name instead of a null one.
        String label = process.getLabel() != null ? process.getLabel() : process.getPackageName();
        AppInfo appInfo = new AppInfo(process.getPackageName(), label);
        ApplicationInfo applicationInfo = process.getApplicationInfo();
        appInfo.setApplicationInfo(applicationInfo);
        // Without an ApplicationInfo no icon can be loaded, so the icon stays null.
        if (applicationInfo != null) {
            appInfo.setIcon(applicationInfo.loadIcon(app.getPackageManager()));
        }
        appInfo.setMemory(process.getMemoryUsage());
        appInfo.setSelected(true);
        return appInfo;
    }
}
