/*
 * Shows a scanning screen in the battery flow: an icon, an optional titled toolbar, a subtitle,
 * two rings that spin continuously, and a weighted bar with a blinking marker while the weight is
 * below 90. Both factories store values in fields only; the one without a weight leaves it at 0,
 * which hides the bar. onActivityCreated preloads ads and waits for the first layout before
 * starting the spin, and onDestroy cancels it. Inside an OptimizeActivity, back presses show the
 * scan exit prompt instead of leaving.
 */
package com.vellaria.speed.booster.ui.battery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vellaria.ad.manager.BidIntersAdManager;
import com.vellaria.ad.manager.NativeAdManager;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.BatteryScanningBinding;
import com.vellaria.speed.booster.ui.common.BackPressHandler;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;
import com.vellaria.speed.booster.ui.common.OptimizeActivity;
import com.vellaria.speed.booster.util.ThreadUtil;

public class BatteryScanningFragment extends BaseLifecycleFragment implements BackPressHandler {

    /**
     * The factory values live only in fields, so an instance recreated by the system falls back to
     * defaults: icon 0, a null title that hides the toolbar, and weight 0.
     */
    @DrawableRes
    private int iconRes;
    private String title;
    private String subtitle;
    /**
     * Used as the layout weight of the bar, where 0 hides it, and compared with 90 to decide
     * whether the marker blinks.
     */
    private int weight;

    private BatteryScanningBinding binding;
    /**
     * Kept so a later call can cancel the previous blink before starting a new one.
     */
    private AlphaAnimation blinkAnimation;

    public static BatteryScanningFragment newInstance(@DrawableRes int iconRes, String title, String subtitle){
        BatteryScanningFragment fragment = new BatteryScanningFragment();
        fragment.iconRes = iconRes;
        fragment.subtitle = subtitle;
        fragment.title = title;
        return fragment;
    }


    public static BatteryScanningFragment newInstance(@DrawableRes int iconRes, String title, String subtitle, int weight){
        BatteryScanningFragment fragment = new BatteryScanningFragment();
        fragment.iconRes = iconRes;
        fragment.subtitle = subtitle;
        fragment.title = title;
        fragment.weight = weight;
        return fragment;
    }

    /**
     * Clears any earlier blink, then fades alpha from 1 to 0.1 over 500 ms and back. The blink
     * view is reached without a null check, which relies on updateProgress, its only caller,
     * having checked the binding.
     */
    private void startBlinkAnimation() {

        if (binding != null) {
            binding.blinkView.clearAnimation();
        }
        if (blinkAnimation != null) {
            blinkAnimation.cancel();
        }

        blinkAnimation = new AlphaAnimation(1, 0.1f);

        // With REVERSE each repeat flips direction, so one bright-dim-bright cycle takes 1 s, and
        // a repeat count of Integer.MAX_VALUE keeps it going.
        blinkAnimation.setRepeatCount(Integer.MAX_VALUE);
        blinkAnimation.setRepeatMode(AlphaAnimation.REVERSE);
        blinkAnimation.setDuration(500);
        blinkAnimation.start();

        binding.blinkView.setAnimation(blinkAnimation);
    }

    /**
     * Requests an interstitial and preloads the native ad for the result slot, keyed by three
     * string resources, while the scan screen is up.
     */
    private void preloadAds() {
        //加载广告
        BidIntersAdManager.getInstance().requestInterstitialAd();

        NativeAdManager.getInstance(getString(R.string.slot_result), getString(R.string.admob_result),
                getString(R.string.facebook_result)).preloadAd();
    }

    /**
     * Resets both rings to 0 and turns them to -360 over 1 s at constant speed. Each end action
     * calls this method again, so the spin continues until the animators are cancelled. The reset
     * matters because rotation(-360) is an absolute target, and without it a repeat would have
     * nowhere to turn.
     */
    private void startRotation() {
        try {
            binding.imgRotateOuter.setRotation(0);
            binding.imgRotateInner.setRotation(0);

            androidx.core.view.ViewCompat.animate(binding.imgRotateOuter).rotation(-360.0F).setDuration(1000L).setInterpolator(new LinearInterpolator())
                    .withEndAction(() -> ThreadUtil.runOnUiThread(this::startRotation)).start();

            androidx.core.view.ViewCompat.animate(binding.imgRotateInner).rotation(-360.0F).setDuration(1000L).setInterpolator(new LinearInterpolator())
                    .withEndAction(() -> ThreadUtil.runOnUiThread(this::startRotation)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        preloadAds();

        // start rotating once the first layout pass is done
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (binding != null) {
                    binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    startRotation();
                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        if (getLifecycleActivity() instanceof OptimizeActivity) {
            ((OptimizeActivity) getLifecycleActivity()).showScanExitTip();
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_battery_scanning, container, false);
        // If setting the disc image fails, the error is printed and sent to Crashlytics, and the
        // view keeps whatever the layout gave it.
        try {
            binding.imgDisc.setImageResource(R.drawable.img_disc_scanning);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling stops the loop, because ViewPropertyAnimator does not run end actions of a
        // cancelled animation.
        androidx.core.view.ViewCompat.animate(binding.imgRotateOuter).cancel();
        androidx.core.view.ViewCompat.animate(binding.imgRotateInner).cancel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // INVISIBLE rather than GONE, so the toolbar's space stays in the layout.
        if (TextUtils.isEmpty(title)) {
            binding.toolbar.setVisibility(View.INVISIBLE);
        } else {
            try {
                binding.txtTitle.setText(title);
                binding.toolbar.setTitle("");
                // Installs the toolbar as the host's action bar with an Up arrow. Any failure is
                // printed after the title text is already set.
                getHostActivity().setSupportActionBar(binding.toolbar);
                getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        binding.imgIcon.setImageResource(iconRes);
        binding.txtSubtitle.setText(subtitle);

        updateProgress(weight);
    }

    /**
     * The only caller passes the field itself, so the parameter and this.weight agree. Weight 95
     * sets the bar weight and hides the blink. Weight 40 blinks. Weight 0 hides the bar, but
     * because 0 is below 90 it still blinks.
     */
    private void updateProgress(int weight){
        if (binding != null) {
            if (this.weight == 0) {
                binding.weightView.setVisibility(View.GONE);
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.weightView.getLayoutParams();
                params.weight = this.weight;
                binding.weightView.setLayoutParams(params);
            }

            if(weight >= 90){
                binding.blinkView.setVisibility(View.GONE);
            }else{
                binding.blinkView.setVisibility(View.VISIBLE);
                startBlinkAnimation();
            }
        }
    }

}
