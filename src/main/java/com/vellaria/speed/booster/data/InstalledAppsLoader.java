/*
 * Lists installed non-system apps that count as games, sorted by their sort key. A package passes
 * when it is not this app's own, not a system app and not in the remove set, and when it is also
 * in the add set, flagged as a game, or declares a Play Games app id in its metadata. The remove
 * check runs before the add check, so a package in both sets is dropped. Labels come from the
 * shared AppPackageStore and are loaded and stored when missing.
 */
package com.vellaria.speed.booster.data;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.executor.ObserveScheduler;
import com.vellaria.speed.booster.executor.SubscribeScheduler;
import com.vellaria.speed.booster.model.InstalledAppModel;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.util.AppPackageStore;

import io.reactivex.Observable;

import javax.inject.Inject;

import java.util.List;
import java.util.Set;

public class InstalledAppsLoader extends RxLoader<List<InstalledAppModel>, Void> {

    private App app;
    private AppPackageStore labelCache;


    @Inject
    InstalledAppsLoader(App app, AppPackageStore labelCache, SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.app = app;
        this.labelCache = labelCache;
    }

    @Override
    Observable<List<InstalledAppModel>> createObservable(Void aVoid) {
        final PackageManager packageManager = app.getPackageManager();
        // The package list and both preference sets are read when createObservable is called, so
        // changes made after that are not seen by this stream.
        final List<PackageInfo> packages = packageManager.getInstalledPackages(PackageManager.GET_META_DATA);
        final Set<String> manualAdd = AppSettings.GameBoostPrefs.getAddList(app);
        final Set<String> manualRemove = AppSettings.GameBoostPrefs.getRemoveList(app);

        return Observable.fromIterable(packages)
                .filter(packageInfo -> !packageInfo.packageName.equals("com.vellaria.anticleaner"))
                .filter(packageInfo -> (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
                // remove from hide list
                .filter(packageInfo -> !manualRemove.contains(packageInfo.packageName))
                // keep manually added apps, apps flagged as games and apps using Play Games services
                .filter(packageInfo -> {
                    // The add set overrides the game flag and metadata checks, but not the system,
                    // own-package or remove filters above.
                    if (manualAdd.contains(packageInfo.packageName)) {
                        return true;
                    }
                    // FLAG_IS_GAME is only checked on Lollipop and later; older devices rely on
                    // the add set or the metadata key.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                            (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_IS_GAME) == ApplicationInfo.FLAG_IS_GAME) {
                        return true;
                    }
                    Bundle metaData = packageInfo.applicationInfo.metaData;
                    // metaData is null for a package with no meta-data entries, which counts as
                    // not a game.
                    return metaData != null && metaData.containsKey("com.google.android.gms.games.APP_ID");
                })
                .map(packageInfo -> {
                    String label = labelCache.getValue(packageInfo.packageName);
                    if (TextUtils.isEmpty(label)) {
                        label = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                        labelCache.putValue(packageInfo.applicationInfo.packageName, label);
                    }
                    // This local shadows the App field within the lambda.
                    InstalledAppModel app = new InstalledAppModel(packageInfo.packageName, label);
                    app.setApplicationInfo(packageInfo.applicationInfo);
                    return app;
                })
                .toSortedList((o1, o2) -> {
                    // When either key is null the pair compares equal, so only entries that both
                    // have keys are ordered against each other.
                    if (o1.getSortKey() != null && o2.getSortKey() != null) {
                        return o1.getSortKey().compareTo(o2.getSortKey());
                    } else {
                        return 0;
                    }
                })
                .toObservable();

    }
}
