package com.vellaria.speed.booster.model.map;

import com.vellaria.speed.booster.entity.AppStorageInfo;
import com.vellaria.speed.booster.model.InstalledAppModel;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.functions.Function;

/**
 * Turns the package manager's view of an installed app into the model the lists show.
 */
@Singleton
public class AppInfoMapper {

    @Inject
    public AppInfoMapper() {
    }

    /**
     * Label, app info and sizes of an installed app (AppCacheLoader).
     */
    public InstalledAppModel map(AppStorageInfo info) {
        InstalledAppModel model = new InstalledAppModel(info.getPackageName(), info.getLabel());
        model.setApplicationInfo(info.getApplicationInfo());
        model.setPackageLabel(info.getLabel());
        model.setAppSize(info.getApkSize());
        model.setCacheSize(info.getSize());
        model.setTotalSize(info.getTotalSize());
        return model;
    }

    /**
     * Label and app info of a launcher app (LauncherAppScanner).
     */
    public final Function<com.vellaria.speed.booster.task.AppStorageInfo, InstalledAppModel> mapFunction = info -> {
        InstalledAppModel model = new InstalledAppModel(info.getPackageName(), info.getLabel());
        model.setApplicationInfo(info.getApplicationInfo());
        model.setPackageLabel(info.getLabel());
        return model;
    };
}
