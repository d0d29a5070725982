/*
 * Builds the list of user-installed apps as InstalledAppModel entries, each with a label and apk
 * size that come from the shared AppPackageStore when it has them and are loaded or measured when
 * it does not. createObservable streams the installed packages through a filter, a dedupe by
 * package name, a map into AppStorageInfo and a map through AppInfoMapper, then gathers them into
 * one list, with threading supplied by RxLoader.execute. Two private helpers build one
 * AppStorageInfo with storage figures for a single package: one through StorageStatsManager on API
 * 26 and up, the other through the reflected size call, whose callback PackageStatsObserver
 * handles.
 */
package com.vellaria.speed.booster.data;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.entity.AppStorageInfo;
import com.vellaria.speed.booster.executor.ObserveScheduler;
import com.vellaria.speed.booster.executor.SubscribeScheduler;
import com.vellaria.speed.booster.model.InstalledAppModel;
import com.vellaria.speed.booster.model.map.AppInfoMapper;
import com.vellaria.speed.booster.util.AppPackageStore;

import io.reactivex.Observable;

import javax.inject.Inject;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

public class AppCacheLoader extends RxLoader<List<InstalledAppModel>, Void> {

    /**
     * Package-private, like packageManager, because PackageStatsObserver reads both through its
     * outer reference; it holds apk sizes and labels, both keyed by package name.
     */
    AppPackageStore sizeCache;
    private AppInfoMapper appInfoMapper;
    final PackageManager packageManager;
    /**
     * Null when the lookup in the constructor threw NoSuchMethodException.
     */
    private Method packageSizeMethod;
    private App app;

    @Inject
    AppCacheLoader(App app, AppPackageStore sizeCache, AppInfoMapper appInfoMapper, SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.app = app;
        this.appInfoMapper = appInfoMapper;
        this.sizeCache = sizeCache;
        packageManager = app.getPackageManager();
        // hidden API, looked up by reflection
        try {
            packageSizeMethod = packageManager.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
        } catch (NoSuchMethodException e) {
            // The failure is only logged, so construction still succeeds with packageSizeMethod
            // left null.
            e.printStackTrace();
        }
    }

    @RequiresApi(api = 26)
    private Observable<AppStorageInfo> loadStorageInfo(String pkg) {
        // The service is fetched when this method is called, before anything subscribes.
        final StorageStatsManager storageStatsManager = (StorageStatsManager) app.getSystemService(Context.STORAGE_STATS_SERVICE);
        return Observable.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }

            // These lookups sit outside the try, so an unknown package throws
            // NameNotFoundException out of the create lambda and the stream ends with onError
            // instead of a logged trace.
            final PackageInfo packageInfo = packageManager.getPackageInfo(pkg, PackageManager.GET_META_DATA);
            final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(pkg, PackageManager.GET_META_DATA);
            try {
                long apkSize = sizeCache.getApkSize(packageInfo.packageName);
                // Zero in the store means not yet measured, so the apk file length is read and
                // stored; a missing file reports length 0, which stays unmeasured and keeps the
                // entry from being emitted.
                if (apkSize == 0L) {
                    apkSize = new File(packageInfo.applicationInfo.sourceDir).length();
                    sizeCache.setApkSize(packageInfo.packageName, apkSize);
                }
                final StorageStats storageStats = storageStatsManager.queryStatsForUid(applicationInfo.storageUuid, applicationInfo.uid);
                if (apkSize > 0) {
                    AppStorageInfo source = new AppStorageInfo(pkg, applicationInfo.loadLabel(packageManager).toString());
                    source.setLastUpdateTime(packageInfo.lastUpdateTime);
                    source.setVersionName(packageInfo.versionName);
                    source.setApplicationInfo(applicationInfo);
                    source.setSize(storageStats.getAppBytes());
                    source.setApkSize(apkSize);
                    // Size is app bytes alone, while total adds cache and data: 5 MB cache + 20 MB
                    // data + 40 MB app gives a total of 65 MB.
                    source.setTotalSize(storageStats.getCacheBytes()+storageStats.getDataBytes()+storageStats.getAppBytes());
                    emitter.onNext(source);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after success and after a logged exception alike, so each subscription
            // yields at most one item and then completes.
            emitter.onComplete();
        });
    }

    @Override
    Observable<List<InstalledAppModel>> createObservable(Void unused) {
        // This local shadows the field; both come from the same App.
        final PackageManager packageManager = app.getPackageManager();


        // getInstalledPackages runs when createObservable is called, on the caller's thread, not
        // on the subscribe scheduler; the later distinct keeps only the first PackageInfo seen for
        // each name.
        return Observable.fromIterable(packageManager.getInstalledPackages(PackageManager.GET_META_DATA))
                .filter(packageInfo -> {
                    final String packageName = packageInfo.packageName;
                    if (packageName == null) {
                        return false;
                    }
                    // System apps are dropped, and the next line drops this app's own package.
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                        return false;
                    }
                    return !packageName.equals("com.vellaria.anticleaner");
                })
                .distinct(packageInfo -> packageInfo.packageName)
                .map(packageInfo -> {
                    long apkSize = sizeCache.getApkSize(packageInfo.packageName);
                    if (apkSize == 0L) {
                        apkSize = new File(packageInfo.applicationInfo.sourceDir).length();
                        sizeCache.setApkSize(packageInfo.packageName, apkSize);
                    }
                    // Labels share the size store; an empty or missing label is loaded from the
                    // package manager and written back.
                    String label = sizeCache.getValue(packageInfo.packageName);
                    if (TextUtils.isEmpty(label)) {
                        label = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                        sizeCache.putValue(packageInfo.packageName, label);
                    }
                    AppStorageInfo appStorageInfo = new AppStorageInfo(packageInfo.packageName, label);
                    appStorageInfo.setLastUpdateTime(packageInfo.lastUpdateTime);
                    appStorageInfo.setVersionName(packageInfo.versionName);
                    appStorageInfo.setApplicationInfo(packageInfo.applicationInfo);
                    appStorageInfo.setApkSize(apkSize);
                    return appStorageInfo;
                })
                .map(appStorageInfo -> {
                    final InstalledAppModel appModel = appInfoMapper.map(appStorageInfo);
                    // Every entry starts unselected, whatever the mapper produced.
                    appModel.setSelected(false);
                    return appModel;
                })
                .toList()
                .toObservable();
    }

    private Observable<AppStorageInfo> loadPackageStats(String pkg) {
        // Without the reflected method this returns Observable.O() and never calls into the package
        // manager.
        if (packageSizeMethod == null) {
            return Observable.empty();
        }

        // The observer both emits and completes from the package manager's callback; this lambda
        // completes nothing, so the stream stays open until that callback arrives.
        return Observable.create(emitter -> packageSizeMethod.invoke(packageManager, pkg, new PackageStatsObserver(AppCacheLoader.this, emitter, pkg)));
    }
}
