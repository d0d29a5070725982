package com.vellaria.speed.booster.task;

import android.content.pm.ApplicationInfo;

import com.vellaria.speed.booster.rx.filter.PackageFilter;

/**
 * An app with a launcher entry, as LauncherAppScanner builds it: package, label and app info.
 */
public class AppStorageInfo {

    private final String packageName;
    private String label;
    private ApplicationInfo applicationInfo;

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

    public void setLabel(String label) {
        this.label = label;
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public void setApplicationInfo(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    /**
     * Our own and the reserved packages are left out of the list.
     */
    public boolean isExcluded() {
        return packageName == null || !PackageFilter.isAllowedPackage(packageName);
    }
}
