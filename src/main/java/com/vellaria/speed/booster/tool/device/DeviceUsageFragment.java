/*
 * Builds the usage page shown through DeviceInfoPageFragment. It reads memory from
 * ActivityManager, storage of the data partition from StatFs, and counts installed apps split by
 * the system flag. The header shows RAM use as a percentage, and the rows show used and total
 * sizes and the two app counts.
 */
package com.vellaria.speed.booster.tool.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.ui.main.device.DeviceInfo;

/**
 * How much of the device is in use: memory, storage and the number of installed apps.
 */
public class DeviceUsageFragment extends DeviceInfoPageFragment {

    public static DeviceUsageFragment newInstance() {
        return new DeviceUsageFragment();
    }

    @Override
    protected DeviceInfo buildInfo() {
        Context context = getContext();
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // Used RAM is total minus available. For example, a total of 4 GiB and 1 GiB available
        // gives 3 GiB used.
        long ramUsed = memoryInfo.totalMem - memoryInfo.availMem;
        // Only the partition under the data directory is measured, not external or other storage.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long storageUsed = stat.getTotalBytes() - stat.getAvailableBytes();
        int userApps = 0;
        int systemApps = 0;
        // Each installed package is counted exactly once: as a system app when it has FLAG_SYSTEM,
        // otherwise as a user app.
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                systemApps++;
            } else {
                userApps++;
            }
        }
        // The multiply happens in long before dividing, so the percentage is truncated, not
        // rounded: 3 GiB of 4 GiB gives 75. The guard keeps a zero total from dividing by zero and
        // shows 0%.
        int ramPercent = memoryInfo.totalMem > 0 ? (int) (ramUsed * 100 / memoryInfo.totalMem) : 0;
        return new DeviceInfo(getString(R.string.device_usage), ramPercent + "%")
                .add(getString(R.string.device_ram), getString(R.string.device_used_format,
                        Formatter.formatFileSize(context, ramUsed), Formatter.formatFileSize(context, memoryInfo.totalMem)))
                .add(getString(R.string.device_storage), getString(R.string.device_used_format,
                        Formatter.formatFileSize(context, storageUsed), Formatter.formatFileSize(context, stat.getTotalBytes())))
                .add(getString(R.string.device_user_apps), String.valueOf(userApps))
                .add(getString(R.string.device_system_apps), String.valueOf(systemApps));
    }
}
