/*
 * Fills the shared device page with static hardware and software facts. buildInfo gathers build
 * properties, display metrics, total RAM from ActivityManager and the data partition's size from
 * StatFs, then chains one row per fact onto a DeviceInfo.
 */
package com.vellaria.speed.booster.tool.device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.ui.main.device.DeviceInfo;

/**
 * What the device is: maker, model, Android version, processor, screen, memory and storage.
 */
public class DeviceInfoFragment extends DeviceInfoPageFragment {

    public static DeviceInfoFragment newInstance() {
        return new DeviceInfoFragment();
    }

    @Override
    protected DeviceInfo buildInfo() {
        // getContext is non-null only while the fragment is attached; the base class calls
        // buildInfo from onResume, when it is attached.
        Context context = getContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // StatFs on the data directory measures internal storage; getTotalBytes is the partition's
        // full size, not its free space.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // SUPPORTED_ABIS lists the preferred ABI first; an empty array gives an empty string
        // instead of an index error.
        String abi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
        return new DeviceInfo(getString(R.string.device_info), Build.MANUFACTURER + " " + Build.MODEL)
                .add(getString(R.string.device_brand), Build.BRAND)
                .add(getString(R.string.device_model), Build.MODEL)
                .add(getString(R.string.device_android_version), Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")")
                .add(getString(R.string.device_cpu), abi + ", " + Runtime.getRuntime().availableProcessors() + " " + getString(R.string.device_cores))
                .add(getString(R.string.device_screen), metrics.widthPixels + " x " + metrics.heightPixels + ", " + metrics.densityDpi + " dpi")
                .add(getString(R.string.device_ram), Formatter.formatFileSize(context, memoryInfo.totalMem))
                .add(getString(R.string.device_storage), Formatter.formatFileSize(context, stat.getTotalBytes()));
    }
}
