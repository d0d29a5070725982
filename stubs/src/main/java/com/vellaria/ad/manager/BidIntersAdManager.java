/*
 * Stand-in for the ad wrapper library's bidding interstitial manager: no ad ever fills.
 * Every request reports onInterstitialAdFailed to the registered callbacks on the main looper;
 * nothing is ever shown.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Interstitial ads through bidding. Callbacks registered here hear about every request.
 */
public final class BidIntersAdManager {

    private static BidIntersAdManager sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final List<BidInterstitialCallback> callbacks = new CopyOnWriteArrayList<>();

    /**
     * Minimum time in ms between two shows. Kept as set; with no ad to show it limits nothing.
     */
    private long adTimeLimit;

    private BidIntersAdManager() {
    }

    public static BidIntersAdManager getInstance() {
        if (sInstance == null) {
            synchronized (BidIntersAdManager.class) {
                if (sInstance == null) {
                    sInstance = new BidIntersAdManager();
                }
            }
        }
        return sInstance;
    }

    public void setAdTimeLimit(long timeLimit) {
        this.adTimeLimit = timeLimit;
    }

    /**
     * No network fills: the failure reaches the callbacks registered when it is delivered, posted
     * to the main looper so it never arrives inside the caller's own call.
     */
    public void requestInterstitialAd() {
        mainHandler.post(() -> {
            for (BidInterstitialCallback callback : callbacks) {
                callback.onInterstitialAdFailed();
            }
        });
    }

    /**
     * Nothing is loaded, so nothing is shown.
     */
    public boolean showInterstitialAd(Activity activity, String tag) {
        return false;
    }

    /**
     * True only when a loaded interstitial waits; never here.
     */
    public boolean canShowNoLimit() {
        return false;
    }

    /**
     * Shows a loaded interstitial after delay ms regardless of the time limit; returns whether one
     * will show. Never here.
     */
    public boolean showIntersAdNoLimit(Activity activity, String tag, long delay) {
        return false;
    }

    public void addInterstitialCallback(BidInterstitialCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeInterstitialCallback(BidInterstitialCallback callback) {
        callbacks.remove(callback);
    }

    public interface BidInterstitialCallback {
        void onInterstitialAdLoaded();

        void onInterstitialAdFailed();

        void onInterstitialAdOpened();

        void onInterstitialAdClosed();
    }
}
