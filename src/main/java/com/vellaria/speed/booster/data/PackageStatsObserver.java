/*
 * Takes the package manager's size callback for one package and turns it into at most one
 * AppStorageInfo on the given emitter, then completes it. Through the outer reference it uses the
 * loader's package manager and shared store, measuring and storing the apk size and loading and
 * storing the label when the store has none. Here size holds the cache bytes, while total size
 * adds cache, data and code bytes.
 */
package com.vellaria.speed.booster.data;

import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.RemoteException;
import android.text.TextUtils;

import com.vellaria.speed.booster.entity.AppStorageInfo;
import com.vellaria.speed.booster.util.ObjectUtils;

import io.reactivex.ObservableEmitter;

import java.io.File;

class PackageStatsObserver extends IPackageStatsObserver.Stub {
    final AppCacheLoader outer;
    final ObservableEmitter emitter;
    final String packageName;

    PackageStatsObserver(AppCacheLoader outer, ObservableEmitter emitter, String packageName) {
        this.outer = outer;
        this.emitter = emitter;
        this.packageName = packageName;
    }

    @Override
    public void onGetStatsCompleted(PackageStats stats, boolean b) throws RemoteException {
        // A disposed emitter returns before anything else, without completing.
        if (emitter.isDisposed()) {
            return;
        }
        if (stats != null) {
            // Stats for another package are ignored, and the emitter still completes.
            if (ObjectUtils.equals(stats.packageName, packageName)) {
                try {
                    final PackageInfo packageInfo = outer.packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
                    long apkSize = outer.sizeCache.getApkSize(packageInfo.packageName);
                    if (apkSize == 0L) {
                        apkSize = new File(packageInfo.applicationInfo.sourceDir).length();
                        outer.sizeCache.setApkSize(packageInfo.packageName, apkSize);
                    }
                    // A zero apk size, meaning an unreadable or missing file, emits nothing.
                    if (apkSize > 0) {
                        String label = outer.sizeCache.getValue(stats.packageName);
                        final ApplicationInfo applicationInfo = outer.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                        if (TextUtils.isEmpty(label)) {
                            label = applicationInfo.loadLabel(outer.packageManager).toString();
                            outer.sizeCache.putValue(stats.packageName, label);
                        }
                        AppStorageInfo source = new AppStorageInfo(packageName, label);
                        source.setLastUpdateTime(packageInfo.lastUpdateTime);
                        source.setVersionName(packageInfo.versionName);
                        source.setApplicationInfo(applicationInfo);
                        source.setApkSize(apkSize);
                        source.setSize(stats.cacheSize);
                        // For example, 2 MB cache + 10 MB data + 30 MB code gives a total of 42
                        // MB.
                        source.setTotalSize(stats.cacheSize + stats.dataSize + stats.codeSize);
                        emitter.onNext(source);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs on every path past the disposal check, so each observer completes its stream
        // exactly once.
        emitter.onComplete();
    }
}
