/*
 * Checks the install tip from end to end. After launch and privacy acceptance the app is put in
 * the background and the started list is cleared, so a new package broadcast must start the
 * install tip. The tip is built from that intent and must name the new app by its label. Its Clean
 * action must start junk clean and finish the tip.
 */
package com.vellaria.speed.booster.tipsbilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.ui.clean.CleanActivity;
import com.vellaria.speed.booster.ui.main.InstallApkCleanTipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The install-tip job: a new app installed while the user is elsewhere brings the install tip; Clean opens junk clean. */
@RunWith(RobolectricTestRunner.class)
public class TipsInstallJobTest {

    @Test
    public void installTipShowsTheNewAppAndCleanOpensJunkClean() throws Exception {
        AppLaunch.launchAndAccept();
        TipsDevice.appInBackground();
        // Clears the starts made during the launch, so startedOf sees only the tip.
        TipsDevice.started();

        TipsDevice.install("com.example.notes", "Notes");
        Intent tip = TipsDevice.startedOf(InstallApkCleanTipActivity.class);
        assertNotNull(tip);
        Activity page = Robolectric.buildActivity(InstallApkCleanTipActivity.class, tip).setup().get();
        TextView message = page.findViewById(R.id.tv_message);
        // The name Notes comes from the nonLocalizedLabel that TipsDevice.install sets.
        assertTrue(message.getText().toString(), message.getText().toString().startsWith("Notes is installed"));

        page.findViewById(R.id.tv_clean).performClick();
        assertEquals(CleanActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
