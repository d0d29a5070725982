/*
 * Carries one app's identity and sizes to AppInfoMapper. The mapper copies size into the model's
 * cache size, apkSize into its app size and totalSize unchanged. Package name and label are fixed
 * at construction. Every other field stays null or 0 until its setter runs, so a reader cannot
 * tell an unset size from a real zero.
 */
package com.vellaria.speed.booster.entity;

import android.content.pm.ApplicationInfo;

/**
 * Storage figures of one installed app as the package manager reports them (bytes).
 */
public class AppStorageInfo {

    private final String packageName;
    private final String label;
    private ApplicationInfo applicationInfo;
    private String versionName;
    private long lastUpdateTime;
    /**
     * Read by AppInfoMapper as the cache size, not as the app's whole size.
     */
    private long size;
    private long apkSize;
    private long totalSize;

    public AppStorageInfo(String packageName, String label) {
        this.packageName = packageName;
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLabel() {
        return label;
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public void setApplicationInfo(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getApkSize() {
        return apkSize;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
