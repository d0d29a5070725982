/*
 * Represents one junk file or folder as a cache item, with a clean type chosen by the caller. Its
 * size is measured once in the constructor, so later changes on disk are not reflected. Selection
 * is fixed: isSelected always answers false and both setters do nothing.
 */
package com.vellaria.speed.booster.model;

import android.content.pm.ApplicationInfo;

import androidx.annotation.Nullable;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.model.item.CacheItem;
import com.vellaria.speed.booster.util.AppConstants;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class JunkFileModel implements CacheItem {

    @CleanType
    public final int clearTypeValue;

    private String path;

    private long size;


    public JunkFileModel(@CleanType int clearTypeValue, String path) {
        this.clearTypeValue = clearTypeValue;
        this.path = path;
        size = AppConstants.getFileSize(new File(path));
    }

    @Override
    @CleanType
    public int clearType() {
        return clearTypeValue;
    }

    @Override
    public String getName() {
        // The full path doubles as the display name.
        return path;
    }

    @Override
    public long size() {
        return size;
    }

    @Override
    public List<String> filePaths() {
        return Collections.singletonList(path);
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public void setSelected(boolean isSelected) {
        // no-op
    }

    @Override
    public void switchSelect() {
        // no-op
    }

    @Override
    public int getIconDrawable() {
        return R.drawable.ico_junk_finder;
    }

    @Nullable
    @Override
    public ApplicationInfo applicationInfo() {
        return null;
    }
}
