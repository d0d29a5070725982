package com.vellaria.speed.booster.model;

/**
 * An app with a launcher entry, offered in the app-lock list; preferred apps are listed first.
 */
public class LauncherAppInfo {

    public String packageName;
    public String label;
    public boolean preferred;
}
