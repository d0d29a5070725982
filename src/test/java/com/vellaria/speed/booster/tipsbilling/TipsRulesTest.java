/*
 * Exercises the conditions under which the install and uninstall tips start after package
 * broadcasts. Each test begins on a prepared device with the app in the background,
 * AppInstallReceiver's static lastTipTime at 0, and no recorded starts. Because lastTipTime is
 * static, it would otherwise carry over from one test to the next. Inside a test the rules are
 * checked one after another. State shared between the steps, such as the ask time in shared
 * preferences, lastTipTime and the process list, is rewritten by hand to move past each gate.
 */
package com.vellaria.speed.booster.tipsbilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.format.Formatter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.br.AppInstallReceiver;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.ui.clean.CleanActivity;
import com.vellaria.speed.booster.ui.main.InstallApkCleanTipActivity;
import com.vellaria.speed.booster.ui.main.UninstallAppTipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** The gates of the install and uninstall tips: snooze, cooldown, the settings toggle, updates, the app in front. */
@RunWith(RobolectricTestRunner.class)
public class TipsRulesTest {

    @Before
    public void leaveTheApp() {
        AppLaunch.prepareDevice();
        TipsDevice.appInBackground();
        // A lastTipTime of 0 counts as no earlier tip, so the minute-long wait does not hold back
        // the first tip of a test.
        ReflectionHelpers.setStaticField(AppInstallReceiver.class, "lastTipTime", 0L);
        TipsDevice.started();
    }

    @Test
    public void installTipSnoozesThreeDaysAndSkipsUpdatesToggleOffAndAppInFront() {
        TipsDevice.install("com.example.a", "Alpha");
        Activity tip = Robolectric.buildActivity(InstallApkCleanTipActivity.class,
                TipsDevice.startedOf(InstallApkCleanTipActivity.class)).setup().get();
        ((CheckBox) tip.findViewById(R.id.cb_no_ask)).setChecked(true);
        assertTrue(AppPrefs.isInstallCleanAskedRecently());
        tip.findViewById(R.id.img_close).performClick();
        assertTrue(tip.isFinishing());

        TipsDevice.install("com.example.b", "Beta");
        // Inside the snooze, the next install starts no tip.
        assertNull(TipsDevice.startedOf(InstallApkCleanTipActivity.class));
        // The key name is read from AppPrefs by reflection, so the test writes the same preference
        // the app reads.
        String key = ReflectionHelpers.getStaticField(AppPrefs.class, "KEY_ASK_INSTALL_CLEAN_TIME");
        // Moving the ask time back 3 days and 60 s puts it just past the three-day snooze, so the
        // next install brings a tip again.
        App.getSharedPrefs().edit().putLong(key, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3) - 60_000).commit();
        TipsDevice.install("com.example.c", "Gamma");
        assertNotNull(TipsDevice.startedOf(InstallApkCleanTipActivity.class));

        // an update (replacing add) brings no tip
        TipsDevice.broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.c", true);
        assertNull(TipsDevice.startedOf(InstallApkCleanTipActivity.class));

        // the settings toggle off: neither tip
        AppSettings.setUninstallToggle(TipsDevice.app(), false);
        // With the toggle off, neither an install nor a removal starts anything; the toggle is
        // turned back on so that the last step checks only the process list.
        TipsDevice.install("com.example.d", "Delta");
        TipsDevice.broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.a", false);
        assertTrue(TipsDevice.started().isEmpty());
        AppSettings.setUninstallToggle(TipsDevice.app(), true);

        // the app in front: no tip
        shadowOf(TipsDevice.app().getSystemService(android.app.ActivityManager.class)).setProcesses(
                java.util.Collections.singletonList(foreground()));
        // With only this app listed, at foreground importance, an install starts no activity at
        // all.
        TipsDevice.install("com.example.e", "Epsilon");
        assertTrue(TipsDevice.started().isEmpty());
    }

    @Test
    public void uninstallTipShowsNameAndSizeConfirmCleansAndWaitsAMinute() {
        // The removed app's label is stored in the appPackageInfo preferences under its package
        // name, which is where Old Game in the title comes from.
        TipsDevice.app().getSharedPreferences("appPackageInfo", 0).edit().putString("com.example.game", "Old Game").commit();
        TipsDevice.broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.game", false);
        Intent intent = TipsDevice.startedOf(UninstallAppTipActivity.class);
        long size = intent.getLongExtra("KEY_FILE_SIZE", -1);
        // The residue size must lie between 4096 bytes and 11 MB, where 11 × 1048576 = 11534336
        // bytes.
        assertTrue(String.valueOf(size), size >= 4096 && size <= 11 * 1048576);
        Activity tip = Robolectric.buildActivity(UninstallAppTipActivity.class, intent).setup().get();
        // The title is the resource string filled in with the stored label and the size formatted
        // for display.
        assertEquals(tip.getString(R.string.dialog_residual_uninstall_title_message, "Old Game", Formatter.formatFileSize(tip, size)),
                ((TextView) tip.findViewById(R.id.tv_title)).getText().toString());
        tip.findViewById(R.id.btn_confirm).performClick();
        assertEquals(CleanActivity.class.getName(), shadowOf(tip).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tip.isFinishing());

        // within a minute: no second tip; a minute later: the raw package name, and Cancel closes
        TipsDevice.broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.other", false);
        assertNull(TipsDevice.startedOf(UninstallAppTipActivity.class));
        // Setting lastTipTime 61 s back clears the minute-long wait; com.example.other has no
        // stored label, so its title starts with the raw package name.
        ReflectionHelpers.setStaticField(AppInstallReceiver.class, "lastTipTime", System.currentTimeMillis() - 61_000);
        TipsDevice.broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.other", false);
        tip = Robolectric.buildActivity(UninstallAppTipActivity.class, TipsDevice.startedOf(UninstallAppTipActivity.class)).setup().get();
        assertTrue(((TextView) tip.findViewById(R.id.tv_title)).getText().toString().startsWith("com.example.other "));
        tip.findViewById(R.id.btn_cancel).performClick();
        assertTrue(tip.isFinishing());
        // Cancel starts nothing.
        assertNull(shadowOf(tip).getNextStartedActivity());

        // the removal half of an update brings no tip
        ReflectionHelpers.setStaticField(AppInstallReceiver.class, "lastTipTime", 0L);
        // lastTipTime is cleared again, so only the replacing flag is left to hold this tip back.
        TipsDevice.broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.game", true);
        // started() drains every start, and none of them may be the uninstall tip.
        assertFalse(TipsDevice.started().stream().anyMatch(i -> i.getComponent().getClassName().equals(UninstallAppTipActivity.class.getName())));
    }

    @Test
    public void installTipWithoutItsAppCloses() {
        // as the system brings the tip back without the installed app it was made for
        Activity tip = Robolectric.buildActivity(InstallApkCleanTipActivity.class).setup().get();
        // Built without an intent naming an app, the tip finishes at once.
        assertTrue(tip.isFinishing());
    }

    /**
     * A process entry for this app at foreground importance, used to put the app in front.
     */
    private static android.app.ActivityManager.RunningAppProcessInfo foreground() {
        android.app.ActivityManager.RunningAppProcessInfo self = new android.app.ActivityManager.RunningAppProcessInfo(
                TipsDevice.app().getPackageName(), android.os.Process.myPid(), new String[]{TipsDevice.app().getPackageName()});
        self.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        return self;
    }
}
