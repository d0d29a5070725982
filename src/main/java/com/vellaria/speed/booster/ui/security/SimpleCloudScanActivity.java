package com.vellaria.speed.booster.ui.security;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.model.ScanType;
import com.vellaria.speed.booster.ui.common.OptimizeActivity;
import com.vellaria.speed.booster.ui.common.OptimzeResultActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Virus scan screen. It hosts SecurityFragment, which runs the scan on VirusScanViewModel, and
 * hands off to the result screen when no risk was found.
 */
public class SimpleCloudScanActivity extends OptimizeActivity implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    VirusScanViewModel viewModel;

    /**
     * Opens the scan screen; the scan starts at once.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SimpleCloudScanActivity.class));
    }

    /**
     * Opens the scan screen in a new task, so back returns home.
     */
    public static void startFromNotification(Activity activity) {
        try {
            Intent intent = new Intent(activity, SimpleCloudScanActivity.class);
            intent.putExtra(EXTRA_FROM_NOTIFICATION, true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The home page's scan: same as start.
     */
    public static void startScan(Activity activity) {
        start(activity);
    }

    /**
     * Used once the permissions were granted in system settings, when this app may be in the
     * background: the scan screen comes up on top of the app's existing screens.
     */
    public static void startScanAfterPermission(Activity activity) {
        Intent intent = new Intent(activity, SimpleCloudScanActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_container);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(VirusScanViewModel.class);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, SecurityFragment.newInstance())
                    .commit();
        }
    }

    /**
     * Leaving while the scan runs asks first.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof SecurityFragment && ((SecurityFragment) fragment).isScanning()) {
            showScanExitTip();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPendingExit() {
        String title = viewModel.getResultTitle();
        if (title == null) {
            title = getString(R.string.find_no_virus);
        }
        String desc = viewModel.getResultDesc();
        if (desc == null) {
            desc = getString(R.string.virus_scan_safe_desc);
        }
        OptimzeResultActivity.start(this, getString(R.string.icon_virus), title, desc, ScanType.TYPE_13);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (viewModel != null && isFinishing()) {
            viewModel.stopCloudScan();
        }
        super.onDestroy();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
