/*
 * Checks the scan rules through the scan page, home and the result page. The file written by
 * VirusDevice.threats decides what a real scan finds, and scannedAgo rewrites the saved scan time,
 * so a test tells a real scan from a replay of saved results by changing the list between scans.
 * Home is paused and resumed to make its header read the saved state again, and the last two tests
 * follow the result page's permission dialog through a settings round trip into the scan.
 */
package com.vellaria.speed.booster.security;

import static com.vellaria.speed.booster.security.VirusScanJobTest.packages;
import static com.vellaria.speed.booster.security.VirusScanJobTest.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.model.AppItem;
import com.vellaria.speed.booster.model.ScanType;
import com.vellaria.speed.booster.ui.common.OptimzeResultActivity;
import com.vellaria.speed.booster.ui.main.HomeActivity;
import com.vellaria.speed.booster.ui.security.SimpleCloudScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppOpsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.time.Duration;

/** The scoring threshold, the replay of saved results, the home risk summary and the result page's way in. */
@RunWith(RobolectricTestRunner.class)
public class VirusScanRulesTest {

    /**
     * Opens the scan page directly and gives the first scan eight seconds of looper time.
     */
    private static SimpleCloudScanActivity openScan() throws InterruptedException {
        AppLaunch.prepareDevice();
        SimpleCloudScanActivity scan = Robolectric.buildActivity(SimpleCloudScanActivity.class).setup().get();
        VirusDevice.run(8);
        return scan;
    }

    /** Scans again; a replay steps through the apps every 50 ms of real time. */
    private static List<String> rescan(Activity scan) throws InterruptedException {
        scan.findViewById(R.id.btn_scan).performClick();
        // 150 steps of 100 ms looper time and 60 ms sleep: 15 s of looper time and at least 9 s of
        // real time, more than the 102 apps of the replay test need at 50 ms each, about 5.1 s.
        for (int i = 0; i < 150; i++) {
            AppLaunch.idle(Duration.ofMillis(100));
            Thread.sleep(60);
        }
        return VirusDevice.screen(scan);
    }

    @Test
    public void scoresOfSixAndMoreAreInfected() throws Exception {
        // Scores 5, 6 and 9 straddle the threshold; six has no threat name, and none is not listed
        // at all.
        VirusDevice.install("com.example.five", "Five");
        VirusDevice.install("com.example.six", "Six");
        VirusDevice.install("com.example.nine", "Nine");
        VirusDevice.install("com.example.none", "None");
        VirusDevice.threats("com.example.five\t5\tAdware.Five", "com.example.six\t6", "com.example.nine\t9\tTrojan.Nine");

        SimpleCloudScanActivity scan = openScan();
        List<String> shown = VirusDevice.screen(scan);

        // Only scores of 6 and up are saved: six and nine, not five.
        assertEquals(set("com.example.six", "com.example.nine"), packages(AppPrefs.getVirusApps()));
        assertTrue(shown.toString(), shown.contains("Six") && shown.contains("Nine") && shown.contains("Trojan.Nine"));
        assertFalse(shown.toString(), shown.contains("Five") || shown.contains("None"));
        // The risk count line uses the plural resource with quantity 2.
        assertTrue(shown.toString(), shown.contains(
                VirusDevice.context().getResources().getQuantityString(R.plurals.virus_risk_found, 2, 2)));

        // one risky app uninstalled from the list: the page counts the one left
        VirusDevice.tapText(scan.getWindow().getDecorView(), "Six");
        // Tapping a risky app starts the uninstall for a result.
        Intent uninstall = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        // The package is removed from the shadow before the result is delivered, so the page's
        // recount finds one left.
        shadowOf(VirusDevice.context().getPackageManager()).deletePackage("com.example.six");
        shadowOf(scan).receiveResult(uninstall, Activity.RESULT_OK, null);
        VirusDevice.run(0.5);
        shown = VirusDevice.screen(scan);
        assertTrue(shown.toString(), shown.contains(
                VirusDevice.context().getResources().getQuantityString(R.plurals.virus_risk_found, 1, 1)));
        assertFalse(shown.toString(), shown.contains("Six") || shown.contains(
                VirusDevice.context().getResources().getQuantityString(R.plurals.virus_risk_found, 2, 2)));
    }

