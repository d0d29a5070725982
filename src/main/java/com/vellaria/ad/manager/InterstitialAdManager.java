/*
 * Keeps at most one Facebook and one AdMob interstitial per process, built from the ids in
 * VellaRiaAd, and shows whichever is ready, trying Facebook first. requestInterstitialAd starts
 * loads, the show methods display an ad, and forceInitAd rebuilds an ad whose id has changed. The
 * limited show paths ask canShow, which checks the block flag, the network and the RateLimiter for
 * a tag. Every successful show records that tag with the limiter, including the WithoutLimiter
 * variants, which record under INTERSTITIAL_KEY. Exceptions from either SDK are printed and
 * swallowed, so callers never see a failure.
 */
package com.vellaria.ad.manager;

import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.vellaria.ad.util.Helper;
import com.vellaria.ad.util.RateLimiter;

import java.util.concurrent.TimeUnit;

/**
 * 插页广告管理器
 */
public final class InterstitialAdManager {
    /**
     * Created lazily by getInstance. The constructor builds ad objects from the ids in VellaRiaAd
     * at that moment, so ids set later need forceInitAd.
     */
    private static InterstitialAdManager sInstance;

    /**
     * Null when no Facebook id was set; every request, show and check path tests for null before
     * use.
     */
    private InterstitialAd fbInterstitialAd;
    private com.google.android.gms.ads.InterstitialAd mobInterstitialAd;
    /**
     * Not attached when the ad is built; requestInterstitialAd passes it through the load config
     * on each load.
     */
    private InterstitialAdListener fbAdListener;

    /**
     * Set just before a Facebook load starts and cleared by onError, onAdLoaded, a thrown loadAd
     * or a rebuild. While it is set, a second request skips the Facebook load.
     */
    private boolean isFbNetworkWorkLoading = false;

    /**
     * Default show window of 15 minutes per tag, replaced wholesale by setAdTimeLimit.
     */
    private RateLimiter<String> rateLimiter = new RateLimiter<>(15, TimeUnit.MINUTES);

    private InterstitialAdManager() {
        initAd();
    }

    public static InterstitialAdManager getInstance() {
        if (sInstance == null) {
            synchronized (InterstitialAdManager.class) {
                if (sInstance == null) {
                    sInstance = new InterstitialAdManager();
                }
            }
        }

        return sInstance;
    }

    /**
     * An empty id leaves that network's field null, so the network takes no part in later requests
     * or shows.
     */
    private void initAd() {
        if (!TextUtils.isEmpty(VellaRiaAd.sFbInterstitialId)) {
            initFbInterstitialAd();
        }

        if (!TextUtils.isEmpty(VellaRiaAd.sMobInterstitialId)) {
            initAdmobInterstitialAd();
        }
    }

