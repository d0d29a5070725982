/*
 * Static helpers around system services: ActivityManager for RAM, per-process memory and killing
 * background processes, PackageManager for install checks, and AppOpsManager for usage access.
 * getAvailableMemory and getTotalMemory both read a fresh MemoryInfo from getMemoryInfo.
 * hasUsageAccess is the single check behind hasUsageStatsPermission and shouldUseUsageStats.
 * Several helpers return 0 or false on failure instead of throwing.
 */
package com.vellaria.speed.booster.util;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.vellaria.speed.booster.App;

import java.util.List;

/**
 * Memory, process and package helpers shared by the boosters, the services and the prefs.
 */
public class MemoryUtil {

    private MemoryUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        // True for null as well as for length 0.
        return TextUtils.isEmpty(text);
    }

    /**
     * A null array gives false; a null value matches a null element, since TextUtils.equals treats
     * two nulls as equal.
     */
    public static boolean contains(String[] array, String value) {
        if (array == null) {
            return false;
        }
        for (String item : array) {
            if (TextUtils.equals(item, value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the package is installed on this device.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // A null context or an empty name gives false without asking the package manager.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0: only existence matters; a lookup that does not throw means the package is
            // installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Available RAM in bytes (ActivityManager.MemoryInfo.availMem).
     */
    public static long getAvailableMemory(Context context) {
        ActivityManager.MemoryInfo memoryInfo = getMemoryInfo(context);
        // 0 when the ActivityManager service is unavailable.
        return memoryInfo == null ? 0L : memoryInfo.availMem;
    }

    /**
     * Total RAM in bytes (ActivityManager.MemoryInfo.totalMem).
     */
    public static long getTotalMemory(Context context) {
        ActivityManager.MemoryInfo memoryInfo = getMemoryInfo(context);
        return memoryInfo == null ? 0L : memoryInfo.totalMem;
    }

    /**
     * A new MemoryInfo is filled on each call, so the figures are current; null when the service
     * is missing.
     */
    private static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return null;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    /**
     * Private dirty memory of one process in bytes (the system reports it in kB).
     */
    public static long getProcessMemory(int pid) {
        try {
            // Uses the App instance, so no caller context is needed.
            ActivityManager activityManager = (ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
            Debug.MemoryInfo[] infos = activityManager.getProcessMemoryInfo(new int[]{pid});
            if (infos != null && infos.length > 0 && infos[0] != null) {
                // The kB figure is an int; multiplying by 1024L makes the product long and avoids
                // int overflow. For example, 2048 kB gives 2,097,152 bytes.
                return infos[0].getTotalPrivateDirty() * 1024L;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 after an exception or when no info was returned.
        return 0L;
    }

    /**
     * Kills the background processes of each package (never this app).
     */
    public static void killBackgroundProcesses(Context context, List<String> packageNames) {
        if (context == null || packageNames == null) {
            return;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return;
        }
        for (String packageName : packageNames) {
            // Skips empty names and this app's own package.
            if (TextUtils.isEmpty(packageName) || packageName.equals(context.getPackageName())) {
                continue;
            }
            // Each package has its own try, so one failure does not stop the rest.
            try {
                activityManager.killBackgroundProcesses(packageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Another name for killBackgroundProcesses.
     */
    public static void killProcesses(Context context, List<String> packageNames) {
        killBackgroundProcesses(context, packageNames);
    }

    /**
     * True when the user granted usage access (app op GET_USAGE_STATS) to this app.
     */
    public static boolean hasUsageAccess(Context context) {
        // The usage-stats app op is checked only from API 21.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // Only MODE_ALLOWED counts; MODE_DEFAULT and MODE_IGNORED both give false.
            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            // Any failure of the check is treated as not granted.
            return false;
        }
    }

    public static boolean hasUsageStatsPermission(Context context) {
        return hasUsageAccess(context);
    }

    /**
     * The foreground app is read from UsageStatsManager from API 22 on when usage access is
     * granted; otherwise from the running processes.
     */
    public static boolean shouldUseUsageStats(Context context) {
        // Requires both API 22 or later and usage access.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && hasUsageAccess(context);
    }

    /**
     * Width in pixels from the context's resource display metrics.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
