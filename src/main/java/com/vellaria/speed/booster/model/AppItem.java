package com.vellaria.speed.booster.model;

import android.content.pm.ApplicationInfo;

import androidx.annotation.Nullable;

/**
 * An app the virus scan found: name and threat description. Saved as JSON in the prefs, so the
 * ApplicationInfo is transient and looked up again after loading.
 */
public class AppItem implements AppEntry {

    private String packageName;
    private String name;
    private String description;
    private boolean selected;
    @Nullable
    private transient ApplicationInfo applicationInfo;

    public AppItem(String packageName, String name, String description) {
        this.packageName = packageName;
        this.name = name;
        this.description = description;
    }

    /**
     * From one result of the cloud scan: package, app name (the package when unnamed) and the
     * threat name as description.
     */
    public static AppItem fromScanResult(b.h.a.f.b_2 result) {
        String appName = result.getAppName();
        return new AppItem(result.h(), appName == null || appName.isEmpty() ? result.h() : appName,
                result.getVirusName());
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Nullable
    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public void setApplicationInfo(@Nullable ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }
}
