/*
 * Runs the junk-clean screen: it gets a CleanViewModel, starts the scan or skips it, and swaps
 * fragments in R.id.container as the view model reports progress. onCreate must call
 * observeLiveData before setupToolbarAndScan, because the second method uses the viewModel field
 * that the first one assigns. The scanning fragment is shown first. When the scan-finish event
 * arrives, finishJunkClean records the scan and shows the result list. An optimize-start event
 * then brings in the cleaning fragment, whose callback leads out through the exit path that
 * onPendingExit completes. A StateEvent of type 2 on the shared bus closes the activity.
 */
package com.vellaria.speed.booster.ui.clean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.rx.Live;
import com.vellaria.speed.booster.rx.event.StateEvent;
import com.vellaria.speed.booster.rx.RxSchedulers;
import com.vellaria.speed.booster.service.NotificationService;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.ui.common.OptimizeActivity;
import com.vellaria.speed.booster.ui.common.OptimzeResultActivity;
import com.vellaria.speed.booster.util.PermissionUtil;
import com.vellaria.speed.booster.util.SdkVersionHelper;
import com.vellaria.speed.booster.worker.WidgetWorkerHelper;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;


import javax.inject.Inject;

public class CleanActivity extends OptimizeActivity implements HasSupportFragmentInjector {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Assigned in observeLiveData and null until then, so every method that touches it must run
     * after that call.
     */
    CleanViewModel viewModel;

    @SuppressLint("CheckResult")
    private void observeLiveData() {
        // The factory supplies the view model's injected constructor arguments. The same instance
        // survives configuration changes, which lets setupToolbarAndScan skip a second scan.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CleanViewModel.class);

        // Each optimize-start signal from the view model builds the cleaning fragment anew.
        viewModel.getOptimizeStartLiveData().observe(this, aVoid -> showCleanResult());

        viewModel.getAppScanFinishLiveData().observe(this, aBoolean -> {
            // After a turn mid-clean the finished scan is delivered again; the cleaning page,
            // made anew by the optimize-start event, stays.
            if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof CleanOptimizeFragment) {
                return;
            }

            // If junk files were optimized recently, setupToolbarAndScan only scheduled a 2-second
            // timed finish, so the activity goes straight to the result.
            if(AppPrefs.isItemOptimizedRecently("junk_files")){
                openResult();
            }else {
                finishJunkClean();
                // On API 26 and above without storage permission, the result list is still
                // recorded and shown, and then the activity leaves at once for the result screen.
                if(SdkVersionHelper.isSdkAtLeast(26) && !PermissionUtil.hasStoragePermission(this)) {
                    openResult();
                }
            }

        });

