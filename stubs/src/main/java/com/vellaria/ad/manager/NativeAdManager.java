/*
 * Stand-in for the ad wrapper library's native ad manager: no ad ever fills.
 * One manager per slot; preloading asks no network and leaves nothing loaded.
 */
package com.vellaria.ad.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * Native ads of one slot, with that slot's AdMob and Facebook unit ids.
 */
public final class NativeAdManager {

    private static final Map<String, NativeAdManager> sManagers = new HashMap<>();

    private final String slot;
    private final String admobId;
    private final String fbId;

    private NativeAdManager(String slot, String admobId, String fbId) {
        this.slot = slot;
        this.admobId = admobId;
        this.fbId = fbId;
    }

    /**
     * The first call for a slot fixes its unit ids.
     */
    public static synchronized NativeAdManager getInstance(String slot, String admobId, String fbId) {
        NativeAdManager manager = sManagers.get(slot);
        if (manager == null) {
            manager = new NativeAdManager(slot, admobId, fbId);
            sManagers.put(slot, manager);
        }
        return manager;
    }

    /**
     * No ad network is reachable, so nothing is loaded for later.
     */
    public void preloadAd() {
    }
}
