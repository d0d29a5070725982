package com.vellaria.speed.booster.task;

import android.content.pm.ApplicationInfo;

import com.vellaria.speed.booster.rx.filter.PackageFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * One running app: its package, the ids of all its processes and their summed private memory.
 * Label and app info are filled in later from the package manager.
 */
public class TaskProcess {

    private final String packageName;
    private final List<Integer> pids = new ArrayList<>();
    private long memory;
    private String label;
    private ApplicationInfo applicationInfo;

    public TaskProcess(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<Integer> getPids() {
        return pids;
    }

    public void addPid(int pid) {
        if (pid > 0 && !pids.contains(pid)) {
            pids.add(pid);
        }
    }

    public long getMemory() {
        return memory;
    }

    public void setMemory(long memory) {
        this.memory = memory;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public void setApplicationInfo(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    /**
     * Our own and the reserved packages are never offered, nor are system apps.
     */
    public boolean isExcluded() {
        if (packageName == null || !PackageFilter.isAllowedPackage(packageName)) {
            return true;
        }
        return applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
}
