/*
 * Checks the app manager's own rules on an activity opened directly rather than through home:
 * which order each sort menu item gives and that the choice survives a new activity, which backups
 * succeed and get listed, and where each row action leads. madeApps installs the same three apps
 * with differing sizes and dates, and titles, also used by AppManagerJobTest, reads the list order
 * off a tall layout.
 */
package com.vellaria.speed.booster.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.ui.appmanager.AppManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The sort rule, the backup record, and the row actions of the app manager. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerRulesTest {

    /**
     * VirusDevice.screen lays the window out 4000 pixels tall first so the rows are children of
     * the list; titles are then read in child order, which is the displayed order.
     */
    static List<String> titles(Activity manager) {
        VirusDevice.screen(manager);
        RecyclerView list = manager.findViewById(R.id.recycler_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private static AppManagerActivity open() throws Exception {
        // Permissions are granted before the activity is built, and two seconds of looper time let
        // its app list load.
        AppLaunch.prepareDevice();
        AppLaunch.grant(true, true);
        AppManagerActivity manager = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        VirusDevice.run(2);
        return manager;
    }

    /**
     * Sizes 300, 100, 200 and update times 1000, 3000, 2000 make each sort distinct. "alpha" is
     * lower case, so the name order alpha, Beta, Gamma holds only if case is ignored; plain
     * character order would put Beta first.
     */
    private static void madeApps() throws Exception {
        VirusDevice.install("com.example.alpha", "alpha", 300, "1.1", 1000L);
        VirusDevice.install("com.example.beta", "Beta", 100, "2.0", 3000L);
        VirusDevice.install("com.example.gamma", "Gamma", 200, "3.5", 2000L);
    }

    @Test
    public void sortByNameSizeOrDateIsRemembered() throws Exception {
        madeApps();
        AppManagerActivity manager = open();
        assertEquals(Arrays.asList("alpha", "Beta", "Gamma"), titles(manager));

        // Menu item 1 gives the size order, largest first, and saves type 1 in AppPrefs.
        shadowOf(manager).clickMenuItem(1);
        VirusDevice.run(0.5);
        assertEquals(Arrays.asList("alpha", "Gamma", "Beta"), titles(manager));
        assertEquals(1, AppPrefs.getAppSortType());

        // Menu item 2 puts the most recently updated first: Beta 3000, Gamma 2000, alpha 1000.
        shadowOf(manager).clickMenuItem(2);
        VirusDevice.run(0.5);
        assertEquals(Arrays.asList("Beta", "Gamma", "alpha"), titles(manager));

        // A newly built activity reads the saved type, so the date order comes back without a tap.
        assertEquals(Arrays.asList("Beta", "Gamma", "alpha"), titles(open()));
    }

    @Test
    public void backupsAreRecordedByPackageAndListed() throws Exception {
        madeApps();
        VirusDevice.install("com.example.lost", "Lost", 10, "1.0", 0L);
        AppManagerActivity manager = open();
        // Lost's APK is deleted after the activity is open, so its backup has no file to copy and
        // must fail.
        assertTrue(new File(VirusDevice.context().getCacheDir(), "com.example.lost.apk").delete());
        View root = manager.getWindow().getDecorView();
        String backUp = manager.getString(R.string.db_item_app_manager_version);

        shadowOf(manager).clickMenuItem(3);
        // With no backup made yet, the list menu item shows a toast instead of a dialog.
        assertEquals(manager.getString(R.string.app_no_backups), ShadowToast.getTextOfLatestToast());

        for (String app : new String[]{"alpha", "Beta", "Lost"}) {
            VirusDevice.tapText(root, app);
            VirusDevice.tapText(root, backUp);
            VirusDevice.run(1);
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            List<String> progress = VirusDevice.texts(dialog);
            // The progress dialog names failure exactly when the app is Lost; OK must close it
            // before the next row is tapped.
            assertEquals(progress.toString(), app.equals("Lost"), progress.contains(manager.getString(R.string.app_backup_failed)));
            VirusDevice.tapText(dialog, manager.getString(android.R.string.ok));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }

        shadowOf(manager).clickMenuItem(3);
        VirusDevice.run(1);
        List<String> listed = VirusDevice.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(listed.toString(), listed.contains("alpha") && listed.contains("Beta"));
        // Only successful backups are listed: Lost failed and Gamma was never backed up.
        assertFalse(listed.toString(), listed.contains("Lost") || listed.contains("Gamma"));
    }

    @Test
    public void rowActionsOpenTheSystemScreensAndAnUninstalledAppLeaves() throws Exception {
        madeApps();
        // Gives Beta a launcher activity with a MAIN/LAUNCHER filter so the open action can
        // resolve it; Gamma gets none.
        ComponentName launcher = new ComponentName("com.example.beta", "com.example.beta.Main");
        shadowOf(VirusDevice.context().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(VirusDevice.context().getPackageManager()).addIntentFilterForActivity(launcher, filter);
        AppManagerActivity manager = open();
        View root = manager.getWindow().getDecorView();

        VirusDevice.tapText(root, "Beta");
        VirusDevice.tapText(root, manager.getString(R.string.db_item_app_manager_details));
        // Each getNextStartedActivity call takes the oldest started intent off the queue, so the
        // next call sees the intent of the following tap.
        Intent details = shadowOf(manager).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.beta", details.getDataString());

        VirusDevice.tapText(root, manager.getString(R.string.db_item_app_manager_stop));
        // The stop action starts the very same details-settings intent, compared through its URI
        // form.
        assertEquals(details.toUri(0), shadowOf(manager).getNextStartedActivity().toUri(0));

        VirusDevice.tapText(root, manager.getString(R.string.db_item_app_manager_open));
        assertEquals(launcher, shadowOf(manager).getNextStartedActivity().getComponent());

        VirusDevice.tapText(root, "Gamma");
        VirusDevice.tapText(root, manager.getString(R.string.db_item_app_manager_open));
        // Gamma has no launcher activity, so open shows a toast and starts nothing.
        assertEquals(manager.getString(R.string.app_cannot_open), ShadowToast.getTextOfLatestToast());

        VirusDevice.tapText(root, manager.getString(R.string.db_item_app_manager_info));
        View info = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<String> shown = VirusDevice.texts(info);
        assertTrue(shown.toString(), shown.contains("Gamma") && shown.contains("3.5"));
        VirusDevice.tapText(info, manager.getString(R.string.app_action_uninstall));
        Intent uninstall = shadowOf(manager).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.gamma", uninstall.getDataString());
        // The package is removed from the package manager shadow before RESULT_OK arrives, so the
        // reload that follows no longer finds Gamma.
        shadowOf(VirusDevice.context().getPackageManager()).deletePackage("com.example.gamma");
        shadowOf(manager).receiveResult(uninstall, Activity.RESULT_OK, null);
        VirusDevice.run(2);
        assertEquals(Arrays.asList("alpha", "Beta"), titles(manager));
    }
}
