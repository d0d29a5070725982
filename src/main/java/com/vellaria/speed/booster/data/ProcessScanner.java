/*
 * Builds one sorted list of running apps with their memory use. RunningProcessSource output is
 * grouped into TaskProcess items by ProcessOperators. Memory is first read as private dirty memory
 * from ActivityManager, and before Android O items reading zero are dropped. Labels and
 * ApplicationInfo are then loaded through the AppPackageStore cache, and excluded items are
 * removed. Each item is then measured a second time per pid with MemoryUtil, items without
 * ApplicationInfo are dropped, ProcessAppMapper converts them, and they are sorted with selected
 * items first, then by memory, largest first. Everything is gathered into a single List emission.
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

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.model.AppInfo;
import com.vellaria.speed.booster.model.map.ProcessAppMapper;
import com.vellaria.speed.booster.rx.operator.ProcessOperators;
import com.vellaria.speed.booster.task.MemoryTaskProcess;
import com.vellaria.speed.booster.task.TaskProcess;
import com.vellaria.speed.booster.util.AppPackageStore;
import com.vellaria.speed.booster.util.MemoryUtil;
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

public class ProcessScanner extends RxLoader<List<AppInfo>,Void> {


    /**
     * Taken from the application once, in the constructor. memoryFunction uses it for every
     * process.
     */
    private final ActivityManager activityManager;
    private App app;
    private PackageManager packageManager;
    private AppPackageStore appPackageStore;
    private ProcessAppMapper mapper;


    @Inject
    ProcessScanner(App app, AppPackageStore appPackageStore, ProcessAppMapper mapper, SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.app =app;
        this.mapper = mapper;
        this.packageManager = app.getPackageManager();
        this.appPackageStore = appPackageStore;
        this.activityManager = (ActivityManager)app.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    Observable<List<AppInfo>> createObservable(Void param) {

        // Before Android O, processes whose first measurement is 0 are dropped; from O on, all of
        // them pass this filter. The order matters: memory is read before the label lookup, so
        // dropped processes never cost a PackageManager call.
        final Observable<TaskProcess> taskProcesses = new RunningProcessSource(app)
                .compose(ProcessOperators.toTaskProcess())
                .map(memoryFunction)
                .filter(taskProcess -> SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O) ||
                        taskProcess.getMemory() > 0L)
                .map(labelFunction)
                .filter(taskProcess -> !taskProcess.isExcluded());


        // After this map, items without ApplicationInfo are filtered out; labelFunction leaves
        // that unset when the package is not found. The mapper therefore only ever sees resolved
        // apps.
        return taskProcesses
                .map(process -> {
                    // Memory is the sum of MemoryUtil's value for each pid. For example, pids
                    // returning 2048 and 4096 give 6144. This is the figure set as the memory
                    // usage of the wrapped process.
                    MemoryTaskProcess resultMemoryAppProcess = new MemoryTaskProcess(process);
                    long memory = 0;
                    for(Integer id : resultMemoryAppProcess.getPids()) {
                        memory += MemoryUtil.getProcessMemory(id);
                    }
                    resultMemoryAppProcess.setMemoryUsage(memory);
                    return resultMemoryAppProcess;
                })
                .filter(process -> process.getApplicationInfo() != null)

                .map(mapper.mapFunction)

                .toSortedList((a, b) -> {
                    // Selected entries sort before unselected ones. Within the Pair.a branch, the
                    // larger memory comes first.
                    if (ObjectsCompat.equals(a.isSelected(), b.isSelected())) {
                        // Both selected, or both not: Long.compare(b, a) puts the larger first.
                        // For example, 300 and 500 come out as 500, then 300.
                        return Long.compare(b.getMemory(), a.getMemory());
                    }
                    // The selection flags differ here, so the selected one sorts first.
                    if (a.isSelected()) {
                        return -1;
                    }
                    return 1;
                }).toObservable();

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

            // Returns one MemoryInfo per pid passed in.
            Debug.MemoryInfo[] memoryInfos = activityManager.getProcessMemoryInfo(pids);
            long dirty = 0;
            // A null result leaves memory at 0. Before Android O, that removes the process in the
            // filter that follows.
            if (memoryInfos != null) {
                for(Debug.MemoryInfo memoryInfo : memoryInfos) {
                    // getTotalPrivateDirty is in kB, so times 1024 gives bytes. For example, 2048
                    // kB becomes 2097152.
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
                // written back for later scans.
                String label = appPackageStore.getValue(process.getPackageName());

                if (TextUtils.isEmpty(label)) {

                    label = app.loadLabel(packageManager).toString();

                    appPackageStore.putValue(process.getPackageName(), label);
                }

                process.setLabel(label);
                process.setApplicationInfo(app);
            } catch (PackageManager.NameNotFoundException e) {
                // A package that cannot be found keeps no label and no ApplicationInfo. The
                // ApplicationInfo filter in createObservable removes it later.
                e.printStackTrace();
            }

            return process;
        }
    };


}
