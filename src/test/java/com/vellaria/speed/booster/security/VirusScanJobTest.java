/*
 * Runs a virus scan end to end from home: two user apps are made, the threat list names one with
 * score 8, the home scan button is tapped and the scan screen followed and given eight seconds.
 * The test then reads the finished page and the two saved lists in AppPrefs, comparing package
 * names as sets.
 */
package com.vellaria.speed.booster.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.model.AppItem;
import com.vellaria.speed.booster.ui.main.HomeActivity;
import com.vellaria.speed.booster.ui.security.SimpleCloudScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Home security header -> scan: the app the threat list names is reported infected, and the result is saved.
 * Native graphics decode the scan view's bitmaps for real, as a device does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VirusScanJobTest {

    @Test
    public void homeHeaderScanReportsTheListedAppInfectedAndSavesIt() throws Exception {
        ActivityController<HomeActivity> home = VirusDevice.home();
        AppLaunch.grant(true, true);
        VirusDevice.install("com.example.bad", "Bad App");
        VirusDevice.install("com.example.good", "Good App");
        VirusDevice.threats("com.example.bad\t8\tTrojan.Test");

        home.get().findViewById(R.id.btn_scan).performClick();
        SimpleCloudScanActivity scan = VirusDevice.follow(home.get(), SimpleCloudScanActivity.class);
        VirusDevice.run(8);

        List<String> shown = VirusDevice.screen(scan);
        assertTrue(shown.toString(), shown.contains("100%"));
        assertTrue(shown.toString(), shown.contains("Bad App") && shown.contains("Trojan.Test"));
        assertTrue(shown.toString(), !shown.contains("Good App"));
        // getVirusApps keeps only the infected app, while getLastVirusApps holds both scanned
        // apps.
        assertEquals(set("com.example.bad"), packages(AppPrefs.getVirusApps()));
        assertEquals(set("com.example.bad", "com.example.good"), packages(AppPrefs.getLastVirusApps()));
    }

    /**
     * Package names go into a sorted set, so the comparisons ignore order and duplicates; a null
     * list gives an empty set.
     */
    static Set<String> packages(List<AppItem> items) {
        Set<String> packages = new TreeSet<>();
        if (items != null) {
            for (AppItem item : items) {
                packages.add(item.getPackageName());
            }
        }
        return packages;
    }

    static Set<String> set(String... packages) {
        return new TreeSet<>(java.util.Arrays.asList(packages));
    }
}
