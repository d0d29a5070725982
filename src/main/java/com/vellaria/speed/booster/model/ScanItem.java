/*
 * Describes one scan result with fixed data (title, path, category, summary, extra text, size and
 * modification time) plus mutable checked, hidden and expanded flags. An item is valid only with a
 * non-empty path and a positive size. Deletability excludes files whose parent folder is named
 * ZSecurityBackUp.
 */
package com.vellaria.speed.booster.model;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.File;

public class ScanItem {

    public final String title;
    public final String path;
    public final String category;
    public final String summary;
    public final String extra;
    public final long size;
    public final long lastModified;

    /**
     * transient keeps these out of Java serialization; expanded is not transient and is kept.
     */
    private transient boolean checked;
    private transient boolean hidden;
    private transient ApplicationInfo appInfo;

    private boolean expanded = false;


    public ScanItem(String title, String path, String category, String summary, String extra, long size, long lastModified) {
        this.title = title;
        this.path = path;
        this.category = category;
        this.summary = summary;
        this.extra = extra;
        this.size = size;
        this.lastModified = lastModified;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Example: an item with a path but size 0 is invalid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(path) && size > 0;
    }

    public ApplicationInfo getAppInfo() {
        return appInfo;
    }

    /**
     * Only valid items are checked against the parent folder name; invalid items are reported
     * deletable.
     */
    public boolean isDeletable() {
        if (isValid()) {
            File file = new File(path);
            String parent = file.getParentFile().getName();
            if (parent.equals("ZSecurityBackUp")) {
                return false;
            }
            return true;
        }
        return true;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAppInfo(ApplicationInfo appInfo) {
        this.appInfo = appInfo;
    }

    /**
     * Builds an empty item with every final field null or 0, so isValid is false.
     */
    public ScanItem() {
        title = null;
        path = null;
        category = null;
        summary = null;
        extra = null;
        size = 0;
        lastModified = 0;

    }
}
