/*
 * Subclasses Observable directly. subscribeActual builds the list on the subscribing thread and
 * emits it once, or reports the failure through onError. loadProcesses first takes
 * ActivityManager's processes and records their package names. On O and later it then adds
 * usage-stats packages not yet seen, and a shared set keeps each package from appearing twice.
 */
package com.vellaria.speed.booster.data;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Emits the running app processes once, then completes. From O on the system lists only our own
 * processes, so the apps used in the last hour (usage access) are added, each as a process entry
 * without a pid.
 */
public class RunningProcessSource extends Observable<List<ActivityManager.RunningAppProcessInfo>> {

    /**
     * One hour in ms: 60 × 60 × 1000 = 3,600,000. It bounds both the usage query and the last-used
     * filter.
     */
    private static final long RECENT_USE_WINDOW = 60 * 60 * 1000L;

    private final Context context;

    public RunningProcessSource(Context context) {
        // Keeps the application context when there is one, so holding this source does not keep an
        // activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    protected void subscribeActual(Observer<? super List<ActivityManager.RunningAppProcessInfo>> observer) {
        // The empty disposable gives the subscriber nothing to cancel; once subscribed, the load
        // runs to the end.
        observer.onSubscribe(Disposables.empty());
        List<ActivityManager.RunningAppProcessInfo> processes;
        try {
            processes = loadProcesses();
        } catch (Exception e) {
            // An exception from the system services becomes onError, and neither onNext nor
            // onComplete follows it.
            observer.onError(e);
            return;
        }
        observer.onNext(processes);
        observer.onComplete();
    }

    private List<ActivityManager.RunningAppProcessInfo> loadProcesses() {
        List<ActivityManager.RunningAppProcessInfo> result = new ArrayList<>();
        Set<String> packages = new HashSet<>();

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> running = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        if (running != null) {
            // Every system entry is kept as it is; its package names go into the set that filters
            // the usage results below.
            for (ActivityManager.RunningAppProcessInfo info : running) {
                result.add(info);
                if (info.pkgList != null) {
                    for (String pkg : info.pkgList) {
                        packages.add(pkg);
                    }
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            if (usageStatsManager != null) {
                long now = System.currentTimeMillis();
                // INTERVAL_BEST lets the system choose the bucket size, and a bucket can extend
                // past the hour, hence the last-used check below.
                List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, now - RECENT_USE_WINDOW, now);
                if (stats != null) {
                    for (UsageStats usage : stats) {
                        String pkg = usage.getPackageName();
                        // Skips null names, packages already listed, and entries last used more
                        // than an hour ago; one last used 65 minutes ago is dropped, one used 10
                        // minutes ago is kept.
                        if (pkg == null || packages.contains(pkg) || usage.getLastTimeUsed() < now - RECENT_USE_WINDOW) {
                            continue;
                        }
                        packages.add(pkg);
                        // pid 0 marks an entry with no real process; the package serves as both
                        // its process name and its only package.
                        result.add(new ActivityManager.RunningAppProcessInfo(pkg, 0, new String[]{pkg}));
                    }
                }
            }
        }
        return result;
    }
}
