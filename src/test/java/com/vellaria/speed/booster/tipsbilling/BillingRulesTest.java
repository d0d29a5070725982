package com.vellaria.speed.booster.tipsbilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.vellaria.ad.manager.BidIntersAdManager;
import com.vellaria.ad.manager.VellaRiaAd;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.settings.VipType;
import com.vellaria.speed.booster.ui.billing.BillingActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The upgrade offer after interstitials, and the paid path (set by the test, never by the stand-in). */
@RunWith(RobolectricTestRunner.class)
public class BillingRulesTest {

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        // the settings and the ad switch outlive the test: leave them unpaid
        AppSettings.getInstance().setVipType(VipType.LEVEL_0);
        AppLaunch.idle(Duration.ofMillis(100));
        VellaRiaAd.isBlockAds = false;
    }

    /** The offer opens the billing screen on the 1st and the 10th interstitial close only, and not for later closes. */
    @Test
    public void upgradeOfferFollowsTheFirstAndTenthAdClose() throws Exception {
        Activity home = AppLaunch.launchAndAccept();
        BidIntersAdManager.BidInterstitialCallback closes = ReflectionHelpers.getField(home, "interstitialCallback");
        BillingDevice.startedOf(home, Void.class);
        for (int close = 1; close <= 11; close++) {
            closes.onInterstitialAdClosed();
            Intent offer = BillingDevice.startedOf(home, BillingActivity.class);
            if (close == 1 || close == 10) {
                assertNotNull("close " + close, offer);
            } else {
                assertNull("close " + close, offer);
            }
        }
        assertFalse(AppSettings.getInstance().canShowUpgradeByAd());
    }

    /** Set paid by the test: the screen closes, the result page drops its remove-ads card, the ad setup and the splash see VIP. */
    @Test
    public void paidClosesTheScreenAndTurnsAdsOff() throws Exception {
        Activity home = AppLaunch.launchAndAccept();
        Activity billing = Robolectric.buildActivity(BillingActivity.class).setup().get();
        AppLaunch.idle(Duration.ofSeconds(1));
        assertFalse(billing.isFinishing());

        AppSettings.getInstance().setVipType(VipType.LEVEL_1);
        AppLaunch.idle(Duration.ofMillis(100));
        assertTrue(billing.isFinishing());
        assertTrue(AppSettings.isVip(billing));

        Activity page = BillingDevice.resultPage(home);
        assertNull(page.findViewById(R.id.btn_remove_ad));

        // the next launch: the ad setup and the launch splash read VIP
        ReflectionHelpers.callInstanceMethod(App.getInstance(), "initVellaRiaAd");
        assertTrue(VellaRiaAd.isBlockAds);
        Activity again = AppLaunch.launch(Duration.ofSeconds(1));
        Object splash = ReflectionHelpers.getField(again, "launchSplashFragment");
        assertEquals(Boolean.FALSE, ReflectionHelpers.callInstanceMethod(splash, "shouldShowAd"));
    }
}
