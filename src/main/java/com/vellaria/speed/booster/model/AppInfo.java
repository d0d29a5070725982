package com.vellaria.speed.booster.model;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * A running app in the battery saver: icon, memory summed over its processes and battery use.
 * Orders by memory, largest first.
 */
public class AppInfo extends SelectableAppInfo implements Comparable<AppInfo> {

    private Drawable icon;
    private long memory;
    private double batteryUsage;

    public AppInfo(String packageName, String appName) {
        super(packageName, appName);
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    /**
     * Memory in bytes.
     */
    public long getMemory() {
        return memory;
    }

    public void setMemory(long memory) {
        this.memory = memory;
    }

    public double getBatteryUsage() {
        return batteryUsage;
    }

    public void setBatteryUsage(double batteryUsage) {
        this.batteryUsage = batteryUsage;
    }

    @Override
    public int compareTo(@NonNull AppInfo another) {
        return Long.compare(another.memory, memory);
    }
}
