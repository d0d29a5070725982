package com.vellaria.speed.booster.model;

/**
 * A running app with the memory its processes hold (memory boost and CPU cooler lists).
 */
public class RunningAppInfo extends SelectableAppInfo {

    private long memory;

    public RunningAppInfo(String packageName, String appName) {
        super(packageName, appName);
    }

    public String getName() {
        return appName;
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

    /**
     * The size shown and freed for this app: its memory in bytes.
     */
    public long getSize() {
        return memory;
    }
}
