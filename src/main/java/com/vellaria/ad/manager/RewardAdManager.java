/*
 * Loads and shows one AdMob rewarded ad at a time for the id set by setMobRewardAdId, which must
 * be called before loadRewardAd. loadRewardAd creates a fresh RewardedAd, guards against
 * overlapping loads with a flag, and forwards load results to the caller's callback. showRewardAd
 * displays the ad only when canShow reports it loaded, relays the display events, and drops the
 * reference on close or show failure so the next show needs a new load.
 */
package com.vellaria.ad.manager;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardAdManager {
    private static final String TAG = "RewardAdManager";
    private static RewardAdManager singleton = null;

    private RewardedAd rewardedAd;
    private String mobRewardAdId;
    private final String testAdmobAdId = "ca-app-pub-3940256099942544/5224354917";

    /**
     * True while a load is pending. Cleared by every load result and by a thrown exception, so a
     * later call can start a new load.
     */
    private boolean isRequestingAdmob = false;

    public RewardAdManager() {
        initAd();
    }

    public static RewardAdManager getInstance() {
        if (singleton == null) {
            synchronized (RewardAdManager.class) {
                if (singleton == null) {
                    singleton = new RewardAdManager();
                }
            }
        }

        return singleton;
    }

    /**
     * False after release or a failed show, and before the first load finishes, because the field
     * is null or not yet loaded.
     */
    public boolean canShow() {
        return rewardedAd != null && rewardedAd.isLoaded();
    }

    /**
     * Each call replaces rewardedAd with a new instance, so any earlier ad is discarded even if it
     * was loaded. A call made while a load is pending returns without invoking loadCallback.
     */
    public void loadRewardAd(final RewardedAdLoadCallback loadCallback) {
        if (isRequestingAdmob) return;
        isRequestingAdmob = true;

        try {
            rewardedAd = new RewardedAd(VellaRiaAd.applicationContext, mobRewardAdId);
            RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdLoaded() {
                    isRequestingAdmob = false;
                    if (loadCallback != null) {
                        loadCallback.onRewardedAdLoaded();
                    }
                }

                @Override
                public void onRewardedAdFailedToLoad(LoadAdError adError) {
                    String messgae = "onRewardedAdFailedToLoad = " + adError.getMessage();
                    isRequestingAdmob = false;
                    if (loadCallback != null) {
                        loadCallback.onRewardedAdFailedToLoad(adError);
                    }
                }
                @Override
                public void onRewardedAdFailedToLoad(int i) {
                    super.onRewardedAdFailedToLoad(i);
                    isRequestingAdmob = false;
                    if (loadCallback != null) {
                        loadCallback.onRewardedAdFailedToLoad(i);
                    }
                }
            };

            // A synchronous exception here or in the constructor becomes an internal-error failure
            // callback, so the caller hears back on every path except the in-flight early return.
            rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        } catch (Exception e) {
            e.printStackTrace();
            isRequestingAdmob = false;
            if (loadCallback != null) {
                loadCallback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
            }
        }
    }

    /**
     * Forgets the current ad without touching the loading flag, so a pending load's callbacks
     * still clear it.
     */
    public void release() {
        rewardedAd = null;
    }

    public void setMobRewardAdId(String mobRewardAdId) {
        this.mobRewardAdId = mobRewardAdId;
    }

    /**
     * Does nothing, and gives no callback, when no loaded ad is held.
     */
    public void showRewardAd(final Activity activity, final RewardedAdCallback callback) {
        try {
            if (canShow()) {
                RewardedAdCallback adCallback = new RewardedAdCallback() {
                    @Override
                    public void onRewardedAdClosed() {
                        // The reference is dropped only while it still reports loaded.
                        if (rewardedAd != null && rewardedAd.isLoaded()) {
                            rewardedAd = null;
                        }

                        if (callback != null) {
                            callback.onRewardedAdClosed();
                        }
                    }

                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        if (callback != null) {
                            callback.onUserEarnedReward(rewardItem);
                        }
                    }

                    @Override
                    public void onRewardedAdFailedToShow(AdError adError) {
                        // The ad is dropped after a show failure, so canShow stays false until
                        // loadRewardAd succeeds again.
                        rewardedAd = null;
                        if (callback != null) {
                            callback.onRewardedAdFailedToShow(adError);
                        }
                    }

                    @Override
                    public void onRewardedAdOpened() {
                        if (callback != null) {
                            callback.onRewardedAdOpened();
                        }
                    }
                };
                rewardedAd.show(activity, adCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAd() {
    }
}
