/*
 * Splash screen that runs a progress bar for up to ten seconds while an interstitial ad may load,
 * then tells its SplashCallback to continue. Ads are skipped for VIP users and until the rate-me
 * flow is done. Otherwise the fragment registers with BidIntersAdManager, and a loaded or failed
 * ad, or an ad that is already ready at start, speeds the bar to its end through animateToEnd. At
 * that end the ad is shown if possible. notifyFinished then reports once: after the ad closes, on
 * resume after the ad opened, after a one-second timeout, or when the full ten seconds pass.
 */
package com.vellaria.speed.booster.ui.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.vellaria.ad.event.AdInitEvent;
import com.vellaria.ad.manager.BidIntersAdManager;
import com.vellaria.ad.manager.VellaRiaAd;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.FragmentSplashBinding;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;
import com.vellaria.speed.booster.util.AnalyticsLogger;
import com.vellaria.speed.booster.util.ThreadUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class SplashFragment extends BaseLifecycleFragment implements BidIntersAdManager.BidInterstitialCallback {

    private FragmentSplashBinding binding;

    private ValueAnimator progressAnimator;

    /**
     * finished makes notifyFinished run its work at most once. interstitialOpened records that the
     * ad actually appeared.
     */
    private boolean finished = false;
    private boolean interstitialOpened = false;

    private SplashCallback callback;

    private Disposable adInitDisposable;

    private boolean shouldShowAd() {
        // vip不展示广告
        if (AppSettings.isVip(getContext())) {
            return false;
        }
        if (!AppSettings.RatePrefs.isRateMeDone(getContext())) {
            return false;
        }
        return true;
    }

    private void notifyFinished() {
        // Several paths call this (animation end, ad close, resume and the one-second timeout), so
        // the finished flag lets only the first one act.
        if (isDetached()) {
            return;
        }
        if (finished) {
            return;
        }
        finished = true;
        if (shouldShowAd()) {
            //不管有没有launch 广告加载广告
            BidIntersAdManager.getInstance().removeInterstitialCallback(this);
            BidIntersAdManager.getInstance().requestInterstitialAd();
        }
        if (callback != null) {
            // onFinished receives true when no ad was opened. The callback is then cleared so it
            // is neither held nor called again.
            callback.onFinished(!interstitialOpened);
            callback = null;
        }
    }



    public static SplashFragment newInstance(SplashCallback callback) {
        SplashFragment splashFragment = new SplashFragment();
        splashFragment.callback = callback;
        return splashFragment;
    }


    private void startProgress() {

        // Progress runs from 0 to 1000 over 10000 ms, so 100 units equal one second. animateToEnd
        // and the load-time logging rely on this scale.
        binding.progressBar.setMax(1000);
        binding.progressBar.setEnabled(false);
        progressAnimator = ValueAnimator.ofInt(0,1000);
        progressAnimator.setDuration(10000L);
        progressAnimator.addUpdateListener(animation -> {
            int p = (int) progressAnimator.getAnimatedValue();
            binding.progressBar.setProgress(p);
        });

        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //加载最多等待10秒
                AnalyticsLogger.logEventWithParam("splash_ad", "load_result",
                        "10+");
                // This end is reached only when the full run completes, because animateToEnd
                // removes these listeners before it cancels.
                notifyFinished();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // Decided at start: without ads the bar speeds up at once. With ads the fragment
                // registers for ad events, and if an ad is already ready it speeds up without
                // waiting.
                if(!shouldShowAd()) {
                    AnalyticsLogger.logEventWithParam("splash_ad", "load_result",
                            "remove ad");
                    animateToEnd();
                } else {
                    BidIntersAdManager.getInstance().addInterstitialCallback(SplashFragment.this);
                    if (BidIntersAdManager.getInstance().canShowNoLimit()) {
                        AnalyticsLogger.logEventWithParam("splash_ad", "load_result",
                                "5-");
                        animateToEnd();
                    }
                }
            }
        });
        progressAnimator.start();

    }

    private void showTitleAnimation(){
        ViewCompat.animate(binding.tvTitle).translationY(0f).alpha(1f)
                .setDuration(250L)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }

    private void showLogoAnimation() {
        // The title animates only after the logo's animation ends, posted through ThreadUtil.
        ViewCompat.animate(binding.imgLogo).translationY(0f).alpha(1f)
                .setDuration(500L)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withEndAction(() -> ThreadUtil.post(this::showTitleAnimation))
                .start();

    }


    private void animateToEnd(){
        // 从当前进度在剩余时间内走完
        int v = (int) progressAnimator.getAnimatedValue();
        // Listeners come off before cancel, so the old end handler cannot fire and finish early.
        progressAnimator.removeAllListeners();
        progressAnimator.cancel();

        progressAnimator = ValueAnimator.ofInt(v, 1000);
        progressAnimator.addUpdateListener(animation -> {
            int p = (int) progressAnimator.getAnimatedValue();
            binding.progressBar.setProgress(p);
        });
        // The duration shrinks as progress grows. At v = 400 the rest takes 1000 - 40 = 960 ms,
        // and at v = 0 it takes the full 1000 ms.
        progressAnimator.setDuration(1000-v/10);
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //判断是否需要弹广告
                if (!shouldShowAd() || !BidIntersAdManager.getInstance().canShowNoLimit()) {
                    notifyFinished();
                } else {
                    // If the ad opens, finishing waits for onInterstitialAdClosed or onResume
                    // instead of the timeout below.
                    BidIntersAdManager.getInstance().showIntersAdNoLimit(getLifecycleActivity(), "splash", 0L);

                    //1000 ms尚未打开广告 直接进入
                    ThreadUtil.postDelayed(() -> {
                        if (!interstitialOpened) {
                            notifyFinished();
                        }

                    }, 1000L);


                }
            }
        });


        progressAnimator.start();


    }

    @Override
    @SuppressLint("CheckResult")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showLogoAnimation();
        startProgress();

        // When the ad SDK has not initialised yet, the request waits for its init event. That
        // subscription is disposed in onDestroy.
        if(shouldShowAd()) {
            if (VellaRiaAd.isHasInit()) {
                BidIntersAdManager.getInstance().requestInterstitialAd();
            } else {
                adInitDisposable = base.event.bus.rx.RxBus.getDefault().toObservable(AdInitEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(adInitEvent ->
                            BidIntersAdManager.getInstance().requestInterstitialAd()
                        );

            }

        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = (FragmentSplashBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Clearing the callback, unregistering from the ad manager and dropping animator listeners
        // keep any late event away from a destroyed fragment.
        callback = null;
        BidIntersAdManager.getInstance().removeInterstitialCallback(this);
        if (adInitDisposable != null) {
            adInitDisposable.dispose();
            adInitDisposable = null;
        }
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // View animations are cancelled while the binding's views still exist.
        ViewCompat.animate(binding.imgLogo).cancel();
        ViewCompat.animate(binding.tvTitle).cancel();
        super.onDestroyView();
    }

    @Override
    public void onInterstitialAdClosed() {
        notifyFinished();
    }

    @Override
    public void onInterstitialAdFailed() {
        AnalyticsLogger.logEventWithParam("splash_ad", "load_result",
                "load fail");
        animateToEnd();
    }

    @Override
    public void onInterstitialAdLoaded() {
        // Logs whether the ad arrived before the bar's halfway mark. For example, p = 420 is about
        // 4.2 s and logs "5-".
        int p = (int) progressAnimator.getAnimatedValue();
        AnalyticsLogger.logEventWithParam("splash_ad", "load_result",
                p<500?"5-":"5-10");

        animateToEnd();
    }

    @Override
    public void onInterstitialAdOpened() {
        interstitialOpened = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume after the ad opened is taken to mean the ad is over, so the splash finishes
        // even without a close callback.
        if (interstitialOpened) {
            notifyFinished();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * fail is true when no interstitial was opened during the splash.
     */
    public interface SplashCallback {
        void onFinished(boolean fail);
    }
}
