/*
 * End-to-end tests of the three boosters on the device that standard() builds before each test.
 * Each test taps the home item, opens the booster screen from the intent it recorded and waits on
 * shown texts while BoostDevice plays the clock and animations. It then follows the booster to the
 * result page. result checks the extras the booster passed (come-from code, title and description)
 * and that the built page shows them. assertKilled waits on the shadow's killed list and compares
 * it as a set. The last test rebuilds the cooler while its exit question is open.
 */
package com.vellaria.speed.booster.boost;

import static com.vellaria.speed.booster.boost.BoostDevice.ALPHA;
import static com.vellaria.speed.booster.boost.BoostDevice.BETA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.ViewGroup;

import com.vellaria.anticleaner.R;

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

/** The three boosters as a user runs them: home item, scan of the made processes, optimize, result page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BoostShadowActivityManager.class)
public class BoostJobTest {

    @Before
    public void device() {
        BoostDevice.standard();
    }

    /** Opens the result page the booster started and checks what it was told and shows. */
    static Activity result(Activity booster, int comeFrom, String title, String desc) {
        // Allows up to 15 s of frames for the scan and its animations to reach the result page.
        Intent intent = BoostDevice.nextStarted(booster, OptimzeResultActivity.class, 15000);
        assertEquals(comeFrom, intent.getIntExtra("KEY_COME_FROM", -1));
        assertEquals(title, intent.getStringExtra("KEY_TITLE"));
        assertEquals(desc, intent.getStringExtra("KEY_DESC"));
        // Built from the recorded intent, so the page gets the same extras the booster sent.
        Activity result = Robolectric.buildActivity(OptimzeResultActivity.class, intent).setup().get();
        BoostDevice.run(result, 500);
        assertTrue(BoostDevice.texts(result).containsAll(Arrays.asList(title, desc)));
        return result;
    }

    static void assertKilled(String... packages) {
        // Waits until at least as many kills as packages are recorded, for up to 2 s; the set
        // comparison ignores order and repeated kills.
        BoostDevice.runUntil(null, () -> BoostShadowActivityManager.killed.size() >= packages.length, 2000);
        assertEquals(new HashSet<>(Arrays.asList(packages)), new HashSet<>(BoostShadowActivityManager.killed));
    }

    @Test
    public void memoryBoostKillsTheRunningAppsAndShowsTheResult() throws Exception {
        BoostDevice.tapHomeItem("Phone Booster");
        Activity boost = BoostDevice.open(CleanMemoryActivity.class);
        // Waits for both rows to show; beta with 5000 kB must come before alpha with 1000 + 2000 =
        // 3000 kB.
        BoostDevice.runUntil(boost, () -> BoostDevice.texts(boost).containsAll(Arrays.asList("alpha", "beta")), 2000);
        List<String> scan = BoostDevice.texts(boost);
        assertTrue(scan.toString(), scan.indexOf("beta") >= 0 && scan.indexOf("beta") < scan.indexOf("alpha"));

        // the rocket flies with the boosted apps' icons
        BoostDevice.runUntil(boost, () -> {
            ViewGroup icons = boost.findViewById(R.id.container_icons);
            // One icon per boosted package, so two icons and not three.
            return icons != null && icons.getChildCount() == 2;
        }, 4000);
        assertEquals(2, ((ViewGroup) boost.findViewById(R.id.container_icons)).getChildCount());

        // the title is the memory the boosted apps held: 1000 + 2000 + 5000 kB
        result(boost, 1, Formatter.formatFileSize(boost, 8000L * 1024), "Phone memory is boosted");
        assertKilled(ALPHA, BETA);
        assertTrue(AppPrefs.isItemOptimizedRecently("phone_booster"));
    }

    @Test
    public void cpuCoolerCoolsWhenHotAndShowsTheResult() throws Exception {
        BoostDevice.tapHomeItem("CPU Cooler");
        Activity cooler = BoostDevice.open(CpuOptizedActivity.class);
        // standard() set 42.0 °C, which counts as hot here, while 34.0 °C in BoostRulesTest does
        // not.
        BoostDevice.runUntil(cooler, () -> BoostDevice.texts(cooler).contains("CPU temperature is high"), 3000);
        assertTrue(BoostDevice.texts(cooler).contains("The CPU will cool down soon"));
        // the running apps' icons go by one at a time: "1", "2" of "/2"
        BoostDevice.runUntil(cooler, () -> BoostDevice.texts(cooler).contains("/2"), 3000);

        // Come-from code 2 marks the cooler.
        result(cooler, 2, "Optimized", "CPU cooled down");
        assertKilled(ALPHA, BETA);
        assertTrue(AppPrefs.isItemOptimizedRecently("cpu_cooler"));

        // the icons and the scan line both end; only one result page opens
        BoostDevice.runUntil(cooler, () -> BoostDevice.texts(cooler).contains("2"), 10000);
        BoostDevice.run(cooler, 1000);
        Intent next;
        // result already consumed the first start, so any further result start here would mean the
        // page opened twice.
        while ((next = shadowOf(BoostDevice.app()).getNextStartedActivity()) != null) {
            assertFalse(OptimzeResultActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void batterySaverHibernatesTheAppsAndShowsTheResult() throws Exception {
        BoostDevice.tapHomeItem("Battery Saver");
        Activity saver = BoostDevice.open(BatteryAnalyzeActivity.class);
        BoostDevice.runUntil(saver, () -> BoostDevice.texts(saver).containsAll(Arrays.asList("Optimize", "alpha", "beta")), 3000);
        List<String> shown = BoostDevice.texts(saver);
        // 45 % of about a day (1438..1440 min) is 647 or 648 minutes: hours and minutes
        assertTrue(shown.toString(), shown.contains("45%")
                && (shown.contains("10h 47m left") || shown.contains("10h 48m left")));
        // Two apps, although alpha runs two processes.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("2 apps are using the battery", "alpha", "beta")));
        // The scan itself kills nothing; only Optimize does.
        assertTrue(BoostShadowActivityManager.killed.isEmpty());

        // a tapped row shows that its app is left out, a second tap that it is chosen again
        assertEquals(1f, BoostDevice.find(saver.getWindow().getDecorView(), "alpha").getAlpha(), 0f);
        BoostDevice.tap(saver, "alpha");
        // Lets the fade run to its end before the alpha is read.
        BoostDevice.run(saver, 1000);
        assertTrue(BoostDevice.find(saver.getWindow().getDecorView(), "alpha").getAlpha() < 1f);
        BoostDevice.tap(saver, "alpha");
        BoostDevice.run(saver, 1000);
        assertEquals(1f, BoostDevice.find(saver.getWindow().getDecorView(), "alpha").getAlpha(), 0f);

        BoostDevice.tap(saver, "Optimize");
        // Come-from code 3; the title counts packages, not processes.
        result(saver, 3, "2 running apps", "Apps draining the battery were hibernated");
        assertKilled(ALPHA, BETA);
        assertTrue(AppPrefs.isItemOptimizedRecently("battery_saver"));
    }

    @Test
    public void scanExitDialogStillLeavesOnceTheScreenIsMadeAnew() throws Exception {
        BoostDevice.tapHomeItem("CPU Cooler");
        Intent intent = BoostDevice.nextStarted(null, CpuOptizedActivity.class, 5000);
        ActivityController<CpuOptizedActivity> cooler = Robolectric.buildActivity(CpuOptizedActivity.class, intent).setup();
        BoostDevice.run(cooler.get(), 100); // a frame lays the scanning page out
        // back during the scan asks first; the system makes the screen anew (a turn) while the question shows
        cooler.get().onBackPressed();
        BoostDevice.run(cooler.get(), 100);
        Bundle saved = new Bundle();
        // Saves the state, then takes the screen through the steps the system uses to discard it.
        cooler.saveInstanceState(saved).pause().stop().destroy();
        Activity turned = Robolectric.buildActivity(CpuOptizedActivity.class, intent).setup(saved).get();
        // The latest dialog is the one the restored screen shows; its confirm button is found by
        // its label text.
        BoostDevice.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                turned.getString(R.string.db_dialog_exit_confirm_button)).performClick();
        assertTrue("the cooler stays after Exit", turned.isFinishing());
    }
}
