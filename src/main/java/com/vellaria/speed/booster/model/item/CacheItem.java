package com.vellaria.speed.booster.model.item;

import android.content.pm.ApplicationInfo;

import androidx.annotation.Nullable;

import com.vellaria.speed.booster.model.CleanType;

import java.util.List;

/**
 * One finding of the junk scan (an app's cache, an ad folder, a temp/log/empty file group, an
 * obsolete APK, a large file) that the user can select and clean.
 */
public interface CacheItem {

    String getName();

    /**
     * Bytes freed by cleaning this item.
     */
    long size();

    /**
     * Paths deleted when the item is cleaned.
     */
    List<String> filePaths();

    @CleanType
    int clearType();

    int getIconDrawable();

    @Nullable
    ApplicationInfo applicationInfo();

    boolean isSelected();

    void setSelected(boolean selected);

    void switchSelect();
}
