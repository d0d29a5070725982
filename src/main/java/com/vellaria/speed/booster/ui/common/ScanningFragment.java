/*
 * Shows the scanning-progress screen: an icon, a title, an optional toolbar subtitle, and a
 * spinning ring and glow. newInstance sets fields directly on the instance rather than through
 * arguments, and onViewCreated applies them. onActivityCreated preloads the interstitial and
 * native result ads and starts the rotation after the first layout. The rotation restarts itself
 * while the view exists and is cancelled in onDestroy. Back presses inside OptimizeActivity show
 * the exit tip.
 */
package com.vellaria.speed.booster.ui.common;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vellaria.ad.manager.BidIntersAdManager;
import com.vellaria.ad.manager.NativeAdManager;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.FragmentScanningBinding;
import com.vellaria.speed.booster.util.ThreadUtil;

public class ScanningFragment extends BaseLifecycleFragment implements BackPressHandler {
    private FragmentScanningBinding binding;
    @DrawableRes
    private int iconResId;
    private String title;
    private String subtitle;

    /**
     * 0 hides the weight view; any other value becomes its LinearLayout weight.
     */
    private int layoutWeight;

    public static ScanningFragment newInstance(@DrawableRes int iconResId,
                                               String subtitle,
                                               String title) {
        ScanningFragment result = new ScanningFragment();
        result.iconResId = iconResId;
        result.title = title;
        result.subtitle = subtitle;
        return result;
    }

    public static ScanningFragment newInstance(@DrawableRes int iconResId,
                                               String subtitle,
                                               String title,
                                               int layoutWeight) {
        ScanningFragment result = new ScanningFragment();
        result.iconResId = iconResId;
        result.title = title;
        result.subtitle = subtitle;
        result.layoutWeight = layoutWeight;
        return result;
    }

    /**
     * Requests an interstitial and preloads the native ad for the result slot while the scan
     * screen is up.
     */
    private void preloadAds() {
        BidIntersAdManager.getInstance().requestInterstitialAd();
        NativeAdManager.getInstance(getString(R.string.slot_result)
                , getString(R.string.admob_result)
                , getString(R.string.facebook_result))
                .preloadAd();
    }

    /**
     * Loops: the lambdas in each chain post this method again through ThreadUtil while the view
     * exists.
     */
    private void startRotation() {
        // Each image turns from 0 to -360 degrees in 1000 ms at constant speed; resetting to 0
        // first makes each restart continue from the same visual angle.
        try {
            binding.ringImage.setRotation(0);
            binding.glowImage.setRotation(0);
            ViewCompat
                    .animate(binding.ringImage)
                    .rotation(-360)
                    .setDuration(1000)
                    .setInterpolator(new LinearInterpolator())
                    .withEndAction(() -> ThreadUtil.post(() -> {
                        // Stops the loop once the fragment's view is gone; the restart is posted
                        // through ThreadUtil rather than run inside the end action.
                        if (getView() != null) {
                            startRotation();
                        }
                    }))
                    .start();

            ViewCompat
                    .animate(binding.glowImage)
                    .rotation(-360)
                    .setDuration(1000)
                    .setInterpolator(new LinearInterpolator())
                    .withEndAction(() -> ThreadUtil.post(() -> {
                        if (getView() != null) {
                            startRotation();
                        }
                    }))
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        preloadAds();

        // Starts the rotation only after the first layout pass and removes the listener, so later
        // layouts do not restart it.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The removeOnGlobalLayoutListener name exists from JELLY_BEAN on; older levels
                // use the deprecated name.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    binding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                startRotation();
            }
        });

    }

    @Override
    public boolean onBackPressed() {
        // Consumes the press only when the host is OptimizeActivity; elsewhere, returning false
        // lets default back handling run.
        if (getLifecycleActivity() instanceof OptimizeActivity) {
            ((OptimizeActivity) getLifecycleActivity()).showScanExitTip();
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scanning, container, false
        );
        // A failure setting the disc image is printed and reported to Crashlytics, and the screen
        // is still returned without it.
        try {
            binding.discImage.setImageResource(R.drawable.img_disc_scanning);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewCompat.animate(binding.ringImage).cancel();
        ViewCompat.animate(binding.glowImage).cancel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty or null subtitle hides the toolbar but keeps its space, since it is set
        // INVISIBLE rather than GONE.
        if (TextUtils.isEmpty(subtitle)) {
            binding.toolbar.setVisibility(View.INVISIBLE);
        } else {
            try {
                binding.toolbarTitle.setText(subtitle);
                // The toolbar's own title is blanked because the subtitle is shown in
                // toolbarTitle; home-as-up adds the back arrow.
                binding.toolbar.setTitle("");
                getHostActivity().setSupportActionBar(binding.toolbar);
                getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        binding.iconImage.setImageResource(iconResId);
        binding.titleText.setText(title);
        if (layoutWeight == 0) {
            binding.weightView.setVisibility(View.GONE);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.weightView.getLayoutParams();
            params.weight = layoutWeight;
            binding.weightView.setLayoutParams(params);
        }


    }

}
