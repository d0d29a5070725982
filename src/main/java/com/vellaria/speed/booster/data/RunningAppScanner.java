/*
 * Builds one sorted list of running apps and emits it once. RunningProcessSource output is grouped
 * into TaskProcess items by ProcessOperators. Memory comes only from ActivityManager's private
 * dirty memory; before Android O, items reading zero are dropped. Labels and ApplicationInfo are
 * loaded through the AppPackageStore cache, and items that are excluded or lack ApplicationInfo
 * are removed. RunningAppMapper converts the rest, and the list is sorted with selected items
 * first, then by memory, largest first.
 */
package com.vellaria.speed.booster.data;

import androidx.core.util.ObjectsCompat;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.model.RunningAppInfo;
import com.vellaria.speed.booster.model.map.RunningAppMapper;
import com.vellaria.speed.booster.rx.operator.ProcessOperators;
import com.vellaria.speed.booster.task.TaskProcess;
import com.vellaria.speed.booster.util.AppPackageStore;
import com.vellaria.speed.booster.util.SdkVersionHelper;
import com.vellaria.speed.booster.executor.ObserveScheduler;
import com.vellaria.speed.booster.executor.SubscribeScheduler;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import java.util.List;

/**
 *  DataManager to provide running apps' info
 *
 */

public class RunningAppScanner extends RxLoader<List<RunningAppInfo>,Void> {


    private int pendingCount = 0;
    /**
     * Taken from the application once, in the constructor, and used by memoryFunction for each
     * process.
     */
    private final ActivityManager activityManager;
    private final PackageManager packageManager;

    private App app;
    private RunningAppMapper mapper;
    private AppPackageStore appPackageStore;

    @Inject
    RunningAppScanner(App app, AppPackageStore appPackageStore, RunningAppMapper mapper, SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.app = app;
        this.appPackageStore = appPackageStore;
        this.mapper = mapper;
        activityManager = (ActivityManager)app.getSystemService(Context.ACTIVITY_SERVICE);
        packageManager = app.getPackageManager();
    }

    @Override
    Observable<List<RunningAppInfo>> createObservable(Void param) {

        // The memory filter runs before labelFunction, so processes dropped before Android O never
        // reach PackageManager. The later filter removes both excluded items and items whose
        // package lookup failed.
        return new RunningProcessSource(app)
                .compose(ProcessOperators.toTaskProcess())
                .map(memoryFunction)
                .filter(taskProcess -> SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O) ||
                        taskProcess.getMemory() > 0L)

                .map(labelFunction)
                .filter(taskProcess -> !taskProcess.isExcluded() && taskProcess.getApplicationInfo() != null)
                .map(mapper.mapFunction)
                .toSortedList((a, b) -> {
                    // Selected entries sort before unselected ones. Within the Pair.a branch, the
                    // larger memory comes first.
                    if (ObjectsCompat.equals(a.isSelected(), b.isSelected())) {
                        // Same selection state: Long.compare(b, a) puts the larger memory first.
                        // For example, 300 and 500 come out as 500, then 300.
                        return Long.compare(b.getMemory(), a.getMemory());
                    }
                    // The selection flags differ here, so the selected entry sorts first.
                    if (a.isSelected()) {
                        return -1;
                    }
                    return 1;
                }).toObservable();

    }

    @Nullable
    private TaskProcess findByPackageName(List<TaskProcess> list, String packageName) {
        for(TaskProcess p : list) {
            if (p.getPackageName().equals(packageName)) return p;
        }
        return null;
    }


    /**
     * load memory for each task
     */
    private Function<TaskProcess,TaskProcess> memoryFunction = new Function<TaskProcess, TaskProcess>() {
        @Override
        public TaskProcess apply(TaskProcess process) {

            // getProcessMemoryInfo takes an int[], so the Integer pid list is copied into one.
            int[] pids = new int[process.getPids().size()];
            for(int i = 0; i < process.getPids().size(); i++) {
                pids[i] = process.getPids().get(i);
            }

            Debug.MemoryInfo[] memoryInfos = activityManager.getProcessMemoryInfo(pids);
            long dirty = 0;
            // A null result leaves memory at 0. Before Android O, that removes the process in the
            // next filter.
            if (memoryInfos != null) {
                for(Debug.MemoryInfo memoryInfo : memoryInfos) {
                    // kB times 1024 gives bytes. For example, 512 kB becomes 524288.
                    dirty += memoryInfo.getTotalPrivateDirty() * 1024;

                }
            }
            process.setMemory(dirty);

            return process;
        }

    };

    /**
     * load app info from PackageManager
     */
    private Function<TaskProcess,TaskProcess> labelFunction = new Function<TaskProcess,TaskProcess>() {
        @Override
        public TaskProcess apply(TaskProcess process) {
            try {
                // The flag passed depends on the SDK level: MATCH_UNINSTALLED_PACKAGES from N
                // onward, the literal 8192 below it.
                ApplicationInfo app = packageManager.getApplicationInfo(process.getPackageName(), SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.N) ? PackageManager.MATCH_UNINSTALLED_PACKAGES : 8192);

                // The cached label is used first. loadLabel runs only on a miss, and the result is
                // stored for later scans.
                String label = appPackageStore.getValue(process.getPackageName());

                if (TextUtils.isEmpty(label)) {

                    label = app.loadLabel(packageManager).toString();

                    appPackageStore.putValue(process.getPackageName(), label);
                }

                process.setLabel(label);
                process.setApplicationInfo(app);
            } catch (PackageManager.NameNotFoundException e) {
                // The label and ApplicationInfo stay unset, so the filter in createObservable
                // drops this process.
                e.printStackTrace();
            }

            return process;
        }
    };


}
