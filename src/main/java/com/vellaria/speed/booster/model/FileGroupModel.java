/*
 * Groups several files into one cleanable item whose size is the sum of its parts. One constructor
 * measures each path on disk, and the other merges the paths and reported sizes of existing cache
 * items. In both cases the total is fixed at construction, and groups start selected.
 */
package com.vellaria.speed.booster.model;

import android.content.pm.ApplicationInfo;

import androidx.annotation.Nullable;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.model.item.CacheItem;
import com.vellaria.speed.booster.util.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileGroupModel implements CacheItem {

    public final String name;
    public long totalSize;
    public List<String> filePaths;

    private boolean selected = true;

    /**
     * A null list leaves filePaths null and the total at 0. A path listed twice is measured and
     * counted twice.
     */
    public FileGroupModel(String name, List<String> filePaths) {
        this.name = name;
        this.filePaths = filePaths;
        if (filePaths != null) {
            for (String path : filePaths) {
                File file = new File(path);
                totalSize += AppConstants.getFileSize(file);
            }
        }
    }



    /**
     * Uses each item's size() rather than re-measuring, and a null list gives an empty path list
     * with a total of 0. Example: items of 100 and 250 bytes give 350.
     */
    public FileGroupModel(ArrayList<CacheItem> cacheItems, String name) {
        this.name = name;
        filePaths = new ArrayList<>();
        if (cacheItems != null) {
            for (CacheItem item : cacheItems) {
                filePaths.addAll(item.filePaths());
                totalSize += item.size();
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public long size() {
        return totalSize;
    }

    @Override
    public List<String> filePaths() {
        // Returns the live list, so caller changes affect this group, though totalSize is not
        // updated.
        return filePaths;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void switchSelect() {
        selected = !selected;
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

    @Override
    public int clearType() {
        return CleanType.ONE;
    }
}
