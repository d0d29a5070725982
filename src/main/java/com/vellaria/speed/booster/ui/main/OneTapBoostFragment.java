/*
 * Runs a one-tap memory boost and then shows how much memory it freed. When the view is created,
 * the fan icon starts spinning and the installed non-system package names are collected. A
 * background task then stops those packages' background processes and measures the change in
 * available memory. The result is posted after whatever remains of BOOST_DURATION, so the
 * animation always shows for at least that long. The result view's buttons go through the handler,
 * which opens the virus scan or the junk clean and then closes the host activity.
 */
package com.vellaria.speed.booster.ui.main;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.callback.ClickCallback;
import com.vellaria.speed.booster.databinding.OneTapBoostBinding;
import com.vellaria.speed.booster.ui.clean.CleanActivity;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;
import com.vellaria.speed.booster.ui.security.SimpleCloudScanActivity;
import com.vellaria.speed.booster.util.MemoryUtil;
import com.vellaria.speed.booster.util.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One-tap boost from the home-screen shortcut: the fan spins while the background processes of the
 * installed apps are stopped, then the freed memory is shown with links to the virus scan and the
 * junk clean.
 */
public class OneTapBoostFragment extends BaseLifecycleFragment implements ClickCallback {

    /**
     * Minimum time in milliseconds the fan spins, counted from boostStartTime.
     */
    private static final long BOOST_DURATION = 2000L;

    private OneTapBoostBinding binding;
    private ObjectAnimator fanAnimator;
    private long boostStartTime;

    /**
     * Set on the binding as its view model, so the result layout's scan and clean buttons call
     * these methods.
     */
    private final CleanResultAdapter.CleanResultHandler handler = new CleanResultAdapter.CleanResultHandler() {
        @Override
        public void onScanClick() {
            SimpleCloudScanActivity.start(getLifecycleActivity());
            finishHostActivity();
        }

        @Override
        public void onCleanClick() {
            CleanActivity.start(getContext());
            finishHostActivity();
        }
    };

    public static OneTapBoostFragment newInstance() {
        Bundle args = new Bundle();
        OneTapBoostFragment fragment = new OneTapBoostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps only apps whose FLAG_SYSTEM bit is clear, so system apps are never passed to the kill
     * call. This runs on the caller's thread, before the background task starts.
     */
    private List<String> installedPackages() {
        List<String> packageNames = new ArrayList<>();
        PackageManager packageManager = getContext().getPackageManager();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packageNames.add(info.packageName);
            }
        }
        return packageNames;
    }

    private void startBoost() {
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.boostText.setVisibility(View.INVISIBLE);
        // One full turn every 600 ms, repeated forever with a linear interpolator, so the fan
        // turns at a steady speed until showResult or onDestroyView cancels it.
        fanAnimator = ObjectAnimator.ofFloat(binding.shieldIcon, "rotation", 0f, 360f);
        fanAnimator.setDuration(600L);
        fanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        fanAnimator.setInterpolator(new LinearInterpolator());
        fanAnimator.start();

        boostStartTime = System.currentTimeMillis();
        // The application context is captured for the background task, so that work does not hold
        // on to the fragment's context.
        final android.content.Context context = getContext().getApplicationContext();
        final List<String> packageNames = installedPackages();
        ThreadUtil.execute(() -> {
            long before = MemoryUtil.getAvailableMemory(context);
            MemoryUtil.killBackgroundProcesses(context, packageNames);
            // Available memory can be lower after the kill than before, so a negative difference
            // is clamped to 0.
            long freed = Math.max(0L, MemoryUtil.getAvailableMemory(context) - before);
            AppPrefs.recordItemOptimized("phone_booster");
            // The fan turns for at least BOOST_DURATION.
            long wait = Math.max(0L, BOOST_DURATION - (System.currentTimeMillis() - boostStartTime));
            // If the work took 500 ms, the wait is 2000 - 500 = 1500 ms. If it took 2500 ms, the
            // wait is 0 and the result shows at once.
            ThreadUtil.postDelayed(() -> showResult(freed), wait);
        });
    }

    private void showResult(long freedBytes) {
        // The delayed result can arrive after onDestroyView has cleared binding, or after the
        // fragment has detached. In that case nothing is shown.
        if (binding == null || getContext() == null) {
            return;
        }
        if (fanAnimator != null) {
            fanAnimator.cancel();
        }
        binding.contentLayout.setVisibility(View.GONE);
        binding.boostText.setVisibility(View.VISIBLE);
        binding.boostText.setText(getString(R.string.one_tap_boost_result, Formatter.formatShortFileSize(getContext(), freedBytes)));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = OneTapBoostBinding.inflate(inflater, container, false);
        binding.setViewModel(handler);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The boost starts each time a view is created, so a recreated view boosts again.
        startBoost();
    }

    @Override
    public void onDestroyView() {
        // The repeating animator would otherwise keep running after the view is gone. Clearing
        // binding afterwards makes a late showResult return early.
        if (fanAnimator != null) {
            fanAnimator.cancel();
            fanAnimator = null;
        }
        binding = null;
        super.onDestroyView();
    }
}
