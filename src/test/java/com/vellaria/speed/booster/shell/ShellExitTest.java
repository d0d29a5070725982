/*
 * Checks which way the back key leaves the home screen. Each test grants access through AppLaunch,
 * opens home, presses back, lets time pass with AppLaunch.idle, then looks for ExitConfirmDialog
 * through ShellDevice.fragment. With both grants and no junk clean recorded the dialog appears,
 * and its two buttons are checked along with its survival of a rotation. Recording a junk clean,
 * or withholding all-files access, leads to the toast and double-back path instead.
 */
package com.vellaria.speed.booster.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.ui.clean.CleanActivity;
import com.vellaria.speed.booster.ui.main.ExitConfirmDialog;
import com.vellaria.speed.booster.ui.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Back on the home screen: the exit-confirm dialog while junk was not cleaned lately, else double back. */
@RunWith(RobolectricTestRunner.class)
public class ShellExitTest {

    @Test
    public void exitDialogWhenJunkNotCleanedItsConfirmOpensJunkClean() throws Exception {
        AppLaunch.grant(true, true);
        Activity activity = AppLaunch.launchAndAccept();

        // The idle after back lets the dialog's fragment transaction commit before the look-up.
        activity.onBackPressed();
        AppLaunch.idle(Duration.ofMillis(500));
        ExitConfirmDialog dialog = ShellDevice.fragment(activity, ExitConfirmDialog.class);
        assertNotNull(dialog);
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        AppLaunch.idle(Duration.ofMillis(500));
        // Confirming starts CleanActivity and dismisses the dialog, while home itself stays open.
        assertEquals(CleanActivity.class.getName(), ShellDevice.nextStarted(activity).getComponent().getClassName());
        assertNull(ShellDevice.fragment(activity, ExitConfirmDialog.class));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitDialogsOtherButtonExits() throws Exception {
        AppLaunch.grant(true, true);
        Activity activity = AppLaunch.launchAndAccept();
        activity.onBackPressed();
        AppLaunch.idle(Duration.ofMillis(500));
        ShellDevice.fragment(activity, ExitConfirmDialog.class).getView().findViewById(R.id.tv_cancel).performClick();
        AppLaunch.idle(Duration.ofMillis(500));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogRestoredAfterATurnStillExits() throws Exception {
        AppLaunch.prepareDevice();
        AppLaunch.grant(true, true);
        // The controller is kept so the test can apply a configuration change later, which
        // launchAndAccept does not allow.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        AppLaunch.idle(Duration.ofSeconds(1));
        AppLaunch.acceptPrivacy(home.get());
        home.get().onBackPressed();
        AppLaunch.idle(Duration.ofMillis(500));
        // "+land" adds landscape to the current qualifiers; after the change, home.get() gives the
        // activity the controller now holds, so the dialog must come back from restored fragment
        // state.
        RuntimeEnvironment.setQualifiers("+land");
        home.configurationChange().visible();
        AppLaunch.idle(Duration.ofMillis(500));
        ShellDevice.fragment(home.get(), ExitConfirmDialog.class).getView().findViewById(R.id.tv_cancel).performClick();
        assertTrue(home.get().isFinishing());
    }

    @Test
    public void withoutDialogASecondBackWithinTwoSecondsExits() throws Exception {
        // junk cleaned just now: no dialog
        AppLaunch.grant(true, true);
        // Records junk as cleaned just now, which keeps the dialog away.
        AppPrefs.recordItemOptimized("junk_files");
        Activity activity = AppLaunch.launchAndAccept();
        activity.onBackPressed();
        // The first back only shows the press_2_exit toast.
        assertEquals(activity.getString(R.string.press_2_exit), ShadowToast.getTextOfLatestToast());
        // 2100 ms passes the two-second window, so the next back counts as a first press again and
        // does not finish.
        AppLaunch.idle(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // 1500 ms stays inside the window opened by the previous back, so this third back
        // finishes.
        AppLaunch.idle(Duration.ofMillis(1500));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(ShellDevice.fragment(activity, ExitConfirmDialog.class));

        // without all-files access the dialog is skipped as well
        AppLaunch.grant(true, false);
        // Clearing the junk-clean entry leaves the missing all-files grant as the only reason for
        // no dialog.
        App.getSharedPrefs().edit().remove("optimized_item_junk_files").apply();
        Activity other = AppLaunch.launch(Duration.ofSeconds(3));
        other.onBackPressed();
        assertNull(ShellDevice.fragment(other, ExitConfirmDialog.class));
        assertFalse(other.isFinishing());
    }
}
