/*
 * Drives two launches of the app under Robolectric and checks the shared preferences and the
 * widget manager after each step. The first launch checks that the privacy link starts the web
 * view screen with the policy URL, then accepts privacy and records one main launch. The second
 * launch must skip the startup splash and show the launch splash. It is then idled on the looper
 * clock until its progress bar reads 1000 and the splash fragment is gone. The launch count and
 * the widget ids are read between idle steps, so the order of the idles fixes when each effect
 * must have happened.
 */
package com.vellaria.speed.booster.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ProgressBar;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppConfig;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.appwidget.OptimizeAllWidget42;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.ui.common.WebViewActivity;
import com.vellaria.speed.booster.ui.main.SplashFragment;
import com.vellaria.speed.booster.ui.main.StartupSplashFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** First run: the privacy link. Later runs: the launch splash runs its progress, finishes without an ad and counts the launch; the second asks to pin the widget. */
@RunWith(RobolectricTestRunner.class)
public class ShellSplashTest {

    @Test
    public void privacyLinkThenLaunchSplashFinishesAndCountsLaunches() throws Exception {
        Activity first = AppLaunch.launch(Duration.ofSeconds(1));
        first.findViewById(R.id.tv_privacy_policy).performClick();
        // nextStarted returns the activity the click started from the first activity; that intent
        // must name the web view screen and carry the policy URL as its extra.
        Intent policy = ShellDevice.nextStarted(first);
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(AppConfig.PRIVACY_POLICY_URL, policy.getStringExtra(WebViewActivity.EXTRA_WEB_URI));
        AppLaunch.acceptPrivacy(first);
        // Accepting privacy completes the first launch, so the counter already reads 1 before the
        // second launch begins.
        assertEquals(1, AppSettings.LauncherCountPrefs.getMainLauncherCount(ShellDevice.context()));

        AppWidgetManager widgets = ShellDevice.context().getSystemService(AppWidgetManager.class);
        // Pinning is reported as supported before the second launch, because that is the launch
        // that asks to pin the widget.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        ComponentName widget = new ComponentName(ShellDevice.context(), OptimizeAllWidget42.class);
        Activity second = AppLaunch.launch(Duration.ofMillis(500));
        // On a later run the startup splash is absent, and only the launch splash is attached.
        assertNull(ShellDevice.fragment(second, StartupSplashFragment.class));
        SplashFragment splash = ShellDevice.fragment(second, SplashFragment.class);
        assertNotNull(splash);
        ProgressBar progress = ShellDevice.first(splash.getView(), ProgressBar.class);
        // 2.5 s of looper time after the 0.5 s launch lets the progress reach 1000 and the splash
        // remove itself.
        AppLaunch.idle(Duration.ofMillis(2500));
        assertEquals(1000, progress.getProgress());
        assertNull(ShellDevice.fragment(second, SplashFragment.class));
        assertEquals(2, AppSettings.LauncherCountPrefs.getMainLauncherCount(second));
        // The pin comes after the splash: there is no widget id right after it and exactly one
        // after another 0.5 s.
        assertEquals(0, widgets.getAppWidgetIds(widget).length);
        AppLaunch.idle(Duration.ofMillis(500));
        assertEquals(1, widgets.getAppWidgetIds(widget).length);
    }
}
