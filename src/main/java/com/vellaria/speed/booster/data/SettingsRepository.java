package com.vellaria.speed.booster.data;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.executor.ObserveScheduler;
import com.vellaria.speed.booster.executor.SubscribeScheduler;
import com.vellaria.speed.booster.model.ApkInfoModel;
import com.vellaria.speed.booster.model.CleanType;
import com.vellaria.speed.booster.model.FileGroupModel;
import com.vellaria.speed.booster.model.JunkFileModel;
import com.vellaria.speed.booster.model.item.CacheItem;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The junk-file scan of the external storage. It emits one CacheItem per finding and then
 * completes:
 * <ul>
 * <li>0, obsolete APK: an .apk file whose package is installed at the same or a newer version, or
 * which cannot be read as a package;</li>
 * <li>20, log file: a file ending in .log;</li>
 * <li>21, temporary file: a file ending in .tmp or .temp, or any file below a folder named tmp,
 * temp, .tmp or .temp;</li>
 * <li>23, empty: a file of length 0 (but .nomedia, which hides a folder from the gallery), or a
 * folder below the top level with nothing in it;</li>
 * <li>22, residual: a folder in Android/data or Android/obb whose app is no longer installed;</li>
 * <li>1, ad cache: a cache folder of an ad SDK ({@link #AD_CACHE_FOLDERS}) holding any bytes, one
 * item per folder, followed by one empty item that ends the ad-cache results.</li>
 * </ul>
 * Android/data and Android/obb are only looked at for residual and ad-cache folders.
 */
public class SettingsRepository extends RxLoader<CacheItem, Void> {

    /**
     * Folder names that the common ad SDKs use for their cached creatives.
     */
    static final List<String> AD_CACHE_FOLDERS = Arrays.asList(
            "adcache", ".adcache", "ad_cache", "ads_cache", "admob", "UnityAdsCache", "vungle_cache",
            ".vungle", "applovin", "mbridge", "pangle_cache");

    private static final int MAX_DEPTH = 12;

    private final App app;
    private final PackageManager packageManager;

    @Inject
    SettingsRepository(App app, SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.app = app;
        this.packageManager = app.getPackageManager();
    }

    public void scanFiles(DisposableObserver<CacheItem> observer, Void params) {
        execute(observer, params);
    }

    @Override
    Observable<CacheItem> createObservable(Void unused) {
        return Observable.create(emitter -> {
            File root = Environment.getExternalStorageDirectory();
            if (root != null && root.canRead()) {
                File androidDir = new File(root, "Android");
                walk(root, androidDir, 0, false, emitter);
                scanResidual(new File(androidDir, "data"), emitter);
                scanResidual(new File(androidDir, "obb"), emitter);
                scanAdCache(root, emitter);
            }
            if (!emitter.isDisposed()) {
                // ends the ad-cache results
                emitter.onNext(new FileGroupModel("", new ArrayList<>()));
                emitter.onComplete();
            }
        });
    }

    /**
     * Returns true when the folder held nothing at all. Empty folders at the top of the storage
     * (Download, Music...) are kept.
     */
    private boolean walk(File dir, File androidDir, int depth, boolean inTempFolder, ObservableEmitter<CacheItem> emitter) {
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            return files != null;
        }
        boolean tempDir = inTempFolder || isTempFolder(dir.getName());
        for (File file : files) {
            if (emitter.isDisposed()) {
                return false;
            }
            if (file.isDirectory()) {
                if (file.equals(androidDir) || depth >= MAX_DEPTH) {
                    continue;
                }
                if (walk(file, androidDir, depth + 1, tempDir, emitter) && depth > 0) {
                    emitter.onNext(new JunkFileModel(CleanType.TWENTY_THREE, file.getAbsolutePath()));
                }
                continue;
            }
            String name = file.getName().toLowerCase(Locale.US);
            String path = file.getAbsolutePath();
            if (file.length() == 0 && !name.equals(".nomedia")) {
                emitter.onNext(new JunkFileModel(CleanType.TWENTY_THREE, path));
            } else if (name.endsWith(".apk")) {
                if (isObsoleteApk(path)) {
                    emitter.onNext(createApkItem(path));
                }
            } else if (name.endsWith(".log")) {
                emitter.onNext(new JunkFileModel(CleanType.TWENTY, path));
            } else if (tempDir || name.endsWith(".tmp") || name.endsWith(".temp")) {
                emitter.onNext(new JunkFileModel(CleanType.TWENTY_ONE, path));
            }
        }
        return false;
    }

    private static boolean isTempFolder(String name) {
        String lower = name.toLowerCase(Locale.US);
        return lower.equals("tmp") || lower.equals("temp") || lower.equals(".tmp") || lower.equals(".temp");
    }

    private boolean isObsoleteApk(String path) {
        PackageInfo archive = packageManager.getPackageArchiveInfo(path, 0);
        if (archive == null) {
            // not a readable package
            return true;
        }
        try {
            PackageInfo installed = packageManager.getPackageInfo(archive.packageName, 0);
            return versionCode(installed) >= versionCode(archive);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    private static long versionCode(PackageInfo info) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
    }

    private ApkInfoModel createApkItem(String path) {
        PackageInfo archive = packageManager.getPackageArchiveInfo(path, 0);
        if (archive == null || archive.applicationInfo == null) {
            return new ApkInfoModel(path, null);
        }
        // lets the package manager load the icon and label from the file
        archive.applicationInfo.sourceDir = path;
        archive.applicationInfo.publicSourceDir = path;
        ApkInfoModel model = new ApkInfoModel(path, archive.applicationInfo);
        model.setPackageName(archive.packageName);
        return model;
    }

    /**
     * Each folder of Android/data or Android/obb belongs to the package it is named after.
     */
    private void scanResidual(File dir, ObservableEmitter<CacheItem> emitter) {
        File[] folders = dir.listFiles();
        if (folders == null) {
            return;
        }
        for (File folder : folders) {
            if (emitter.isDisposed()) {
                return;
            }
            if (!folder.isDirectory() || isInstalled(folder.getName())) {
                continue;
            }
            emitter.onNext(new JunkFileModel(CleanType.TWENTY_TWO, folder.getAbsolutePath()));
        }
    }

    private boolean isInstalled(String packageName) {
        if (packageName.equals(app.getPackageName())) {
            return true;
        }
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Looks for the ad-cache folders at the top of the storage and in the files and cache folders
     * of each installed app.
     */
    private void scanAdCache(File root, ObservableEmitter<CacheItem> emitter) {
        List<File> places = new ArrayList<>();
        places.add(root);
        File[] appDirs = new File(root, "Android/data").listFiles();
        if (appDirs != null) {
            for (File appDir : appDirs) {
                if (!isInstalled(appDir.getName())) {
                    // counted as residual already
                    continue;
                }
                places.add(new File(appDir, "files"));
                places.add(new File(appDir, "cache"));
            }
        }
        Set<String> seen = new HashSet<>();
        for (File place : places) {
            for (String folderName : AD_CACHE_FOLDERS) {
                if (emitter.isDisposed()) {
                    return;
                }
                File folder = new File(place, folderName);
                if (!folder.isDirectory() || !seen.add(folder.getAbsolutePath())) {
                    continue;
                }
                FileGroupModel item = new FileGroupModel(folderName, Collections.singletonList(folder.getAbsolutePath()));
                if (item.size() > 0) {
                    emitter.onNext(item);
                }
            }
        }
    }
}
