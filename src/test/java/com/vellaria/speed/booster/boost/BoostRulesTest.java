/*
 * Tests the rules behind the boosters on the standard() device after AppLaunch.prepareDevice. Each
 * test starts its booster screen directly rather than through home. The rules covered are which
 * processes are listed and killed, rows tapped off before Boost, and the early jump to the result
 * page when usage access is missing or the item was optimized recently. The tests also cover the
 * temperature at which the cooler does nothing, the grant dialog's restart of a booster, and the
 * battery saver's order by summed memory. Kills are read from BoostShadowActivityManager.killed
 * after extra frames, so that late kills would still show.
 */
package com.vellaria.speed.booster.boost;

import static com.vellaria.speed.booster.boost.BoostDevice.ALPHA;
import static com.vellaria.speed.booster.boost.BoostDevice.BETA;
import static com.vellaria.speed.booster.boost.BoostDevice.process;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.format.Formatter;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.ui.battery.BatteryAnalyzeActivity;
import com.vellaria.speed.booster.ui.common.OptimzeResultActivity;
import com.vellaria.speed.booster.ui.cpu.CpuOptizedActivity;
import com.vellaria.speed.booster.ui.memory.CleanMemoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The rules the boosters rest on: grouping, selection, the recently-optimized skip, the heat threshold, the permission path. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BoostShadowActivityManager.class)
public class BoostRulesTest {

    @Before
    public void device() {
        AppLaunch.prepareDevice();
        BoostDevice.standard();
    }

    static Activity start(Class<? extends Activity> type) {
        // No intent and no home screen: the booster is created, started and resumed on its own.
        return Robolectric.buildActivity(type).setup().get();
    }

    static String size(int kb) {
        // kb * 1024L is computed as a long so large figures cannot overflow an int; the result is
        // the same text the rows show.
        return Formatter.formatFileSize(BoostDevice.app(), kb * 1024L);
    }

