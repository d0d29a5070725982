package com.vellaria.speed.booster.shell;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Environment;

import androidx.test.platform.app.InstrumentationRegistry;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.model.AppItem;
import com.vellaria.speed.booster.util.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** The home badges and the virus header read the device: RAM, storage, battery, saved scan results. */
@RunWith(RobolectricTestRunner.class)
public class ShellBadgeTest {

    @Test
    public void badgesAndVirusHeaderShowTheMadeDeviceState() throws Exception {
        AppLaunch.grant(true, true);
        ShellDevice.memory(4L << 30, 1L << 30);
        // 64 GB data partition with 24 GB free (blocks of ShadowStatFs.BLOCK_SIZE = 4096 bytes)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 << 20, 6 << 20, 6 << 20);
        ShellDevice.context().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 25).putExtra(BatteryManager.EXTRA_SCALE, 50));
        App.getSharedPrefs().edit().putLong("last_scan_virus_time", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)).apply();
        PackageInfo risky = new PackageInfo();
        risky.packageName = "com.risky.installed";
        shadowOf(ShellDevice.context().getPackageManager()).installPackage(risky);
        HashMap<String, AppItem> saved = new HashMap<>();
        saved.put("a", new AppItem("com.risky.installed", "Risky", "trojan"));
        saved.put("b", new AppItem("com.risky.removed", "Gone", "adware"));
        AppPrefs.saveVirusApps(saved);

        Activity activity = AppLaunch.launchAndAccept();
        ShellDevice.run(1500);
        List<String> texts = ShellDevice.texts(activity.findViewById(R.id.container));
        assertTrue(texts.toString(), texts.contains("RAM 75%"));
        // junk row without a newer junk scan, and the app manager row: used / rounded-up total storage
        assertTrue(texts.toString(), texts.indexOf("40.0GB / 64GB") != texts.lastIndexOf("40.0GB / 64GB"));
        // 50 % of about 1440 minutes
        assertTrue(texts.toString(), texts.contains("11h 59m left") || texts.contains("12h 0m left"));
        assertTrue(texts.toString(), texts.contains("1 risk found"));

        // A junk scan newer than the last clean shows the junk size once the home screen comes back.
        AppPrefs.saveScannedResultItem("junk_files", 1.5f * AppConstants.SHARE_GB);
        AppPrefs.recordItemScanned("junk_files");
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(activity);
        ShellDevice.run(1000);
        texts = ShellDevice.texts(activity.findViewById(R.id.container));
        assertTrue(texts.toString(), texts.contains("Junk Size 1.5GB"));
        assertTrue(texts.toString(), texts.contains("40.0GB / 64GB"));
    }
}