    /**
     * AdMob's ready state is read from isLoaded() on demand, so these callbacks keep no state.
     */
    private void initAdmobInterstitialAd() {
        try {
            mobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(VellaRiaAd.applicationContext);
            mobInterstitialAd.setAdUnitId(VellaRiaAd.sMobInterstitialId);
            mobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    String errMsg = adError == null ? "null" : adError.getMessage();
                }
                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClosed() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Default tag for the no-argument show and canShow methods, and the key the WithoutLimiter
     * methods record under.
     */
    private static final String INTERSTITIAL_KEY = "INTERSTITIAL_KEY";

    /**
     * The old ad is destroyed before it is replaced, and the loading flag is cleared because its
     * pending callbacks no longer matter. A rebuilt ad holds nothing until requestInterstitialAd
     * loads it.
     */
    private void initFbInterstitialAd() {
        try {
            if (fbInterstitialAd != null) {
                fbInterstitialAd.destroy();
                isFbNetworkWorkLoading = false;
            }
            fbInterstitialAd = new InterstitialAd(VellaRiaAd.applicationContext, VellaRiaAd.sFbInterstitialId);
            fbAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    isFbNetworkWorkLoading = false;
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    isFbNetworkWorkLoading = false;
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds only a network whose ad is missing or whose current id differs, ignoring case, from
     * the configured one, then issues one request. For example, if only the Facebook id changed,
     * just the Facebook ad is rebuilt. The request still reloads the AdMob ad if that ad is not
     * loaded.
     */
    public void forceInitAd() {
        try {
            boolean requestAd = false;
            if (TextUtils.isEmpty(VellaRiaAd.sFbInterstitialId)) {
            } else {
                if (fbInterstitialAd == null
                        || !VellaRiaAd.sFbInterstitialId.equalsIgnoreCase(fbInterstitialAd.getPlacementId())) {
                    initFbInterstitialAd();
                    requestAd = true;
                }
            }

            if (TextUtils.isEmpty(VellaRiaAd.sMobInterstitialId)) {
            } else {
                if (mobInterstitialAd == null
                        || !VellaRiaAd.sMobInterstitialId.equalsIgnoreCase(mobInterstitialAd.getAdUnitId())) {
                    initAdmobInterstitialAd();
                    requestAd = true;
                }
            }
            if (requestAd) {
                requestInterstitialAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求
     */
    public void requestInterstitialAd() {
        // Facebook reloads only when no usable ad is held (not loaded, or loaded but invalidated)
        // and no load is already in flight.
        if (fbInterstitialAd != null) {
            if (!fbInterstitialAd.isAdLoaded() || fbInterstitialAd.isAdInvalidated()) {
                if (!isFbNetworkWorkLoading) {
                    try {
                        // The flag is set before loadAd so the catch block can undo it if the call
                        // throws synchronously.
                        isFbNetworkWorkLoading = true;
                        fbInterstitialAd.loadAd(
                                fbInterstitialAd
                                        .buildLoadAdConfig()
                                        .withAdListener(fbAdListener)
                                        .build());
                    } catch (Exception e) {
                        e.printStackTrace();
                        isFbNetworkWorkLoading = false;
                    }
                }
            }
        }

        // AdMob has no in-flight guard, so each call reloads while isLoaded() is false.
        if (mobInterstitialAd != null) {
            if (!mobInterstitialAd.isLoaded()) {
                try {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    mobInterstitialAd.loadAd(builder.build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 广告展示频率限制
     *
     * @param timeLimit 限制间隔
     */
    public void setAdTimeLimit(long timeLimit) {
        // The interval is in milliseconds, so 60000 means one minute. A fresh limiter replaces the
        // old one, which drops every show recorded so far.
        rateLimiter = new RateLimiter<String>(timeLimit, TimeUnit.MILLISECONDS);
    }


    /**
     * 显示AdMobInterstitialAd
     * 不受频率限制
     */
    public void showAdMobInterstitialAdWithoutLimiter() {
        // Bypasses only the rate limit. The block flag and connectivity are still checked, and the
        // show is still recorded under INTERSTITIAL_KEY.
        if (VellaRiaAd.isBlockAds) return;
        if(!Helper.isNetWorkConnected(VellaRiaAd.applicationContext)) return;

        try {
            if (mobInterstitialAd != null) {
                if (mobInterstitialAd.isLoaded()) {
                    mobInterstitialAd.show();
                    if (rateLimiter != null) {
                        rateLimiter.record(INTERSTITIAL_KEY);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示广告
     * 受频率限制
     */
    public void showInterstitialAd() {
        showInterstitialAd(INTERSTITIAL_KEY);
    }

    /**
     * 显示广告
     * 不受频率限制
     */
    public void showInterstitialAdWithoutLimiter() {
        if (VellaRiaAd.isBlockAds) return;
        if(!Helper.isNetWorkConnected(VellaRiaAd.applicationContext)) return;

        try {
            // Facebook has priority when it holds a valid loaded ad. AdMob is used only as the
            // fallback, and if neither is ready nothing is shown or recorded.
            if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded() && !fbInterstitialAd.isAdInvalidated()) {
                fbInterstitialAd.show();
                if (rateLimiter != null) {
                    rateLimiter.record(INTERSTITIAL_KEY);
                }
            } else if (mobInterstitialAd != null && mobInterstitialAd.isLoaded()) {
                mobInterstitialAd.show();
                if (rateLimiter != null) {
                    rateLimiter.record(INTERSTITIAL_KEY);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示AdMobInterstitialAd
     * 受频率限制
     */
    public void showOnlyAdmobInterstitialAd() {
        showOnlyAdmobInterstitialAd(INTERSTITIAL_KEY);
    }

    /**
     * 是否可以展示
     *
     * @param tag 标记
     * @return true是，false否
     */
    public boolean canShow(String tag) {
        if (VellaRiaAd.isBlockAds) return false;
        if(!Helper.isNetWorkConnected(VellaRiaAd.applicationContext)) return false;

        // A null limiter counts as no limit. Otherwise the limiter decides for this tag. Whether
        // an ad is loaded is not checked here.
        return rateLimiter == null || rateLimiter.shouldFetch(tag);
    }

    /**
     * 是否可以展示，
     * 受频率限制
     */
    public boolean canShow() {
        return canShow(INTERSTITIAL_KEY);
    }

    /**
     * Unlike canShow, checks that an ad is actually ready to display and ignores the rate limit.
     */
    public boolean canShowWithoutLimiter() {
        if (VellaRiaAd.isBlockAds) return false;
        if(!Helper.isNetWorkConnected(VellaRiaAd.applicationContext)) return false;

        try {
            if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded() && !fbInterstitialAd.isAdInvalidated()) {
                return true;
            } else if (mobInterstitialAd != null && mobInterstitialAd.isLoaded()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 显示广告
     *
     * @param tag 标记
     */
    public void showInterstitialAd(String tag) {
        // canShow does not check readiness, so this can pass the limiter and still show nothing.
        // In that case nothing is recorded, and the tag's window is not consumed.
        if (!canShow(tag)) return;

        try {
            if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded() && !fbInterstitialAd.isAdInvalidated()) {
                fbInterstitialAd.show();
                // Recording happens only after show() returns without throwing.
                if (rateLimiter != null) {
                    rateLimiter.record(tag);
                }
            } else if (mobInterstitialAd != null && mobInterstitialAd.isLoaded()) {
                mobInterstitialAd.show();
                if (rateLimiter != null) {
                    rateLimiter.record(tag);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示AdMobInterstitialAd
     *
     * @param tag 标记
     */
    public void showOnlyAdmobInterstitialAd(String tag) {
        // Same gate as showInterstitialAd, but a ready Facebook ad is ignored and only AdMob is
        // considered.
        if (!canShow(tag)) return;

        try {
            if (mobInterstitialAd != null) {
                if (mobInterstitialAd.isLoaded()) {
                    mobInterstitialAd.show();
                    if (rateLimiter != null) {
                        rateLimiter.record(tag);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
