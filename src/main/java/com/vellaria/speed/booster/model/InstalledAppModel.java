/*
 * Represents an installed application as a cache item; package and app names come from the parent
 * class. Data, cache, total and app sizes are set by callers and only stored here, and size()
 * reports the total exactly as set, not a sum of the others. The optional ApplicationInfo drives
 * the source-path and system-app checks, each with a fallback when it is absent.
 */
package com.vellaria.speed.booster.model;

import android.content.pm.ApplicationInfo;
import android.os.Environment;

import androidx.annotation.Nullable;

import com.vellaria.speed.booster.model.item.CacheItem;

import java.util.Arrays;
import java.util.List;

public class InstalledAppModel extends SelectableAppInfo implements CacheItem {

    private long dataSize;

    private long cacheSize;

    private long totalSize;

    private String packageLabel;



    /**
     * Null until setApplicationInfo is called; protected so subclasses read it directly.
     */
    @Nullable
    protected ApplicationInfo appInfo;

    public InstalledAppModel(String packageName, String appName) {
        super(packageName, appName);
    }


    @Override
    public void setApplicationInfo(@Nullable ApplicationInfo appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    @Nullable
    public ApplicationInfo getApplicationInfo() {
        return appInfo;
    }

    @Nullable
    @Override
    public ApplicationInfo applicationInfo() {
        return appInfo;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setDataSize(long dataSize) {
        this.dataSize = dataSize;
    }

    public String getSourcePath() {
        // sourceDir is the path of the installed APK. Returns null when there is no
        // ApplicationInfo.
        return appInfo != null ? appInfo.sourceDir : null;
    }

    public long getAppSize() {
        return appSize;
    }

    @Override
    public List<String> filePaths() {
        // The only cleaning path is the app's cache folder under external storage, for example
        // <external>/Android/data/com.example.app/cache. It is built whether or not the folder
        // exists.
        String dataDir = Environment.getExternalStorageDirectory() + "/Android/data/" + packageName + "/cache";
        return Arrays.asList(dataDir);
    }


    public long getTotalSize() {
        return totalSize;
    }

    @Override
    public String getName() {
        return appName;
    }

    @Override
    public long size() {
        return totalSize;
    }

    public long getDataSize() {
        return dataSize;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public String getPackageLabel() {
        return packageLabel;
    }

    public void setPackageLabel(String packageLabel) {
        this.packageLabel = packageLabel;
    }

    /**
     * Without an ApplicationInfo, the app is treated as non-system.
     */
    public boolean isSystemApp() {
        if (appInfo == null) {
            return false;
        }
        return (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }


    private long appSize;

    public void setAppSize(long appSize) {
        this.appSize = appSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }



    @Override
    public int clearType() {
        return CleanType.NONE;
    }

    @Override
    public int getIconDrawable() {
        return android.R.drawable.sym_def_app_icon;
    }
}
