/*
 * Walks the remove-ads flow from the result page after a clean to the billing screen and through a
 * subscription attempt that stays unpaid. Each screen is built by Robolectric from the intent
 * started by the previous click, then idled for one second so its asynchronous loads finish. The
 * checks cover the plan labels, the subscription tips text, the purchase toast, the stored VIP
 * type, the ad switch and the privacy link.
 */
package com.vellaria.speed.booster.tipsbilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vellaria.ad.manager.VellaRiaAd;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.AppConfig;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.ui.billing.BillingActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The billing job: result page, remove ads, the billing screen with both plans; the stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BillingJobTest {

    @After
    public void resetRx() {
        // resultPage resets the schedulers itself, but a failure inside its loop would leave the
        // test clock installed for later tests; this reset covers that case.
        RxJavaPlugins.reset();
    }

    @Test
    public void removeAdsOpensBothPlansAndYearlyStaysUnpaid() throws Exception {
        Activity home = AppLaunch.launchAndAccept();
        Activity page = BillingDevice.resultPage(home);

        page.findViewById(R.id.btn_remove_ad).performClick();
        // startedOf drains the page's started intents up to the billing screen; null here means
        // the click started no billing screen.
        Intent intent = BillingDevice.startedOf(page, BillingActivity.class);
        assertNotNull(intent);
        Activity billing = Robolectric.buildActivity(BillingActivity.class, intent).setup().get();
        AppLaunch.idle(Duration.ofSeconds(1));

        // both plans with the stand-in's (unknown) prices; no trial days, so no trial line
        assertEquals(" / year", ((TextView) billing.findViewById(R.id.tv_try_free)).getText().toString());
        assertEquals(" forever", ((TextView) billing.findViewById(R.id.tv_forever_price)).getText().toString());
        assertEquals(View.GONE, billing.findViewById(R.id.tv_yearly_price).getVisibility());
        String tips = ((TextView) billing.findViewById(R.id.tv_subscription_tips)).getText().toString();
        // The tips must run from the first tips string to the sixth; a failing check shows the
        // whole text.
        assertTrue(tips, tips.startsWith(billing.getString(R.string.subscription_tips_1)));
        assertTrue(tips, tips.endsWith(billing.getString(R.string.subscription_tips_6)));

        billing.findViewById(R.id.btn_subscription).performClick();
        AppLaunch.idle(Duration.ofSeconds(1));
        // The purchase attempt ends in this toast and leaves the VIP type at 0.
        assertEquals("Purchases are not available", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppSettings.getVipType(billing));
        // the app's ad setup (as at the next launch) still sees no VIP: ads stay on
        ReflectionHelpers.callInstanceMethod(App.getInstance(), "initVellaRiaAd");
        assertFalse(VellaRiaAd.isBlockAds);
        assertFalse(billing.isFinishing());

        billing.findViewById(R.id.tv_privacy_policy).performClick();
        // On this screen the policy link opens with ACTION_VIEW and the URL as the intent data,
        // not through the web view screen used at first launch.
        Intent privacy = shadowOf(billing).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(AppConfig.PRIVACY_POLICY_URL, privacy.getDataString());
    }
}
