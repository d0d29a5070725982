/*
 * Wraps a TaskProcess and forwards package, label, pids and app info to it. It keeps its own
 * memory figure, which starts from the wrapped process's memory and can be overwritten.
 */
package com.vellaria.speed.booster.task;

import android.content.pm.ApplicationInfo;

import java.util.List;

/**
 * A TaskProcess with the memory usage that ProcessScanner sums over its processes.
 */
public class MemoryTaskProcess {

    private final TaskProcess process;
    private long memoryUsage;

    public MemoryTaskProcess(TaskProcess process) {
        this.process = process;
        // The value is read once here, so later setMemory calls on the TaskProcess do not change
        // memoryUsage, and setMemoryUsage does not write back to it.
        this.memoryUsage = process.getMemory();
    }

    public String getPackageName() {
        return process.getPackageName();
    }

    public String getLabel() {
        return process.getLabel();
    }

    public List<Integer> getPids() {
        return process.getPids();
    }

    public ApplicationInfo getApplicationInfo() {
        return process.getApplicationInfo();
    }

    public long getMemoryUsage() {
        return memoryUsage;
    }

    public void setMemoryUsage(long memoryUsage) {
        this.memoryUsage = memoryUsage;
    }
}
