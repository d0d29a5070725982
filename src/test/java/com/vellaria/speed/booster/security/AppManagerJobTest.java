/*
 * Drives the app manager from the home screen as a user would: three user apps are made with
 * VirusDevice, the saved sort choice is set, and the home entry is tapped and followed into the
 * manager. The listed order is then checked, one app is backed up, and the backups menu is opened
 * to see the copy listed.
 */
package com.vellaria.speed.booster.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.ui.appmanager.AppManagerActivity;
import com.vellaria.speed.booster.ui.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Home -> app manager: the made apps in the saved order; backing one up copies its APK and lists it. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerJobTest {

    @Test
    public void homeAppManagerListsAppsInSavedOrderAndBacksOneUp() throws Exception {
        HomeActivity home = VirusDevice.home().get();
        AppLaunch.grant(true, true);
        VirusDevice.install("com.example.alpha", "Alpha", 300, "1.1", 1000L);
        VirusDevice.install("com.example.beta", "Beta", 100, "2.0", 3000L);
        VirusDevice.install("com.example.gamma", "Gamma", 200, "3.5", 2000L);
        // Sort type 1 is saved before the manager opens; the asserted order follows APK size from
        // largest down, Alpha 300, Gamma 200, Beta 100, not the name or date order.
        AppPrefs.setAppSortType(1);

        VirusDevice.tapText(home.getWindow().getDecorView(), home.getString(R.string.app_manager));
        AppManagerActivity manager = VirusDevice.follow(home, AppManagerActivity.class);
        VirusDevice.run(2);
        assertEquals(Arrays.asList("Alpha", "Gamma", "Beta"), AppManagerRulesTest.titles(manager));

        VirusDevice.tapText(manager.getWindow().getDecorView(), "Gamma");
        // The backup action is found by its text after the title tap, so it applies to the Gamma
        // row.
        VirusDevice.tapText(manager.getWindow().getDecorView(), manager.getString(R.string.db_item_app_manager_version));
        VirusDevice.run(2);

        // The copy is named from label and version, Gamma and 3.5, under ZSecurityBackUp, and its
        // 200 bytes equal the APK file install wrote.
        File copy = new File(Environment.getExternalStorageDirectory(), "ZSecurityBackUp/Gamma_3.5.apk");
        assertTrue(copy.exists());
        assertEquals(200, copy.length());
        List<String> progress = VirusDevice.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(progress.toString(), progress.contains(manager.getString(R.string.app_backup_done, copy.getAbsolutePath())));

        // Menu item 3 opens the backup list dialog, read once the run has let it load.
        shadowOf(manager).clickMenuItem(3);
        VirusDevice.run(1);
        Dialog backups = ShadowDialog.getLatestDialog();
        List<String> listed = VirusDevice.texts(backups.getWindow().getDecorView());
        assertTrue(listed.toString(), listed.contains("Gamma"));
    }
}
