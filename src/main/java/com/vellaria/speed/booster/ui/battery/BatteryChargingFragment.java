/*
 * Shows a charging screen that steps through a list of apps one at a time. Each app's icon slides
 * in, holds for a moment, slides out, and then the next one follows, while a counter shows the
 * position out of the total and a Lottie animation plays behind. The listener given to newInstance
 * is called once the index runs past the end of the list. onCreateView must run before
 * onActivityCreated, because the latter writes the total and starts the sequence on the views the
 * former looked up.
 */
package com.vellaria.speed.booster.ui.battery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.airbnb.lottie.LottieAnimationView;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.model.AppInfo;
import com.vellaria.speed.booster.ui.common.BackPressHandler;
import com.vellaria.speed.booster.ui.common.OptimizeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class BatteryChargingFragment extends Fragment implements BackPressHandler {

    private LottieAnimationView lottieView;

    private View rootView;

    private ImageView iconView;
    private TextView currentNumView;
    private TextView totalNumView;

    /**
     * Kept only as a field, not in the arguments, so an instance made by the no-arg constructor
     * has a null listener and the guard before onFinished skips the call.
     */
    private ChargingFinishListener listener;

    private List<AppInfo> apps;
    /**
     * Index of the app now on screen. It is raised only when that app's slide-out ends, so it also
     * counts the apps already shown.
     */
    private int currentIndex = 0;


    public static BatteryChargingFragment newInstance(ChargingFinishListener listener, List<AppInfo> apps) {
        BatteryChargingFragment fragment = new BatteryChargingFragment();
        fragment.listener = listener;
        fragment.apps = apps;
        // A null list becomes an empty one, so showNextApp goes straight to the finish branch
        // instead of failing on apps.size().
        if (fragment.apps == null) {
            fragment.apps = new ArrayList<>();
        }
        return fragment;
    }


    /**
     * Any exception from Lottie is printed and swallowed, so a failing charge animation does not
     * stop the app sequence started just before it.
     */
    private void playChargeAnimation() {

        try {
            lottieView.setImageAssetsFolder("images_charge");
            lottieView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loops through the callbacks rather than the stack: slide-in end starts slide-out, and
     * slide-out end hides the icon, raises currentIndex and calls this method again. With three
     * apps the counter shows 1, 2 and 3, and the fourth call reaches the else branch and fires
     * onFinished.
     */
    private void showNextApp() {

        if (apps.size() > 0 && currentIndex < apps.size()) {
            AppInfo app = apps.get(currentIndex);

            Glide.with(this)
                    .load(app.getIcon())
                    .apply(RequestOptions.fitCenterTransform())
                    .into(iconView);

            // One-based position. Next to the total text written in onActivityCreated it reads,
            // for example, "2" and "/5".
            currentNumView.setText(String.format(Locale.getDefault(), "%d", currentIndex + 1));

            Animation fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.trans_in_x);
            fadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Animation fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.trans_out_x);
                    // Keeps the icon fully in place for 200 ms before it slides out.
                    fadeOut.setStartOffset(200);
                    fadeOut.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Hidden until the next app's icon is loaded; the visibility call
                            // before the slide-in shows it again.
                            iconView.setVisibility(View.GONE);
                            currentIndex++;
                            showNextApp();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    iconView.startAnimation(fadeOut);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // Needed on every pass because the previous app's slide-out left the icon GONE.
            iconView.setVisibility(View.VISIBLE);
            iconView.startAnimation(fadeIn);
        } else {
            if (listener != null) {
                listener.onFinished();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reached only when the fragment was built without newInstance. The empty list makes the
        // total "/0" and ends the sequence at once.
        if (apps == null) {
            apps = Collections.emptyList();
        }
        totalNumView.setText(String.format(Locale.getDefault(), "/%d", apps.size()));
        showNextApp();
        playChargeAnimation();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press, so the activity stays and only its exit prompt
        // appears.
        if (getLifecycleActivity() instanceof OptimizeActivity) {
            ((OptimizeActivity) getLifecycleActivity()).showOptimizeExitTip();
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_battery_optimize, container, false);

        iconView = rootView.findViewById(R.id.imgIcon);
        currentNumView = rootView.findViewById(R.id.txtCurrentNum);
        totalNumView = rootView.findViewById(R.id.txtTotalNum);
        lottieView = rootView.findViewById(R.id.lottie_charge);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the Lottie animation so it does not keep running after the fragment is destroyed.
        if (lottieView != null) {
            lottieView.cancelAnimation();
        }
    }

    /**
     * Called when showNextApp finds no app left at currentIndex, including when the list is empty.
     */
    public interface ChargingFinishListener {
        void onFinished();
    }

    /**
     * The host activity (this fragment is a plain Fragment, not a BaseLifecycleFragment).
     */
    private androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
