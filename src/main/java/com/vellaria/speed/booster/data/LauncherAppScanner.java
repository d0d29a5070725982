/*
 * Lists packages that own a launcher activity and emits each as a SortableAppModel. A
 * PackageManager query for MAIN/LAUNCHER activities supplies the package names, and duplicates are
 * removed. Each name then gets a label through a lookup that reads from and fills the
 * AppPackageStore cache. Excluded entries are dropped, and the rest go through the injected
 * mapper. The two schedulers are passed on to RxLoader.
 */
package com.vellaria.speed.booster.data;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.model.InstalledAppModel;
import com.vellaria.speed.booster.model.SortableAppModel;
import com.vellaria.speed.booster.model.map.AppInfoMapper;
import com.vellaria.speed.booster.task.AppStorageInfo;
import com.vellaria.speed.booster.util.AppPackageStore;
import com.vellaria.speed.booster.util.ObjectUtils;
import com.vellaria.speed.booster.executor.ObserveScheduler;
import com.vellaria.speed.booster.executor.SubscribeScheduler;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.List;

/**
 *  DataManager to provide launcher apps' info
 *
 */

public class LauncherAppScanner extends RxLoader<SortableAppModel,Void> {


    /**
     * Taken from the application once, in the constructor, and used by both the query and
     * labelFunction.
     */
    private final PackageManager packageManager;
    private App app;
    private AppInfoMapper mapper;
    private AppPackageStore appPackageStore;



    @Inject
    LauncherAppScanner(App app, AppPackageStore appPackageStore, AppInfoMapper mapper, SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.app =app;
        this.appPackageStore = appPackageStore;
        this.mapper = mapper;
        this.packageManager = app.getPackageManager();
    }

    @Override
    Observable<SortableAppModel> createObservable(Void param) {

        // A null data URI, so the match depends only on the action and the category.
        Intent appIntent = new Intent(Intent.ACTION_MAIN, null);
        appIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> result = packageManager.queryIntentActivities(appIntent, 0);
        List<String> packages = new ArrayList<>();
        for(ResolveInfo info : result) {
            final String packageName = info.activityInfo.packageName;
            // A package with several launcher activities produces several ResolveInfo entries.
            // This check keeps only its first occurrence, using a linear contains on the list.
            if (packageName != null && !packages.contains(packageName)) {
                packages.add(info.activityInfo.packageName);
            }
        }
        // Drops one fixed package name before any label lookup is spent on it.
        return Observable.fromIterable(packages)
                .filter(packageName -> !ObjectUtils.isEqual(packageName, "com.vellaria.anticleaner"))

                .map(labelFunction)
                .filter(app -> !app.isExcluded())
                .map(mapper.mapFunction)
                .map(SortableAppModel::fromInstalledApp);

    }

    /**
     * load app info from PackageManager
     */
    private Function<String,AppStorageInfo> labelFunction = new Function<String, AppStorageInfo>() {
        @Override
        public AppStorageInfo apply(String packageName) {
            // Built with the package name and a null label before the lookup. If the package has
            // gone, it is still returned with no label or ApplicationInfo and continues to the
            // exclusion filter and the mapper.
            AppStorageInfo appStorageInfo = new AppStorageInfo(packageName, null);
            try {
                ApplicationInfo app = packageManager.getApplicationInfo(packageName, 128);

                // The cached label is used first. loadLabel runs only on a miss, and its result is
                // stored so later scans skip it.
                String label = appPackageStore.getValue(packageName);

                if (TextUtils.isEmpty(label)) {

                    label = app.loadLabel(packageManager).toString();

                    appPackageStore.putValue(packageName, label);
                }

                appStorageInfo.setLabel(label);
                appStorageInfo.setApplicationInfo(app);
            } catch (PackageManager.NameNotFoundException e) {
                // A package removed between the query and this lookup ends up here. The error is
                // only printed, and the bare object is returned.
                e.printStackTrace();
            }

            return appStorageInfo;
        }
    };


}