        // The stream is passed through Live.bindLifecycle with this activity. Any StateEvent of
        // type 2 posted to the bus finishes this screen on the main thread.
        base.event.bus.rx.RxBus.getDefault().toObservable(StateEvent.class)
                .compose(Live.bindLifecycle(this))
                .filter(stateEvent -> stateEvent.type == 2)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(stateEvent -> finish());
    }

    /**
     * Hands off to the base class's onExitRequested. This class's own step for opening the result
     * screen is its onPendingExit override.
     */
    private void openResult() {
        onExitRequested();
    }

    private void setupToolbarAndScan() {
        // A failure while setting up the toolbar is only logged, so the scan still starts.
        try {
            Toolbar toolBar = findViewById(R.id.tool_bar);
            toolBar.setTitle("");
            setSupportActionBar(toolBar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Below API 26 the flag stays true. On API 26 and above, a missing storage permission
        // means the scan is replaced by a timed finish.
        boolean hasPermission = true;
        if(SdkVersionHelper.isSdkAtLeast(26) && !PermissionUtil.hasStoragePermission(this)) {
            hasPermission = false;
        }

        // After a configuration change the view model keeps the scan, and the restored fragment
        // shows it; after the process was killed both start again.
        if (getLastNonConfigurationInstance() != null
                && getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }

        // scan
        if (!AppPrefs.isItemOptimizedRecently("junk_files") && hasPermission) {
            // On API 30 and above with all-files access, both scans start directly. Otherwise the
            // legacy write permission is requested first.
            if(SdkVersionHelper.isSdkAtLeast(30) && PermissionUtil.hasManageStoragePermission()){
                viewModel.executeIntalledAppScan();
                viewModel.executeLargeFiles(androidx.loader.app.LoaderManager.getInstance(this));
            }else {
                // requestEach emits one Permission for the single name requested. The
                // installed-app scan runs whatever the answer is, and only the large-file scan
                // needs the grant. Errors are ignored.
                new RxPermissions(this).requestEach("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(permission -> {
                    viewModel.executeIntalledAppScan();
                    if (permission.granted) {
                        viewModel.executeLargeFiles(androidx.loader.app.LoaderManager.getInstance(this));
                    }
                }, e -> {});
            }
        } else {
            //show finish at 2s
            viewModel.autoScanningFinish(2000);
        }

        //Add scan fragment
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, CleanScanningFragment.newInstance())
                .commit();
    }

    /**
     * Marks the junk scan as done, saves its total size (app caches plus clearable files) and
     * refreshes the widgets before sliding in the result list. Any exception is only logged.
     */
    private void finishJunkClean() {
        try {
            AppPrefs.recordItemScanned("junk_files");
            AppPrefs.saveScannedResultItem("junk_files", viewModel.junkSize());
            WidgetWorkerHelper.refreshWidgets(this);

            //add finish fragment
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_bottom_in, R.anim.slide_top_out)
                    .replace(R.id.container, CleanScanFragment.newInstance())
                    .commit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The fragment gets the size that was set through setCleanOptimizeSize. Its completion
     * callback records the optimization, starts the notification service if the user's toggle is
     * on, and then exits.
     */
    private void showCleanResult() {
        try {
            CleanOptimizeFragment cleanOptimizeFragment = CleanOptimizeFragment.newInstance(viewModel.cleanOptimizeSize(), () -> {
                AppPrefs.recordItemOptimized("junk_files");
                if(AppSettings.isNotificationToggleOn(this)){
                    NotificationService.start(this);
                }
                openResult();
            });
            getSupportFragmentManager().beginTransaction().replace(R.id.container, cleanOptimizeFragment).commit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPendingExit() {
        // Null title or description from the view model falls back to default strings. Then the
        // result screen opens and this one finishes.
        String resultTitle = viewModel.getResultTitle();
        if(resultTitle == null){
            resultTitle = getString(R.string.direct_boost_optimized);
        }
        String resultDesc = viewModel.getResultDesc();
        if(resultDesc == null){
            resultDesc = getString(R.string.clean_result_desc);
        }
        OptimzeResultActivity.start(this,getString(R.string.icon_junk_files),resultTitle,resultDesc,0);
        finish();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CleanActivity.class));
    }

    /**
     * Opens the result screen with the default texts when junk files were optimized recently, and
     * reports whether it did so.
     */
    private static boolean showResultIfJunkCleaned(Context context){
        if(AppPrefs.isItemOptimizedRecently("junk_files")){
            OptimzeResultActivity.start(context,context.getString(R.string.icon_junk_files),context.getString(R.string.direct_boost_optimized),context.getString(R.string.clean_result_desc),0);
            return true;
        }else {
            return  false;
        }
    }

    public static void startFromNotification(Context context) {
        try {
            Intent intent = new Intent(context, CleanActivity.class);
            intent.putExtra("KEY_FROM_NOTIFICATION", true);
            // CLEAR_TASK together with NEW_TASK starts the clean screen in a fresh task with
            // nothing beneath it. A failure to start is only logged.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * The order matters: observeLiveData creates the view model that setupToolbarAndScan uses.
     */
    @Override
    protected void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean);
        observeLiveData();
        setupToolbarAndScan();
    }
}
