/*
 * Opens the drawer through the toolbar's home item, draws frames so it opens fully, then clicks
 * each settings row and compares AppSettings before and after. The notification row is also
 * checked through the application shadow's queues of stopped and started services. The rows whose
 * start value is not made by the test are read first, so the checks hold either way.
 */
package com.vellaria.speed.booster.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.service.NotificationService;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.settings.TempType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The drawer opens from the toolbar; each row flips its setting and the app follows it. */
@RunWith(RobolectricTestRunner.class)
public class ShellSettingsTest {

    @Test
    public void drawerRowsFlipTheirSettings() throws Exception {
        Activity activity = AppLaunch.launchAndAccept();
        Application app = (Application) ShellDevice.context();
        // android.R.id.home is the item id the toolbar's navigation button sends.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // 1000 ms gives 20 drawn frames before the drawer is checked as visible.
        ShellDevice.frames(activity, 1000);
        assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerVisible(GravityCompat.START));
        // Clearing earlier starts means the later getNextStartedService sees only what the
        // notification clicks start.
        shadowOf(app).clearStartedServices();

        assertTrue(AppSettings.isNotificationToggleOn(activity));
        activity.findViewById(R.id.ly_notification).performClick();
        AppLaunch.idle(Duration.ofMillis(300));
        assertFalse(AppSettings.isNotificationToggleOn(activity));
        List<String> stopped = new ArrayList<>();
        // Drains every stopped service, so the check holds even if other services stopped too.
        for (Intent i = shadowOf(app).getNextStoppedService(); i != null; i = shadowOf(app).getNextStoppedService()) {
            stopped.add(i.getComponent().getClassName());
        }
        assertTrue(stopped.toString(), stopped.contains(NotificationService.class.getName()));
        activity.findViewById(R.id.ly_notification).performClick();
        AppLaunch.idle(Duration.ofMillis(300));
        assertTrue(AppSettings.isNotificationToggleOn(activity));
        assertNotNull(shadowOf(app).getNextStartedService());

        boolean tips = AppSettings.isUninstallToggleOn(activity);
        activity.findViewById(R.id.ly_install_tip).performClick();
        assertEquals(!tips, AppSettings.isUninstallToggleOn(activity));

        int unit = AppSettings.getTempType(activity);
        activity.findViewById(R.id.ly_temperature).performClick();
        // Any unit other than MODE_ZERO is expected to turn into MODE_ZERO.
        assertEquals(unit == TempType.MODE_ZERO ? TempType.MODE_ONE : TempType.MODE_ZERO, AppSettings.getTempType(activity));

        // These last rows are read right after performClick with no idle, so their settings change
        // on the click itself.
        boolean clean = AppSettings.getInstance().isNotificationCleanSwitchOn();
        activity.findViewById(R.id.ly_notification_clean).performClick();
        assertEquals(!clean, AppSettings.getInstance().isNotificationCleanSwitchOn());
    }
}
