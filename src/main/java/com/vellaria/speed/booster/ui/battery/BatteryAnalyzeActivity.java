/*
 * Runs the battery-saver screen, where a scan in BatteryViewModel decides which fragment fills
 * R.id.container and every branch ends through finishFlow. onCreate must call setupViewModel
 * before initViews, because initViews starts the scan while the observers and the battery receiver
 * read viewModel. Progress values show BatteryScanningFragment and a non-empty result list shows
 * BatteryChargingFragment. Scan completion shows BatteryAnalyzeFragment unless the item was
 * optimized recently, the scan found nothing, or PermissionUtil.isGranted fails on Android O and
 * later. A single ACTION_BATTERY_CHANGED reading feeds the level percentage into the view model,
 * and a StateEvent of type 1 on the bus closes the screen.
 */
package com.vellaria.speed.booster.ui.battery;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.model.AppInfo;
import com.vellaria.speed.booster.rx.Live;
import com.vellaria.speed.booster.rx.event.StateEvent;
import com.vellaria.speed.booster.rx.RxSchedulers;
import com.vellaria.speed.booster.ui.common.OptimizeActivity;
import com.vellaria.speed.booster.ui.common.OptimzeResultActivity;
import com.vellaria.speed.booster.util.PermissionUtil;
import com.vellaria.speed.booster.util.SdkVersionHelper;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import java.util.List;

/**
 * Battery detail
 */

public class BatteryAnalyzeActivity extends OptimizeActivity implements HasSupportFragmentInjector {


    /**
     * Intent extra key; passing false asks for the launch without the detail view.
     */
    public static final String SHOW_DETAIL = "showDetail";
    @Inject
    DispatchingAndroidInjector<Fragment> androidInjector;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    BatteryViewModel viewModel;


    /**
     * Reads the battery level once. ACTION_BATTERY_CHANGED is sticky, so registering delivers the
     * current state at once, and the receiver then unregisters itself.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            switch (intent.getAction()) {
                case Intent.ACTION_BATTERY_CHANGED:
                    final int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    final int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 1);
                    // Converts level/scale to a rounded percent: level 45 of scale 50 gives 0.9 *
                    // 100 = 90. Missing extras default to 0 and 1, which gives 0 instead of a
                    // division by zero.
                    viewModel.updateProgress(Math.round((float) level / scale * 100));
                    unregisterBatteryReceiver();
                    break;
            }
        }
    };

    @SuppressLint("CheckResult")
    private void setupViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BatteryViewModel.class);

        viewModel.getResultApps().observe(this, list -> {
            handleScanResult(list);
        });

        // Checked in order: a recent optimization ends the flow before any fragment is shown.
        // Otherwise the analysis fragment appears first and the flow is then ended at once if
        // there is no scan result or the permission is missing on O and later.
        viewModel.getScanFinished().observe(this, finished -> {
            if (AppPrefs.isItemOptimizedRecently("battery_saver")) {
                finishFlow();
            } else {
                showBatteryFragment();
                if (!viewModel.hasScanResult()) {

                    finishFlow();
                } else if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O) && !PermissionUtil.isGranted(this)) {
                    finishFlow();
                }
            }
        });


        // Any StateEvent with type 1 posted on the bus closes this activity, with delivery threads
        // set by RxSchedulers.applySchedulers().
        base.event.bus.rx.RxBus.getDefault()
                .toObservable(StateEvent.class)
                .compose(Live.bindToLifecycle(this))
                .filter(e -> e.type == 1)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(e -> {
                    finish();
                });

        // Registered last, after viewModel is set, because the receiver can fire immediately with
        // the sticky intent and calls viewModel.updateProgress.
        registerBatteryReceiver();

    }

    private void initViews() {
        try {
            Toolbar topToolbar = (Toolbar) findViewById(R.id.tool_bar);
            topToolbar.setTitle("");
            setSupportActionBar(topToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // SDK 26 is Android O, the same bound the scan-finished observer checks.
        boolean permissionGranted = true;

        if (SdkVersionHelper.isSdkAtLeast(26) && !PermissionUtil.isGranted(this)) {
            permissionGranted = false;
        }

        // When the item was optimized recently or permission is missing, startScan is skipped and
        // autoScanningFinish is called instead.
        if (AppPrefs.isItemOptimizedRecently("battery_saver") || !permissionGranted) {
            viewModel.autoScanningFinish(2000L);
        } else {
            viewModel.startScan();
        }

        // Each progress value replaces the container with a fresh BatteryScanningFragment that
        // shows that value.
        viewModel.getProgressLive().observe(this, progress -> {
            getSupportFragmentManager().beginTransaction().replace(R.id.container,
                    BatteryScanningFragment.newInstance(R.drawable.img_scan_battery, "", getString(R.string.scanning_notice), progress)).commit();
        });
    }

    private void registerBatteryReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, filter);
    }

    /**
     * Single exit point for all branches above; it hands over to onExitRequested from
     * OptimizeActivity.
     */
    private void finishFlow() {
        onExitRequested();
    }

