/*
 * Stand-in for the ad wrapper library's entry point: no ad ever fills.
 * init records the configuration, marks the wrapper initialised and posts AdInitEvent on RxBus.
 */
package com.vellaria.ad.manager;

import android.content.Context;

import com.vellaria.ad.event.AdInitEvent;

import base.event.bus.rx.RxBus;

public final class VellaRiaAd {

    public static Context applicationContext;
    public static String sFbInterstitialId;
    public static String sMobInterstitialId;
    /**
     * True when the configuration asked for no ads.
     */
    public static boolean isBlockAds;

    private static volatile boolean sHasInit = false;

    private VellaRiaAd() {
    }

    /**
     * Anyone waiting for the wrapper hears AdInitEvent once init is done.
     */
    public static void init(Configuration configuration) {
        if (configuration.context != null) {
            applicationContext = configuration.context.getApplicationContext();
        }
        sFbInterstitialId = configuration.fbBidIntersId;
        isBlockAds = configuration.isNoAd;
        sHasInit = true;
        RxBus.getDefault().post(new AdInitEvent());
    }

    public static boolean isHasInit() {
        return sHasInit;
    }
}
