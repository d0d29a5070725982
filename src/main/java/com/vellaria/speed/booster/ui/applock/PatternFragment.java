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
 * Pattern entry of the app-lock screen. Without a password (or after a reset through the security
 * question) the user draws a new pattern twice; with one the user must draw it before reaching the
 * app list, or answers the security question when the pattern is forgotten.
 */
public class PatternFragment extends BaseLifecycleFragment {

    /**
     * Shortest pattern accepted when setting one.
     */
    private static final int MIN_NODES = 4;

    private static final String ARG_RESET = "reset";

    private PswdActivityBinding binding;

    private AppLockViewModel viewModel;

    /**
     * The first drawing while setting a pattern; null until drawn.
     */
    private String firstPattern;

    public static PatternFragment newInstance() {
        return new PatternFragment();
    }

    /**
     * After a right security answer: a new pattern is drawn although one is saved.
     */
    public static PatternFragment newResetInstance() {
        PatternFragment fragment = new PatternFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_RESET, true);
        fragment.setArguments(args);
        return fragment;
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
        final boolean reset = getArguments() != null && getArguments().getBoolean(ARG_RESET);
        final boolean setting = reset || !viewModel.hasPassword();
        // "Forgot pattern" leads to the security question, when one was answered.
        binding.btnMore.setVisibility(!setting && viewModel.hasSecurityAnswer() ? View.VISIBLE : View.GONE);
        binding.btnMore.setContentDescription(getString(R.string.applock_forgot_pattern));
        binding.btnMore.setOnClickListener(v -> ((AppLockMainActivity) getLifecycleActivity()).showSecurityQuestion(true));
        binding.tvTitle.setText(setting ? R.string.applock_set_pattern : R.string.applock_enter_pattern);
        binding.tvTip.setText(setting ? R.string.applock_draw_new_pattern : R.string.applock_draw_pattern);
        binding.lock9View.setGestureCallback(new Lock9View.GestureCallback() {
            @Override
            public void onNodeConnected(@NonNull int[] numbers) {
            }

            @Override
            public void onGestureFinished(@NonNull int[] numbers) {
                onPattern(setting, reset, toPassword(numbers));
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

    private void onPattern(boolean setting, boolean reset, String pattern) {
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
            if (reset) {
                activity.showAppList();
            } else {
                activity.showSecurityQuestion(false);
            }
        } else {
            firstPattern = null;
            binding.tvTip.setText(R.string.applock_pattern_mismatch);
        }
    }
}
