/*
 * Walks the grant flow with neither grant held at first. A booster tap opens PermissionDialog; its
 * row starts the tip screen and the settings screen for that grant. Once AppLaunch.grant reports
 * the grant, the wanted screen starts without another tap. ShellDevice.started drains the started
 * queue each time, so every check sees only what the last step started. The last part checks that
 * the tip screen closes itself between 1900 and 2100 ms.
 */
package com.vellaria.speed.booster.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.ui.appmanager.AppManagerActivity;
import com.vellaria.speed.booster.ui.main.FunctionButtonFragment;
import com.vellaria.speed.booster.ui.main.HomeFragment;
import com.vellaria.speed.booster.ui.main.PermissionDialog;
import com.vellaria.speed.booster.ui.main.PermissionOpenTipActivity;
import com.vellaria.speed.booster.ui.memory.CleanMemoryActivity;
import com.vellaria.speed.booster.ui.security.SimpleCloudScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** From O on a booster item first asks for its grant; once the grant is given in settings, the screen opens. */
@RunWith(RobolectricTestRunner.class)
public class ShellPermissionTest {

    @Test
    public void grantInSettingsOpensTheScreenAndTheTipClosesItself() throws Exception {
        // The first flag is usage access and the second all-files access, so every booster row
        // asks first.
        AppLaunch.grant(false, false);
        Activity activity = AppLaunch.launchAndAccept();
        RecyclerView boosters = ShellDevice.fragment(activity, FunctionButtonFragment.class).getView()
                .findViewById(R.id.recycler_view);

        // Phone booster needs usage access only.
        ShellDevice.tap(boosters, activity.getString(R.string.icon_phone_booster));
        PermissionDialog dialog = ShellDevice.fragment(activity, PermissionDialog.class);
        // Phone booster shows only the usage-access row; the all-files row is GONE.
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.ly_all_files_access).getVisibility());
        dialog.getView().findViewById(R.id.ly_usage_access).performClick();
        AppLaunch.idle(Duration.ofMillis(300));
        assertEquals(Arrays.asList(PermissionOpenTipActivity.class.getName(), Settings.ACTION_USAGE_ACCESS_SETTINGS),
                ShellDevice.started(activity));
        // Only the grant changes here, with no tap: within 300 ms of idle the app notices it,
        // starts CleanMemoryActivity and drops the dialog.
        AppLaunch.grant(true, false);
        AppLaunch.idle(Duration.ofMillis(300));
        assertEquals(Arrays.asList(CleanMemoryActivity.class.getName()), ShellDevice.started(activity));
        assertNull(ShellDevice.fragment(activity, PermissionDialog.class));

        // App manager needs all-files access (R and later): the follow-up watches that grant.
        ShellDevice.tap(boosters, activity.getString(R.string.app_manager));
        dialog = ShellDevice.fragment(activity, PermissionDialog.class);
        assertNotNull(dialog);
        dialog.getView().findViewById(R.id.ly_all_files_access).performClick();
        AppLaunch.idle(Duration.ofMillis(300));
        assertEquals(Arrays.asList(PermissionOpenTipActivity.class.getName(),
                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION), ShellDevice.started(activity));
        // Granting all-files access alone, usage access being held already, is enough to start the
        // app manager.
        AppLaunch.grant(true, true);
        AppLaunch.idle(Duration.ofMillis(300));
        List<String> opened = ShellDevice.started(activity);
        assertEquals(Arrays.asList(AppManagerActivity.class.getName()), opened);

        // The virus header needs both grants: with both held it scans at once, else it scans after the grant.
        View header = ShellDevice.fragment(activity, HomeFragment.class).getView().findViewById(R.id.btn_scan);
        // With both grants held, the header click starts the scan at once, with no dialog or idle.
        header.performClick();
        assertEquals(Arrays.asList(SimpleCloudScanActivity.class.getName()), ShellDevice.started(activity));
        // Taking away all-files access makes the next header click show the dialog again.
        AppLaunch.grant(true, false);
        header.performClick();
        AppLaunch.idle(Duration.ofMillis(300));
        ShellDevice.fragment(activity, PermissionDialog.class).getView().findViewById(R.id.ly_all_files_access)
                .performClick();
        assertEquals(Arrays.asList(PermissionOpenTipActivity.class.getName(),
                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION), ShellDevice.started(activity));
        AppLaunch.grant(true, true);
        ShellDevice.run(300);
        assertEquals(Arrays.asList(SimpleCloudScanActivity.class.getName()), ShellDevice.started(activity));

        // The tip is built on its own: still open after 1900 ms, finishing after 200 ms more, so
        // its close delay lies in between.
        Activity tip = Robolectric.buildActivity(PermissionOpenTipActivity.class).setup().get();
        AppLaunch.idle(Duration.ofMillis(1900));
        assertTrue(!tip.isFinishing());
        AppLaunch.idle(Duration.ofMillis(200));
        assertTrue(tip.isFinishing());
    }
}
