package com.vellaria.speed.booster.ui.applock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.PswdActivityBinding;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;

import com.takwolf.android.lock9.Lock9View;

/**
 * Pattern entry of the app-lock screen. Without a password the user draws a new pattern twice;
 * with one the user must draw it before reaching the app list.
 */
public class PatternFragment extends BaseLifecycleFragment {

    /**
     * Shortest pattern accepted when setting one.
     */
    private static final int MIN_NODES = 4;

    private PswdActivityBinding binding;

    private AppLockViewModel viewModel;

    /**
     * The first drawing while setting a pattern; null until drawn.
     */
    private String firstPattern;

    public static PatternFragment newInstance() {
        return new PatternFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PswdActivityBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ((AppLockMainActivity) getLifecycleActivity()).getViewModel();
        binding.containerPin.setVisibility(View.GONE);
        binding.btnMore.setVisibility(View.GONE);
        final boolean setting = !viewModel.hasPassword();
        binding.tvTitle.setText(setting ? R.string.applock_set_pattern : R.string.applock_enter_pattern);
        binding.tvTip.setText(setting ? R.string.applock_draw_new_pattern : R.string.applock_draw_pattern);
        binding.lock9View.setGestureCallback(new Lock9View.GestureCallback() {
            @Override
            public void onNodeConnected(@NonNull int[] numbers) {
            }

            @Override
            public void onGestureFinished(@NonNull int[] numbers) {
                onPattern(setting, toPassword(numbers));
            }
        });
    }

    private static String toPassword(int[] numbers) {
        StringBuilder builder = new StringBuilder();
        for (int number : numbers) {
            builder.append(number);
        }
        return builder.toString();
    }

    private void onPattern(boolean setting, String pattern) {
        AppLockMainActivity activity = (AppLockMainActivity) getLifecycleActivity();
        if (!setting) {
            if (viewModel.checkPassword(pattern)) {
                activity.showAppList();
            } else {
                binding.tvTip.setText(R.string.applock_wrong_pattern);
            }
            return;
        }
        if (firstPattern == null) {
            if (pattern.length() < MIN_NODES) {
                binding.tvTip.setText(R.string.applock_pattern_too_short);
                return;
            }
            firstPattern = pattern;
            binding.tvTip.setText(R.string.applock_draw_again);
        } else if (firstPattern.equals(pattern)) {
            viewModel.savePattern(pattern);
            activity.showAppList();
        } else {
            firstPattern = null;
            binding.tvTip.setText(R.string.applock_pattern_mismatch);
        }
    }
}
