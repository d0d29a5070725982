/*
 * Base of the app models: the package name and label come from the constructor, and only the label
 * can change later. The ApplicationInfo is attached separately once it has been looked up.
 */
package com.vellaria.speed.booster.model;

import android.content.pm.ApplicationInfo;

import androidx.annotation.Nullable;

/**
 * An app: package name, label and (once loaded) its ApplicationInfo.
 */
public class BaseAppInfo implements AppEntry {

    protected String packageName;
    protected String appName;
    /**
     * Marked transient so serializers that honour the modifier skip it. It is null until
     * setApplicationInfo runs, so callers must check before use.
     */
    @Nullable
    protected transient ApplicationInfo applicationInfo;

    public BaseAppInfo(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    @Nullable
    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public void setApplicationInfo(@Nullable ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }
}
