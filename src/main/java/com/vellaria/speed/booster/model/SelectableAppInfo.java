package com.vellaria.speed.booster.model;

/**
 * An app the user can tick in a list.
 */
public class SelectableAppInfo extends BaseAppInfo {

    protected boolean selected;

    public SelectableAppInfo(String packageName, String appName) {
        super(packageName, appName);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void switchSelect() {
        selected = !selected;
    }

    /**
     * Key of the alphabetical order of app lists: the label in lower case, null without a label.
     */
    public String getSortKey() {
        return appName == null ? null : appName.toLowerCase(java.util.Locale.ROOT);
    }
}
