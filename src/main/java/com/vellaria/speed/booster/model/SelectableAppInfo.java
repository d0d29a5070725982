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
}
