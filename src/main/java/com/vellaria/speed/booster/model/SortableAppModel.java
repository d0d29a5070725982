/*
 * Installed-app model that sorts by app name. It adds a second pair of data and cache sizes and a
 * uid read from the ApplicationInfo.
 */
package com.vellaria.speed.booster.model;

import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;

public class SortableAppModel extends InstalledAppModel implements Comparable<SortableAppModel> {


    public SortableAppModel(String packageName, String appName) {
        super(packageName, appName);
    }

    /**
     * Kept apart from the parent's dataSize and cacheSize; the setters of one pair never touch the
     * other.
     */
    private long dataSize2;
    private long cacheSize2;

    /**
     * Copies only the package name, app name and ApplicationInfo; sizes, label and selection from
     * the source are not carried over.
     */
    public static SortableAppModel  fromInstalledApp(InstalledAppModel appModel) {
        final SortableAppModel model = new SortableAppModel(appModel.packageName, appModel.appName);
        model.setApplicationInfo(appModel.getApplicationInfo());
        return model;
    }

    public void setDataSize2(long dataSize2) {
        this.dataSize2 = dataSize2;
    }

    public void setCacheSize2(long cacheSize2) {
        this.cacheSize2 = cacheSize2;
    }

    public long getDataSize2() {
        return dataSize2;
    }

    public long getCacheSize2() {
        return cacheSize2;
    }

    /**
     * Returns 0 when no ApplicationInfo is set.
     */
    public int getUid() {
        ApplicationInfo info = this.appInfo;
        return info != null ? info.uid : 0;
    }

    @Override
    public int compareTo(@NonNull SortableAppModel another) {
        // The comparison is case-sensitive. A null name sorts before any non-null name; two null names are equal.
        final String name = getAppName();
        final String otherName = another.getAppName();
        if (name == null || otherName == null) {
            return name == null ? (otherName == null ? 0 : -1) : 1;
        }
        return name.compareTo(otherName);
    }
}
