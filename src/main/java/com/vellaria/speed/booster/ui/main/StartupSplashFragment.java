/*
 * Shows the first-run privacy screen. Tapping the title text acts as start: it needs the check box
 * to be checked, then stores the agreement in AppSettings and reports onFinished(true). Tapping
 * the primary text opens the policy in WebViewActivity.
 */
package com.vellaria.speed.booster.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellaria.speed.booster.AppConfig;
import com.vellaria.speed.booster.databinding.FragmentPrivacyBinding;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;
import com.vellaria.speed.booster.ui.common.WebViewActivity;

/**
 * First-run splash. The user agrees to the privacy policy with the check box and taps start; the
 * agreement is stored and the callback reports once.
 */
public class StartupSplashFragment extends BaseLifecycleFragment {

    private FragmentPrivacyBinding binding;

    /**
     * Held only in a field, so a fragment the system recreates has no callback. Start then stores
     * the agreement but reports nothing.
     */
    private StartupCallback callback;

    public static StartupSplashFragment newInstance(StartupCallback callback) {
        StartupSplashFragment fragment = new StartupSplashFragment();
        fragment.callback = callback;
        return fragment;
    }

    private void openPrivacyPolicy() {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_WEB_URI, AppConfig.PRIVACY_POLICY_URL);
        intent.putExtra(WebViewActivity.EXTRA_WEB_TITLE, getString(com.vellaria.anticleaner.R.string.privacy_policy));
        startActivity(intent);
    }

    /**
     * Without the check the tip is shown and nothing else happens.
     */
    private void onStartClicked() {
        if (!binding.selectCheckBox.isChecked()) {
            binding.secondaryText.setVisibility(View.VISIBLE);
            return;
        }
        AppSettings.setPrivacyPolicyAgreed(getContext(), true);
        if (callback != null) {
            // The callback is cleared right after it reports, so a second tap on start stores the
            // agreement again but does not report again.
            callback.onFinished(true);
            callback = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPrivacyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // INVISIBLE keeps the tip's space in the layout. Checking the box hides the tip, but
        // unchecking it does not show the tip again; only a start tap without the check does.
        binding.secondaryText.setVisibility(View.INVISIBLE);
        binding.selectCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.secondaryText.setVisibility(View.INVISIBLE);
            }
        });
        binding.primaryText.setOnClickListener(v -> openPrivacyPolicy());
        binding.titleText.setOnClickListener(v -> onStartClicked());
    }

    @Override
    public void onDestroy() {
        // Dropped here so that the callback object is no longer referenced once the fragment is
        // destroyed.
        callback = null;
        super.onDestroy();
    }

    public interface StartupCallback {
        /**
         * animate is true when the splash should leave with its exit animation.
         */
        void onFinished(boolean animate);
    }
}
