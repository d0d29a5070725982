/*
 * Runs as an RxLoader. scanInstalledApps hands the observer to execute, and createObservable wraps
 * the package walk in fromCallable, so the whole list is built before its single emission. For
 * each candidate package, loadCacheSize picks the path for the API level. Any failure on either
 * path becomes a size of 0, which drops that app instead of stopping the scan. Before O, the walk
 * blocks its thread on a latch once per package.
 */
package com.vellaria.speed.booster.data;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.executor.ObserveScheduler;
import com.vellaria.speed.booster.executor.SubscribeScheduler;
import com.vellaria.speed.booster.model.InstalledAppModel;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Finds the cache of every installed non-system app (ours excluded) and delivers the apps that
 * hold any, as one list of selected InstalledAppModel whose size is the cache size. From O on the
 * sizes come from StorageStatsManager (usage access), before O from the hidden
 * getPackageSizeInfo.
 */
public class CleanManager extends RxLoader<List<InstalledAppModel>, Void> {

    /**
     * Longest wait for one package's stats before O; at 2000 ms, 50 packages that never answer
     * could hold the scan for up to 100 s.
     */
    private static final long STATS_TIMEOUT_MS = 2000L;

    private final App app;
    private final PackageManager packageManager;

    @Inject
    CleanManager(App app, SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.app = app;
        // Taken once from the application, so the callable reuses it for every package.
        this.packageManager = app.getPackageManager();
    }

    public void scanInstalledApps(DisposableObserver<List<InstalledAppModel>> observer, Void params) {
        // params is ignored by createObservable, so null is fine.
        execute(observer, params);
    }

    @Override
    Observable<List<InstalledAppModel>> createObservable(Void unused) {
        // fromCallable runs the loop only at subscription and emits the finished list once; an
        // exception escaping the loop reaches the observer as an error.
        return Observable.fromCallable(() -> {
            List<InstalledAppModel> result = new ArrayList<>();
            for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                // Both the name and the app info are dereferenced below, so entries missing either
                // are skipped.
                if (packageInfo.packageName == null || applicationInfo == null) {
                    continue;
                }
                // Drops apps with the system flag and this app itself, so its own cache is never
                // listed.
                if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                        || packageInfo.packageName.equals(app.getPackageName())) {
                    continue;
                }
                long cacheSize = loadCacheSize(applicationInfo);
                // Zero covers both an empty cache and a failed lookup, so apps whose size could
                // not be read are dropped instead of shown with 0 bytes.
                if (cacheSize <= 0) {
                    continue;
                }
                InstalledAppModel model = new InstalledAppModel(packageInfo.packageName,
                        applicationInfo.loadLabel(packageManager).toString());
                model.setApplicationInfo(applicationInfo);
                model.setCacheSize(cacheSize);
                // Total is set equal to the cache size, so the item reports cache bytes only;
                // every item starts selected.
                model.setTotalSize(cacheSize);
                model.setSelected(true);
                result.add(model);
            }
            return result;
        });
    }

    private long loadCacheSize(ApplicationInfo applicationInfo) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                StorageStatsManager storageStatsManager = (StorageStatsManager) app.getSystemService(Context.STORAGE_STATS_SERVICE);
                // queryStatsForUid reports per uid, so packages sharing a uid each get the same
                // combined cache figure.
                StorageStats stats = storageStatsManager.queryStatsForUid(applicationInfo.storageUuid, applicationInfo.uid);
                return stats.getCacheBytes();
            }
            return loadCacheSizeBelowO(applicationInfo.packageName);
        } catch (Exception e) {
            // no usage access, or the package went away
            return 0;
        }
    }

    /**
     * Calls the hidden getPackageSizeInfo by reflection and waits for its binder callback; the
     * one-element array carries the result out of the anonymous observer.
     */
    private long loadCacheSizeBelowO(String packageName) throws Exception {
        Method method = packageManager.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
        final long[] size = new long[1];
        final CountDownLatch latch = new CountDownLatch(1);
        method.invoke(packageManager, packageName, new IPackageStatsObserver.Stub() {
            @Override
            public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
                if (succeeded && stats != null) {
                    // Internal and external cache are added: 3 MB plus 1 MB gives 4 MB. When the
                    // call fails the slot stays 0.
                    size[0] = stats.cacheSize + stats.externalCacheSize;
                }
                // Counted down on every callback, success or not, so the wait ends as soon as an
                // answer arrives.
                latch.countDown();
            }
        });
        // The await result is not checked: on timeout the method returns what the slot holds,
        // normally 0, and the package is skipped.
        latch.await(STATS_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        return size[0];
    }
}