    /**
     * CLEAR_TASK together with NEW_TASK removes any activities already in the target task, so this
     * screen starts as its root.
     */
    public static void startFromNotification(Context context) {
        Intent intent = new Intent(context, BatteryAnalyzeActivity.class);
        intent.putExtra("KEY_FROM_NOTIFICATION", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void startWithoutDetail(Context context) {
        Intent intent = new Intent(context, BatteryAnalyzeActivity.class);
        intent.putExtra(SHOW_DETAIL, false);
        context.startActivity(intent);
    }

    public static void startFromNotificationWithoutDetail(Context context) {
        Intent intent = new Intent(context, BatteryAnalyzeActivity.class);
        intent.putExtra("KEY_FROM_NOTIFICATION", true);
        intent.putExtra(SHOW_DETAIL, false);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private void showBatteryFragment() {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_bottom_in, R.anim.slide_top_out);
            transaction.replace(R.id.container, BatteryAnalyzeFragment.newInstance()).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showScanningProgress() {
        try {

            // Falls back to progress 0 while the LiveData holds no value yet.
            int progress = viewModel.getProgressLive() != null
                    && viewModel.getProgressLive().getValue() != null
                    ? viewModel.getProgressLive().getValue() : 0;

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, BatteryScanningFragment.newInstance(R.drawable.img_scan_battery, "", getString(R.string.scanning_notice), progress)).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * batteryReceiver is set to null after a successful unregister, so the self-unregister in
     * onReceive and the one in onDestroy never unregister twice. A failed unregister leaves the
     * field set and is only printed.
     */
    private void unregisterBatteryReceiver() {
        if (batteryReceiver == null) {
            return;
        }
        try {
            unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery);

        setupViewModel();
        initViews();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Covers the case where no battery broadcast arrived before the activity was destroyed.
        unregisterBatteryReceiver();

    }


    /**
     * Gives Dagger's fragment injection the dispatcher that was injected into this activity.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return androidInjector;
    }


    public static void start(Context context) {
        context.startActivity(new Intent(context, BatteryAnalyzeActivity.class));
    }

    /**
     * A null or empty list counts as done: the item is marked optimized and the flow ends with no
     * result fragment. Otherwise BatteryChargingFragment gets the list and a callback that does
     * the same marking and exit when it completes.
     */
    private void handleScanResult(List<AppInfo> list) {
        if (list == null || list.isEmpty()) {
            AppPrefs.recordItemOptimized("battery_saver");
            finishFlow();
            return;
        }

        try {
            BatteryChargingFragment optimizeCpuFragment = BatteryChargingFragment.newInstance(() -> {
                AppPrefs.recordItemOptimized("battery_saver");
                finishFlow();
            }, list);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, optimizeCpuFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null title or description from the view model falls back to string resources. The activity
     * finishes after starting the result screen, so going back does not return here.
     */
    @Override
    public void onPendingExit() {
        AppPrefs.recordItemOptimized("battery_saver");

        String resultTitle = viewModel.getResultTitle();

        if (resultTitle == null) {
            resultTitle = getString(R.string.optimized);
        }

        String resultDesc = viewModel.getResultDesc();
        if (resultDesc == null) {
            resultDesc = getString(R.string.battery);
        }

        OptimzeResultActivity.start(this, getString(R.string.icon_battery_saver), resultTitle, resultDesc, 3);

        finish();
    }

}
