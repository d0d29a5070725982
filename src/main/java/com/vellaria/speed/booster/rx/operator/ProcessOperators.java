/*
 * Converts each emitted snapshot of running processes into a stream of per-package TaskProcess
 * objects. groupByPackage folds the list into a map keyed by package name, and flatMap emits the
 * map's values one by one.
 */
package com.vellaria.speed.booster.rx.operator;

import android.app.ActivityManager;

import com.vellaria.speed.booster.task.TaskProcess;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Operators on the running-process stream.
 */
public class ProcessOperators {

    private ProcessOperators() {
    }

    /**
     * Turns each list of running processes into one TaskProcess per package, holding the pids of
     * every process that runs code of that package.
     */
    public static ObservableTransformer<List<ActivityManager.RunningAppProcessInfo>, TaskProcess> toTaskProcess() {
        // One list yields as many emissions as it has distinct packages; a null or empty list
        // emits nothing, and the stream keeps waiting for the next list.
        return upstream -> upstream.flatMap(processes -> Observable.fromIterable(groupByPackage(processes)));
    }

    private static List<TaskProcess> groupByPackage(List<ActivityManager.RunningAppProcessInfo> processes) {
        Map<String, TaskProcess> byPackage = new LinkedHashMap<>();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                String[] packages = info.pkgList;
                // A process that reports no package list is filed under its process name instead.
                if (packages == null || packages.length == 0) {
                    packages = new String[]{info.processName};
                }
                for (String packageName : packages) {
                    if (packageName == null) {
                        continue;
                    }
                    // A process that runs code of two packages adds its pid to both; e.g. pid 900
                    // with pkgList {a, b} and pid 901 with {a} give a:[900, 901] and b:[900].
                    TaskProcess taskProcess = byPackage.get(packageName);
                    if (taskProcess == null) {
                        taskProcess = new TaskProcess(packageName);
                        byPackage.put(packageName, taskProcess);
                    }
                    taskProcess.addPid(info.pid);
                }
            }
        }
        // LinkedHashMap keeps packages in order of first appearance.
        return new ArrayList<>(byPackage.values());
    }
}