    @Test
    public void withinFiveMinutesAndWithoutNewAppsTheSavedResultIsReplayed() throws Exception {
        // i runs 0 to 100, making 101 apps, so the scan and its replay take many steps.
        for (int i = 0; i <= 100; i++) {
            VirusDevice.install(String.format("com.example.app%03d", i), String.format("App %03d", i));
        }
        // the app the scan (and its replay) comes to last
        List<String> order = new ArrayList<>();
        // Collects the made apps, non-system and under com.example., in the order
        // getInstalledPackages returns them.
        for (PackageInfo info : VirusDevice.context().getPackageManager().getInstalledPackages(PackageManager.GET_META_DATA)) {
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && info.packageName.startsWith("com.example.")) {
                order.add(info.packageName);
            }
        }
        String first = order.get(0);
        String last = order.get(order.size() - 1);
        // Score 7 is over the threshold, so the first scan saves only last.
        VirusDevice.threats(last + "\t7\tTrojan.Last");
        SimpleCloudScanActivity scan = openScan();
        assertEquals(set(last), packages(AppPrefs.getVirusApps()));

        // a newly listed threat is not seen by a replay: the saved result shows, down to the last app
        VirusDevice.threats(first + "\t7\tTrojan.First", last + "\t7\tTrojan.Last");
        // A real scan would now find first too; seeing only Trojan.Last shows the saved result was
        // replayed.
        List<String> shown = rescan(scan);
        assertTrue(shown.toString(), shown.contains("Trojan.Last") && shown.contains("100%"));
        assertFalse(shown.toString(), shown.contains("Trojan.First"));

        // a new app within 5 minutes: still the replay
        VirusDevice.install("com.example.new", "New App");
        shown = rescan(scan);
        assertFalse(shown.toString(), shown.contains("Trojan.First"));

        // after 5 minutes the new app calls for a cloud scan
        scannedAgo(Duration.ofMinutes(6));
        shown = rescan(scan);
        assertTrue(shown.toString(), shown.contains("Trojan.First") && shown.contains("Trojan.Last"));
        assertEquals(set(first, last), packages(AppPrefs.getVirusApps()));

