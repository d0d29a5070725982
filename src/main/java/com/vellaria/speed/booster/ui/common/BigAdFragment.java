/*
 * Shows a large ad slot that is filled either by a network native ad or by a fallback
 * self-promotion card. onActivityCreated sets a native-ad callback that, on the first shown ad,
 * shows the native view and hides the promotion layout. It then binds the first promotion whose
 * app is not installed. refreshAd asks the native view to fetch again, and playEntryAnimation
 * sweeps the play image across the screen. onStop stops the video, and onDestroy cancels the sweep
 * and drops the callback.
 */
package com.vellaria.speed.booster.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.vellaria.ad.view.NativeView;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.BigAdFragmentBinding;
import com.vellaria.speed.booster.model.AdItem;
import com.vellaria.speed.booster.util.AnalyticsLogger;
import com.vellaria.speed.booster.util.DisplayUtils;
import com.vellaria.speed.booster.util.MemoryUtil;
import com.vellaria.speed.booster.util.ThreadUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BigAdFragment extends BaseLifecycleFragment  {
    private BigAdFragmentBinding binding;


    public static BigAdFragment newInstance() {

        Bundle args = new Bundle();
        BigAdFragment fragment = new BigAdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Walks getAds in order, binds only the first entry whose app is not installed, and returns;
     * if the list is empty or every app is installed, nothing is bound.
     */
    private void bindFirstAd() {
        List<AdItem> adItems = getAds();
        for (int i = 0; i < adItems.size(); i++) {
            AdItem adItem= adItems.get(i);
            if(!MemoryUtil.isAppInstalled(getContext(), adItem.appId)) {
                AnalyticsLogger.logEvent("推广", "结果页", "展示" + adItem.description);
                binding.iconImage.setImageResource(adItem.iconId);
                // A nonzero videoRatio marks a video promotion, whose height is the screen width
                // times the ratio; for example, 1080 px times 0.5625 gives 607.5, cast to 607.
                if (adItem.videoRatio != 0) {
                    binding.shareImage.setVisibility(View.GONE);
                    ViewGroup.LayoutParams layoutParams = binding.videoView.getLayoutParams();
                    layoutParams.height = (int) (DisplayUtils.getScreenWidth(getContext()) * adItem.videoRatio);
                    binding.videoView.setLayoutParams(layoutParams);
                    binding.videoView.setVisibility(View.VISIBLE);
                    // An IOException is printed, and the video view stays visible but is not
                    // started.
                    try {
                        binding.videoView.setRawData(adItem.videoSrc);
                        binding.videoView.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    binding.shareImage.setImageResource(adItem.imageId);
                }
                binding.bodyText.setText(adItem.description);
                binding.headlineText.setText(adItem.headline);
                binding.titleText.setText(adItem.title);
                // The native view stays hidden until onFirstShowAd reverses these two
                // visibilities.
                binding.nativeAdView.setVisibility(View.GONE);
                binding.actionLayout.setVisibility(View.VISIBLE);
                // The same listener goes on every part of the card, so any tap logs a click and
                // opens the store page for that app id with a referrer.
                View.OnClickListener listener = (v) -> {
                    AnalyticsLogger.logEvent("推广", "结果页", "点击" + adItem.description);
                    DisplayUtils.openLink(getContext(),
                            "market://details?id=" + adItem.appId + "&referrer=utm_source%3Dcooler_result");
                };
                binding.iconImage.setOnClickListener(listener);
                binding.bodyText.setOnClickListener(listener);
                binding.headlineText.setOnClickListener(listener);
                binding.adContainer.setOnClickListener(listener);
                binding.titleText.setOnClickListener(listener);
                return;
            }
        }
    }

    // 刷新广告
    public void refreshAd() {
        try {
            if (binding != null) {
                binding.nativeAdView.fetchAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new list on each call, which bindFirstAd then iterates.
     */
    public  List<AdItem> getAds() {
        List<AdItem> adItems = new ArrayList<>();
        return adItems;
    }

    public void playEntryAnimation() {
        if (binding != null) {
            binding.playImage.setVisibility(View.VISIBLE);
            // The first pass slides right past the screen width plus twice the image width over
            // 1000 ms. The posted second pass jumps one image width left of the start and slides
            // to the screen width over 800 ms after a 200 ms delay.
            ViewCompat.animate(binding.playImage).translationX(DisplayUtils.getScreenWidth(getContext()) + binding.playImage.getWidth() * 2).setDuration(1000)
                    .withEndAction(() -> {
                        ThreadUtil.post(() -> {
                            binding.playImage.setTranslationX(- binding.playImage.getWidth());
                            ViewCompat.animate(binding.playImage).translationX(DisplayUtils.getScreenWidth(getContext())).setStartDelay(200).setDuration(800).start();
                        });
                    }).start();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needs binding from onCreateView, which the fragment lifecycle runs before this method.
        binding.nativeAdView.setCallback(new NativeView.CallbackAdapter() {
             @Override
            public void onFirstShowAd() {
                binding.nativeAdView.setVisibility(View.VISIBLE);
                binding.actionLayout.setVisibility(View.GONE);
                AnalyticsLogger.logEvent("展示结果页广告");
            }
        });

        bindFirstAd();
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_big_ad, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The callback is cleared so that an ad arriving later does not touch the views of a
        // destroyed fragment.
        if (binding != null) {
            ViewCompat.animate(binding.playImage).cancel();
            binding.nativeAdView.setCallback(null);
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Stops the video on every stop; errors, such as a null binding, are printed.
            binding.videoView.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
