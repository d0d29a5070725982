/*
 * Shows scan progress. Four disabled seek bars with percent labels track the cache-junk,
 * obsolete-APK, ad-cache and residual-file progress from the shared CleanViewModel, and a size
 * readout shows the bytes found so far. onCreateView inflates the binding, onViewCreated disables
 * the bars and shows zero, and onActivityCreated observes the view model, preloads ads and starts
 * the disc spinning after the first layout pass. The spin restarts itself each second while the
 * same view is bound. onDestroyView and onDestroy cancel it.
 */
package com.vellaria.speed.booster.ui.clean;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vellaria.ad.manager.BidIntersAdManager;
import com.vellaria.ad.manager.NativeAdManager;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.callback.ClickCallback;
import com.vellaria.speed.booster.databinding.FragmentCleanScanningBinding;
import com.vellaria.speed.booster.ui.common.BackPressHandler;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;
import com.vellaria.speed.booster.ui.common.OptimizeActivity;
import com.vellaria.speed.booster.util.SizeFormatter;
import com.vellaria.speed.booster.util.ThreadUtil;

import java.util.Locale;

import javax.inject.Inject;

public class CleanScanningFragment extends BaseLifecycleFragment implements ClickCallback, BackPressHandler {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private CleanViewModel viewModel;

    private FragmentCleanScanningBinding binding;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        observeViewModel();
        loadAds();
        // The listener removes itself on its first call, so the rotation starts only once and only
        // after the view has been laid out.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    // Calls the older name of the remove method on versions before Jelly Bean.
                    binding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                startRotation();
            }
        });
    }

    private void observeViewModel() {
        viewModel = ViewModelProviders.of(getLifecycleActivity(), viewModelFactory).get(CleanViewModel.class);

        // Each bar gets the integer part of its progress value, with the matching label showing it
        // as a percentage.
        viewModel.getCacheJunkProgressLiveData().observe(this, value -> updateCacheJunkProgress(value.intValue()));
        viewModel.getObsoleteApkProgressLiveData().observe(this, value -> updateObsoleteApkProgress(value.intValue()));
        viewModel.getAdCacheProgressLiveData().observe(this, value -> updateAdCacheProgress(value.intValue()));
        viewModel.getResidualFileProgressLiveData().observe(this, value -> updateResidualProgress(value.intValue()));
        viewModel.getTotalSizeLiveData().observe(this, value -> updateTotalSize(value));
    }

    /**
     * Lets code outside this class push a total into the fragment; the binding must already exist.
     */
    public static void setTotalSize(CleanScanningFragment fragment, float value) {
        fragment.updateTotalSize(value);
    }

    private void updateTotalSize(float value) {
        // The float is truncated to whole bytes before formatting.
        SizeFormatter.FormattedSize size = SizeFormatter.formatSize((long) value);
        binding.firstLabel.setText(size.value);
        binding.secondLabel.setText(size.unit);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_clean_scanning, container, false);

        // If the image fails to load, the error is recorded with Crashlytics and the view is still
        // returned without it.
        try {
            //load disk image
            binding.iconView.setImageResource(R.drawable.img_disc_scanning);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            // Cancels the spin before the view is torn down.
            ViewCompat.animate(binding.containerLayout).cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            ViewCompat.animate(binding.containerLayout).cancel();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        disableButtons();

    }

    private void disableButtons() {
        // The bars only display progress, so user input is turned off and the total starts at
        // zero.
        binding.progressSeekBar.setEnabled(false);
        binding.speedSeekBar.setEnabled(false);
        binding.thresholdSeekBar.setEnabled(false);
        binding.limitSeekBar.setEnabled(false);
        updateTotalSize(0);
    }


    private void updateCacheJunkProgress(int progress) {
        binding.progressSeekBar.setProgress(progress);
        // Formats with the default locale, so a progress of 42 shows as 42% with that locale's
        // digits.
        binding.subtitleText.setText(String.format(Locale.getDefault(), "%d%%", progress));
    }

    private void updateAdCacheProgress(int progress) {
        binding.speedSeekBar.setProgress(progress);
        binding.titleText.setText(String.format(Locale.getDefault(), "%d%%", progress));
    }

    private void updateObsoleteApkProgress(int progress) {
        binding.thresholdSeekBar.setProgress(progress);
        binding.footerText.setText(String.format(Locale.getDefault(), "%d%%", progress));
    }

    private void updateResidualProgress(int progress) {
        binding.limitSeekBar.setProgress(progress);
        binding.summaryText.setText(String.format(Locale.getDefault(), "%d%%", progress));
    }

    public static CleanScanningFragment newInstance() {
        CleanScanningFragment fragment = new CleanScanningFragment();
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press only when the host is OptimizeActivity, which shows the scan
        // exit tip.
        if(getLifecycleActivity() instanceof OptimizeActivity) {
            ((OptimizeActivity) getLifecycleActivity()).showScanExitTip();
            return true;
        }
        return false;
    }

    private void loadAds() {
        // Requests an interstitial ad and preloads the native ad for the result slot, with its
        // slot, AdMob and Facebook ids taken from string resources.
        BidIntersAdManager.getInstance()
                .requestInterstitialAd();
        NativeAdManager.getInstance(getString(R.string.slot_result),
                getString(R.string.admob_result),
                getString(R.string.facebook_result))
                .preloadAd();
    }

    // spins the disc once per second and restarts when done
    private void startRotation() {
        try {
            View spinner = binding.containerLayout;
            // Starting at 360 and animating to 0 over 1000 ms at constant speed makes one full
            // counter-clockwise turn.
            spinner.setRotation(360f);
            ViewCompat.animate(spinner).rotation(0f).setDuration(1000L).setInterpolator(new LinearInterpolator())
                    .withEndAction(() -> ThreadUtil.post(() -> {
                        // Restarts only while the same container is bound and the fragment still
                        // has a view, which ends the loop once the view is gone.
                        if (binding != null && binding.containerLayout == spinner && getView() != null) {
                            startRotation();
                        }
                    })).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Picks a format that gives about precision significant digits. With precision 3, the value 5
     * gets %.2f (5.00), 42 gets %.1f (42.0) and 500 gets %.0f. A precision of 1 or less always
     * gives %.0f.
     */
    public String formatPattern(float value, int precision) {
        for (int i = 1; i < precision; i++) {
            if (value < Math.pow(10, i)) {
                return "%." + (precision - i) + "f";
            }
        }
        return  "%.0f";
    }
}