        // after 5 minutes without a new app: the replay again
        VirusDevice.threats();
        // No app was added since the last real scan, so even six minutes on the saved result is
        // replayed.
        scannedAgo(Duration.ofMinutes(6));
        shown = rescan(scan);
        assertTrue(shown.toString(), shown.contains("Trojan.First") && shown.contains("Trojan.Last"));
    }

    @Test
    public void homeRiskSummaryCountsSavedRisksStillInstalledAndDaysSinceTheScan() throws Exception {
        Context context = VirusDevice.context();
        ActivityController<HomeActivity> home = VirusDevice.home();
        // Before any scan is recorded the header shows the never-scanned text.
        assertHeader(home, context.getString(R.string.never_scan));

        VirusDevice.install("com.example.bad", "Bad App");
        VirusDevice.install("com.example.worse", "Worse App");
        HashMap<String, AppItem> risks = new HashMap<>();
        risks.put("com.example.bad", new AppItem("com.example.bad", "Bad App", "Trojan.Test"));
        risks.put("com.example.worse", new AppItem("com.example.worse", "Worse App", "Trojan.Test"));
        // The third saved risk is not installed, so the count is 2, not 3.
        risks.put("com.example.gone", new AppItem("com.example.gone", "Gone App", "Trojan.Test"));
        AppPrefs.saveVirusApps(risks);
        AppPrefs.recordVirusScan();
        assertHeader(home, context.getString(R.string.find_risk, 2));

        shadowOf(context.getPackageManager()).deletePackage("com.example.worse");
        // Uninstalling one risky app drops the count to 1 and switches to the singular string.
        assertHeader(home, context.getString(R.string.find_risk_one, 1));

        shadowOf(context.getPackageManager()).deletePackage("com.example.bad");
        assertHeader(home, context.getString(R.string.find_no_virus));

        // 25 hours counts as one day; three days uses the plural day string.
        scannedAgo(Duration.ofHours(25));
        assertHeader(home, context.getString(R.string.never_scan_days, 1));
        scannedAgo(Duration.ofDays(3));
        assertHeader(home, context.getString(R.string.never_scan_days_pl, 3));
    }

    /** The last scan's time as AppPrefs.recordVirusScan keeps it, moved into the past. */
    private static void scannedAgo(Duration ago) {
        // commit writes synchronously, so the next read of the time sees the new value.
        App.getSharedPrefs().edit().putLong("last_scan_virus_time", System.currentTimeMillis() - ago.toMillis()).commit();
    }

    /** Back on home (pause, resume): the security header says it. */
    private static void assertHeader(ActivityController<HomeActivity> home, String expected) throws InterruptedException {
        // pause then resume sends home through onResume, and half a second of looper time lets the
        // header update before it is read.
        home.pause().resume();
        VirusDevice.run(0.5);
        List<String> shown = VirusDevice.screen(home.get());
        assertTrue(expected + " in " + shown, shown.contains(expected));
    }

    /** Watching the usage-access op fails, so the page asks for all-files access with its request code. */
    @Implements(AppOpsManager.class)
    public static class UnwatchableAppOps extends ShadowAppOpsManager {
        @Implementation
        protected void startWatchingMode(String op, String packageName, AppOpsManager.OnOpChangedListener callback) {
            throw new SecurityException("not allowed");
        }
    }

    @Test
    @Config(shadows = UnwatchableAppOps.class)
    public void resultPageSecurityCardReturnsToTheScanAfterTheGrant() throws Exception {
        Context context = VirusDevice.context();
        AppLaunch.prepareDevice();
        AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
        // Usage access is allowed and all-files access refused, so the security card's scan needs
        // the all-files grant.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.getPackageName(),
                AppOpsManager.MODE_ERRORED);
        Intent intent = new Intent(context, OptimzeResultActivity.class);
        // The result page is opened as if coming from scan type TYPE_1.
        intent.putExtra("KEY_COME_FROM", ScanType.TYPE_1);
        Activity page = Robolectric.buildActivity(OptimzeResultActivity.class, intent).setup().get();
        VirusDevice.run(2);
        // screen is called for its layout pass only; the returned texts are not used.
        VirusDevice.screen(page);

        VirusDevice.tapText(page.getWindow().getDecorView(), context.getString(R.string.scan_now));
        VirusDevice.run(0.5);
        // The permission dialog is a DialogFragment found by its "PermissionDialog" tag; its grant
        // button starts the settings screen.
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("PermissionDialog");
        dialog.getDialog().findViewById(R.id.btn_grant).performClick();
        VirusDevice.run(0.5);

        Intent settings = null;
        // Drains every intent started for a result and keeps the last one without a component, the
        // implicit settings intent.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
                started != null; started = shadowOf(page).getNextStartedActivityForResult()) {
            if (started.intent.getComponent() == null) {
                settings = started.intent;
            }
        }
        // The grant is set in the shadow before the result comes back, so the page's check after
        // the result finds all-files access allowed.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        shadowOf(page).receiveResult(settings, Activity.RESULT_OK, null);
        VirusDevice.run(0.5);

        List<String> started = new ArrayList<>();
        // Collects the components of every plain start that followed; the scan activity must be
        // among them.
        for (Intent next = shadowOf(page).getNextStartedActivity(); next != null; next = shadowOf(page).getNextStartedActivity()) {
            started.add(String.valueOf(next.getComponent()));
        }
        assertTrue(settings + " then " + started, started.contains(new android.content.ComponentName(context, SimpleCloudScanActivity.class).toString()));
    }

    /** The same with the usage-access watch working: the all-files screen is still opened for a result. */
    @Test
    public void resultPageSecurityCardReturnsToTheScanAfterTheGrantWhileWatchingUsageAccess() throws Exception {
        // No Config here, so the default AppOps shadow lets startWatchingMode succeed while the
        // same steps run.
        resultPageSecurityCardReturnsToTheScanAfterTheGrant();
    }
}