    @Test
    public void processesAreGroupedByPackageWithoutOwnSystemOrUnknownApps() {
        BoostDevice.install("com.example.sys", ApplicationInfo.FLAG_SYSTEM);
        // sys is a system app, gone is not installed and the last one is this app itself; none of
        // the three may be listed or killed.
        BoostDevice.running(process(ALPHA, 1000), process(ALPHA + ":remote", 2000), process(BETA, 5000),
                process("com.example.sys", 8000), process("com.example.gone", 7000),
                process(BoostDevice.app().getPackageName(), 9000));
        Activity boost = start(CleanMemoryActivity.class);
        BoostDevice.runUntil(boost, () -> BoostDevice.texts(boost).contains("alpha"), 2000);
        List<String> rows = BoostDevice.texts(boost);
        // one row per package, its memory summed over its processes, largest first
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("beta", size(5000), "alpha", size(3000))));
        assertTrue(rows.toString(), rows.indexOf("beta") < rows.indexOf("alpha"));
        // size(1000) must be absent because alpha's main process is not listed alone but summed
        // into 3000 kB.
        assertFalse(rows.toString(), rows.contains("sys") || rows.contains("gone") || rows.contains(size(1000)));

        BoostDevice.nextStarted(boost, OptimzeResultActivity.class, 15000);
        // Only the listed packages are killed.
        assertEquals(new HashSet<>(Arrays.asList(ALPHA, BETA)), new HashSet<>(BoostShadowActivityManager.killed));
    }

    @Test
    public void anAppTappedOffDuringTheScanIsNotBoostedAndBoostDuringTheScanBoostsOnce() {
        Activity boost = start(CleanMemoryActivity.class);
        BoostDevice.runUntil(boost, () -> BoostDevice.texts(boost).contains("alpha"), 2000);
        // Tapping the row deselects alpha.
        BoostDevice.tap(boost, "alpha");
        // Boost before the scan ends: the scan's end does not boost again
        BoostDevice.tap(boost, "Boost");

        Intent result = BoostDevice.nextStarted(boost, OptimzeResultActivity.class, 15000);
        // One chosen app is left, so the title counts 1.
        assertEquals("1 Apps", result.getStringExtra("KEY_TITLE"));
        BoostDevice.run(null, 500);
        // A list comparison, not a set: beta killed exactly once shows that the end of the scan
        // added no second boost.
        assertEquals(Arrays.asList(BETA), BoostShadowActivityManager.killed);
    }

    @Test
    public void recentlyOptimizedOrWithoutUsageAccessGoesStraightToTheResult() {
        List<Class<? extends Activity>> boosters = Arrays.asList(CleanMemoryActivity.class, CpuOptizedActivity.class,
                BatteryAnalyzeActivity.class);
        List<String> keys = Arrays.asList("phone_booster", "cpu_cooler", "battery_saver");
        BoostDevice.grantUsageAccess(false);
        // Without usage access each booster goes straight to the result page, with come-from codes
        // 1, 2 and 3 in the order of the list.
        for (int i = 0; i < 3; i++) {
            ActivityController<? extends Activity> booster = Robolectric.buildActivity(boosters.get(i)).setup();
            Intent result = BoostDevice.nextStarted(booster.get(), OptimzeResultActivity.class, 3000);
            assertEquals(i + 1, result.getIntExtra("KEY_COME_FROM", -1));
            // the finished screen goes away, as the system does it
            booster.pause().stop().destroy();
            // the battery saver records itself on every exit (onPendingExit), the others only after optimizing
            assertEquals(keys.get(i), i == 2, AppPrefs.isItemOptimizedRecently(keys.get(i)));
        }
        BoostDevice.grantUsageAccess(true);
        for (int i = 0; i < 3; i++) {
            // Marked as just optimized, so even with access the booster skips its scan.
            AppPrefs.recordItemOptimized(keys.get(i));
            ActivityController<? extends Activity> booster = Robolectric.buildActivity(boosters.get(i)).setup();
            Intent result = BoostDevice.nextStarted(booster.get(), OptimzeResultActivity.class, 3000);
            assertEquals(i + 1, result.getIntExtra("KEY_COME_FROM", -1));
            booster.pause().stop().destroy();
        }
        BoostDevice.run(null, 500);
        // Neither path may have killed any app.
        assertTrue(BoostShadowActivityManager.killed.toString(), BoostShadowActivityManager.killed.isEmpty());
    }

    @Test
    public void coolerAtThirtyFourDegreesDoesNotCool() {
        // 34.0 °C replaces the 42.0 °C sticky broadcast from standard().
        BoostDevice.battery(45, 340);
        Activity cooler = start(CpuOptizedActivity.class);
        BoostDevice.runUntil(cooler, () -> BoostDevice.texts(cooler).contains("CPU temperature is fine"), 3000);
        assertTrue(BoostDevice.texts(cooler).contains(cooler.getString(R.string.no_need_to_cool)));

        Intent result = BoostDevice.nextStarted(cooler, OptimzeResultActivity.class, 15000);
        assertEquals("CPU temperature is fine", result.getStringExtra("KEY_DESC"));
        BoostDevice.run(null, 500);
        // A fine temperature leads to the result page without any kill.
        assertTrue(BoostShadowActivityManager.killed.isEmpty());
    }

    @Test
    public void grantingUsageAccessFromHomeStartsEachBoosterInAFreshTask() throws Exception {
        BoostDevice.grantUsageAccess(false);
        Activity home = BoostDevice.tapHomeItem("Phone Booster");
        List<String> labels = Arrays.asList("Phone Booster", "CPU Cooler", "Battery Saver");
        List<Class<? extends Activity>> boosters = Arrays.asList(CleanMemoryActivity.class, CpuOptizedActivity.class,
                BatteryAnalyzeActivity.class);
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                // Each later round revokes access again, so that the tap asks for it.
                BoostDevice.grantUsageAccess(false);
                BoostDevice.tap(home, labels.get(i));
            }
            BoostDevice.run(home, 500);
            // The grant button of the usage-access dialog.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_grant).performClick();
            BoostDevice.run(home, 500);
            // Access is granted only after the button is pressed, as if the user came back from
            // settings; the booster must then start within 1 s of frames.
            BoostDevice.grantUsageAccess(true);
            Intent started = BoostDevice.nextStarted(home, boosters.get(i), 1000);
            assertTrue(started.getBooleanExtra("KEY_FROM_NOTIFICATION", false));
            // Both flags must be set, so the booster opens as the root of a new task.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                    started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    @Test
    public void batterySaverListsTheAppWithTheMostMemoryOverAllItsProcessesFirst() {
        // Per process, beta's 5000 kB is the largest, but alpha's two processes sum to 6000 kB, so
        // alpha must come first.
        BoostDevice.running(process(ALPHA, 3000), process(ALPHA + ":remote", 3000), process(BETA, 5000));
        Activity saver = start(BatteryAnalyzeActivity.class);
        BoostDevice.runUntil(saver, () -> BoostDevice.texts(saver).containsAll(Arrays.asList("Optimize", "alpha", "beta")), 3000);
        List<String> rows = BoostDevice.texts(saver);
        assertTrue(rows.toString(), rows.indexOf("alpha") < rows.indexOf("beta"));
    }
}
