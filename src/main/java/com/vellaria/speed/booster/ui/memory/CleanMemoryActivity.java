/*
 * Runs the memory boost screen. On creation it obtains MemoryViewModel, registers observers,
 * starts a scan and shows MemoryScanFragment in the container. When the scan finishes, it leaves
 * for the result screen if a boost ran recently, if there is nothing to clean, or if usage access
 * is missing on Android O and later; otherwise cleaning proceeds, and the optimize-start event
 * swaps in RocketBoostFragment, whose finish callback records the run and exits. Exiting goes
 * through the base class's onExitRequested, and onPendingExit opens the result screen and closes
 * this one.
 */
package com.vellaria.speed.booster.ui.memory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.rx.Live;
import com.vellaria.speed.booster.rx.RxBus;
import com.vellaria.speed.booster.rx.event.StateEvent;
import com.vellaria.speed.booster.rx.scheduler.MainScheduler;
import com.vellaria.speed.booster.service.NotificationService;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.ui.common.OptimizeActivity;
import com.vellaria.speed.booster.ui.common.OptimzeResultActivity;
import com.vellaria.speed.booster.util.PermissionUtil;
import com.vellaria.speed.booster.util.SdkVersionHelper;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class CleanMemoryActivity extends OptimizeActivity implements HasSupportFragmentInjector {
    /**
     * Handed out by supportFragmentInjector so that fragments hosted here can be injected.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> androidInjector;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    MemoryViewModel viewModel;

    @SuppressLint("CheckResult")
    private void observeViewModel(){
        // Obtained with this activity as owner, so any code asking this activity's provider for
        // MemoryViewModel gets the same instance.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MemoryViewModel.class);
        viewModel.getOptimizeStartLiveData().observe(this, aVoid -> {
            showRocketFragment();
        });

        // observe viewModel scan finished event
        viewModel.getScanFinishedLiveData().observe(this, aVoid -> {
            // The same "phone_booster" key is recorded by the rocket finish callback, so launching
            // again soon after a boost skips cleaning and goes straight to the result.
            if(AppPrefs.isItemOptimizedRecently("phone_booster")){
                // optimized recently, show the result directly
                finishWithResult();
                return;
            }

            // start clean after scanning finished
            startCleanOptimize();

            // Cleaning has already been requested just above, so the checks below only decide
            // whether to leave the screen early.
            if(!viewModel.hasAppsToClean()) {
                // no boosting needed
                finishWithResult();
                return;
            }

            // Below O the usage check never runs, because the false isSdkAtLeast result
            // short-circuits the &&.
            if(SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O) && !PermissionUtil.isUsageAccessGranted(this)){
                // usage access not granted
                finishWithResult();
            }
        });

        // close this screen once a state event with state 1 arrives
        RxBus.getDefault().toObservable(StateEvent.class)
                .compose(Live.bindLifecycle(this))
                .filter(e -> e.state == 1)
                .observeOn(MainScheduler.get())
                .subscribe(e -> {
                    // Closes without opening the result screen; the subscription is composed with
                    // Live.bindLifecycle(this) and delivered on MainScheduler.
                    finish();
                });
    }

    /**
     * Delegates to the base class; onPendingExit is where the result screen is actually opened.
     */
    private void finishWithResult(){
        onExitRequested();
    }

    private void startScanning(){
        // True below Android O, and on O or later only with usage access; e.g. API 26 without
        // access gives false and a simulated 2000 ms scan.
        boolean canGetData = !SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O) || PermissionUtil.isUsageAccessGranted(this);
        // just start when can read data
        if(AppPrefs.isItemOptimizedRecently("phone_booster") || !canGetData){
            // mock scanning
            viewModel.autoScanningFinish(2000L);
        }else {
            viewModel.startScanning();
        }

        // The scan fragment is placed whichever branch ran above, tagged "scanning".
        getSupportFragmentManager().beginTransaction().replace(R.id.container, MemoryScanFragment.newInstance(), "scanning").commit();
    }

    private void startCleanOptimize(){
        try {
            // Exceptions from the view model are printed and swallowed, so the scan-finished
            // observer still reaches its exit checks.
            viewModel.startCleanOptimize();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showRocketFragment(){
        try {
            // The callback runs when the rocket animation ends; it records the run first so that
            // isItemOptimizedRecently sees it on the next launch.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, RocketBoostFragment.newInstance(()->{
                // finished
                AppPrefs.recordItemOptimized("phone_booster");
                // if notification toggle on, start notification service after cleaning
                if(AppSettings.isNotificationToggleOn(this)){
                    NotificationService.start(this);
                }

                finishWithResult();
            })).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void start(Context context){
        Intent intent = new Intent(context, CleanMemoryActivity.class);
        context.startActivity(intent);
    }

    public static void startFromNotification(Context context){
        Intent intent = new Intent(context, CleanMemoryActivity.class);
        intent.putExtra("KEY_FROM_NOTIFICATION", true);
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK removes any
        // activities already in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onPendingExit() {
        // Text set on the view model by the scan screen wins; null falls back to the generic
        // optimized strings.
        String title = viewModel.getResultTitle();
        if(title == null){
            title = getString(R.string.direct_boost_optimized);
        }

        String desc = viewModel.getResultDesc();
        if(desc == null){
            desc = getString(R.string.boost_optimized_desc);
        }

        // This screen finishes right after starting the result screen, so Back from the result
        // does not return here.
        OptimzeResultActivity.start(this,  getString(R.string.icon_phone_booster), title, desc, 1);
        finish();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return androidInjector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_clean_memory);

        // observeViewModel must run first because it assigns viewModel, which startScanning
        // dereferences.
        observeViewModel();
        startScanning();
    }


}
