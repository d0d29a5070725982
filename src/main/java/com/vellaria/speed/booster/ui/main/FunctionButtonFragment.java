/*
 * Hosts the home screen's list of function buttons, feeding their badges and handling their
 * clicks. Each click is routed by item type either straight to a feature screen or, on Android O
 * and later, through a permission dialog. That dialog sends the user to usage-access or
 * all-files-access settings and watches the matching app op, so the feature can start once the op
 * changes. HomeViewModel is taken from the activity scope and carries memory, storage, battery,
 * CPU and permission data, which LiveData observers turn into adapter badges. The inner
 * ResourceMonitor gathers device readings on each onStart and writes them back into the same view
 * model. onResume recomputes the permission state that the dialog reacts to, and onActivityResult
 * resumes a feature when the user returns from a screen opened with a request code.
 */
package com.vellaria.speed.booster.ui.main;

import androidx.core.util.ObjectsCompat;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.callback.ClickCallback;
import com.vellaria.speed.booster.databinding.FragmentFunctionButtonBinding;
import com.vellaria.speed.booster.model.BoostResult;
import com.vellaria.speed.booster.rx.RxUtils;
import com.vellaria.speed.booster.ui.appmanager.AppManagerActivity;
import com.vellaria.speed.booster.ui.battery.BatteryAnalyzeActivity;
import com.vellaria.speed.booster.ui.clean.CleanActivity;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;
import com.vellaria.speed.booster.ui.cpu.CpuOptizedActivity;
import com.vellaria.speed.booster.ui.memory.CleanMemoryActivity;
import com.vellaria.speed.booster.util.AppConstants;
import com.vellaria.speed.booster.util.CpuUtil;
import com.vellaria.speed.booster.util.MemoryUtil;
import com.vellaria.speed.booster.util.PermissionUtil;
import com.vellaria.speed.booster.util.SdkVersionHelper;
import com.vellaria.speed.booster.util.ThreadUtil;
import com.vellaria.speed.booster.util.TimeUtils;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class FunctionButtonFragment extends BaseLifecycleFragment implements ClickCallback {

    /**
     * Data-binding handle for the inflated layout; it is set in onCreateView and cleared in
     * onDestroy, so it is null outside that window.
     */
    private FragmentFunctionButtonBinding binding;

    /**
     * Created by setupRecyclerView from onViewCreated, before onActivityCreated registers the
     * observers that call setItems and setBadge on it.
     */
    private MainFunctionAdapter adapter;

    /**
     * Injected factory used in onViewCreated to build the activity-scoped HomeViewModel.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private HomeViewModel viewModel;

    /**
     * The permission dialog currently shown, or null. Each open* method replaces it,
     * dismissPermissionDialog clears it, and the permission-state observer uses it to refresh an
     * open dialog.
     */
    PermissionDialog permissionDialog;

    /**
     * Fetched lazily by awaitUsageAccess or requestUsageAccess; onDestroy stops watching only when
     * both this manager and a listener exist.
     */
    private AppOpsManager appOpsManager;
    /**
     * At most one listener is registered at a time, because each await or request call stops the
     * previous one before installing a new one.
     */
    private AppOpsManager.OnOpChangedListener opChangedListener;
    /**
     * Set when a settings round-trip starts, and cleared when the listener fires or when the clean
     * flow falls back to a storage request; a listener callback that arrives while it is false
     * does nothing.
     */
    private boolean awaitingUsageAccess = false;

    /**
     * Built in onViewCreated, refreshed on every onStart and released in onDestroy.
     */
    private ResourceMonitor resourceMonitor;

    /**
     * Request codes passed to settings and storage-permission requests; onActivityResult switches
     * on them to start the matching feature when the user comes back.
     */
    private static final int REQUEST_CODE_CLEAN = 1;
    private static final int REQUEST_CODE_MEMORY = 2;
    private static final int REQUEST_CODE_CPU = 3;
    private static final int REQUEST_CODE_BATTERY = 4;
    private static final int REQUEST_CODE_5 = 5;
    private static final int REQUEST_CODE_APP_MANAGER = 6;
    private static final int REQUEST_CODE_7 = 7;

    /**
     * Callback for the type 4 dialog shown by openJunkClean, called with the dialog's type
     * argument. With usage access on (or type 2) and storage access on (or type 1), it only
     * dismisses the dialog, and only for type 0. If storage is missing while usage access is on,
     * it goes to all-files-access settings via awaitUsageAccess. With type 2 and no usage access,
     * it drops any op watch and asks for storage through PermissionUtil instead. In every other
     * case it opens usage-access settings via requestUsageAccess.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private PermissionDialog.PermissionCallback dialogCallback = type -> {
        boolean usageOn = PermissionUtil.hasUsageAccess(getLifecycleActivity());
        if (type == 2 || usageOn){
            if (type == 1 || PermissionUtil.hasStorageAccess()){
                if (type == 0){
                    dismissPermissionDialog();
                }

            }else {
                //未打开
                if (usageOn){
                    // The listener fires on any change of the op, so both permissions are checked
                    // again here: CleanActivity starts only when both are granted, and otherwise
                    // the home screen is started.
                    awaitUsageAccess(REQUEST_CODE_CLEAN, () -> {
                        if (PermissionUtil.hasStorageAccess() && PermissionUtil.hasUsageAccess(getLifecycleActivity())){
                            CleanActivity.startFromNotification(getContext());
                        }else {
                            HomeActivity.start(getContext());
                        }
                    });
                }else {
                    try {
                        // Clearing the flag and the watcher first keeps an earlier op listener
                        // from launching anything during the storage request, whose result returns
                        // through onActivityResult with REQUEST_CODE_CLEAN.
                        awaitingUsageAccess = false;
                        if (appOpsManager != null){
                            appOpsManager.stopWatchingMode(opChangedListener);
                            opChangedListener = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    PermissionUtil.requestStorageAccess(FunctionButtonFragment.this, REQUEST_CODE_CLEAN);
                    PermissionOpenTipActivity.start(getContext());
                }
            }
        } else {
            //未打开
            requestUsageAccess(REQUEST_CODE_CLEAN, () -> {
                // Same re-check as the storage path, because an op change alone does not show that
                // both permissions are now granted.
                if (PermissionUtil.hasStorageAccess() && PermissionUtil.hasUsageAccess(getLifecycleActivity())){
                    CleanActivity.startFromNotification(getContext());
                }else {
                    HomeActivity.start(getContext());
                }
            });
        }
    };


    /**
     * Returns a fragment with an empty arguments bundle; nothing in this class reads arguments.
     */
    public static FunctionButtonFragment newInstance() {

        Bundle args = new Bundle();

        FunctionButtonFragment fragment = new FunctionButtonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list does not take part in nested scrolling with its
        // parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The item type picks the screen: 0 CleanActivity, 1 CleanMemoryActivity, 2
        // CpuOptizedActivity, 3 BatteryAnalyzeActivity, 4 AppManagerActivity. From Android O on,
        // types 0 to 3 go through the permission-checking open* methods, while older versions
        // start the activity directly. Type 4 always goes through openAppManager, which checks
        // storage only on Android R and later. Other types are ignored.
        adapter = new MainFunctionAdapter(item -> {
            switch (item.type) {
                case 2:
                    //cpu
                    if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
                        openCpuOptimizer();
                    } else {
                        CpuOptizedActivity.start(getContext());
                    }
                    break;
                case 3:
                    //电池
                    if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
                        openBatteryAnalyzer();
                    } else {
                        BatteryAnalyzeActivity.start(getContext());
                    }
                    break;
                case 1:
                    //内存
                    if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
                        openMemoryCleaner();
                    } else {
                        CleanMemoryActivity.start(getContext());
                    }
                    break;
                case 0:
                    //清理
                    if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
                        //use dialog
                        openJunkClean();
                    } else {
                        CleanActivity.start(getContext());
                    }
                    break;
                case 4:
                    openAppManager();
                    break;
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Observers are tied to the fragment lifecycle and assume adapter already exists, which holds
     * because onViewCreated runs setupRecyclerView earlier. The badges written below use slots 0,
     * 1, 3 and 4; each call passes the slot, a number, a boolean flag and the label text.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel.getPendingCount().observe(this, pendingCount -> {
            // Any non-zero pending count makes the adapter remove its hidden entries; zero leaves
            // the list unchanged.
            if (pendingCount != 0){
                if (adapter != null){
                    adapter.removeHidden(true);
                }
            }
        });

        viewModel.getBoosterItems().observe(this, items -> {
            adapter.setItems(items);
        });

        // State 4 is what onResume reports when both usage and storage access are granted; any
        // other value only refreshes a dialog that is still added.
        viewModel.getPermissionState().observe(this, state -> {
            //处理权限状态
            if (state == 4){
                //已开启权限, dismiss dialog
                dismissPermissionDialog();
            }else if (permissionDialog != null && permissionDialog.isAdded()){
                //权限状态改变
                permissionDialog.updatePermissionState();
            }
        });

        viewModel.getStorageUsage().observe(this, storageInfo -> {
            // Storage badge in slot 4, flagged above 60 percent used, with the same power-of-two
            // capacity label as memory.
            Pair<SpannableString, Integer> usage = formatMemoryUsage(storageInfo.first, storageInfo.second);
            adapter.setBadge(4, usage.second, usage.second > 60, usage.first);
        });

        viewModel.getSecurityStatus().observe(this, result -> {
            // Used over total memory as a whole percentage, so 3 GB used of 4 GB gives 75. The
            // flag is set only above 60, and only if the phone booster was not run recently.
            int usage = Math.round((float) result.getUsedMemory() / (float) result.totalMemory * 100);
            adapter.setBadge(1, usage, (AppPrefs.isItemOptimizedRecently(
                    "phone_booster") || usage <= 60) ? false : true, "RAM "+usage + "%");
        });

        viewModel.getBatteryEstimate().observe(this, timePair -> {
            // The second value is in minutes and is split for the format string, so 135 gives 2
            // hours 15 minutes. The first value is shown as the badge number and flagged below 30.
            int estimateHours = timePair.second / 60;
            int estimateMins = timePair.second % 60;

            String est = String.format(Locale.getDefault(), getResources().getString(R.string.battery_extended_format), estimateHours, estimateMins);
            adapter.setBadge(3, timePair.first, timePair.first < 30, est);
        });

        viewModel.getMemoryUsage().observe(this, usage -> {
            // If the last junk scan is newer than the last junk clean, slot 0 shows the saved scan
            // size instead of the usage figures.
            long junkScanTime = AppPrefs.getScannedTime("junk_files");
            long junkOptimizeTime = AppPrefs.getOptimizedTime("junk_files");
            //扫描完成时间大于优化完成时间
            if (junkScanTime > junkOptimizeTime){
                float cleanSize = AppPrefs.getScannedResultItem("junk_files");
                // The number is the scan size as a percentage of 500 × SHARE_MB. For example, 250
                // × SHARE_MB gives 50, and 600 × SHARE_MB gives 120, which is capped at 90. The
                // flag needs more than 80 and no recent junk clean.
                int randomTxt = (int)(cleanSize / 500f / AppConstants.SHARE_MB * 100);
                randomTxt = Math.min(90, randomTxt);
                String txt = "";
                if (cleanSize >= AppConstants.SHARE_GB){
                    txt = String.format(Locale.ENGLISH, "%s %.1f%s", "Junk Size", cleanSize / AppConstants.SHARE_GB, "GB");
                }else if (cleanSize >= AppConstants.SHARE_MB){
                    txt = String.format(Locale.ENGLISH, "%s %.1f%s", "Junk Size", cleanSize / AppConstants.SHARE_MB, "MB");
                }else {
                    // Sizes below one SHARE_MB show this fixed text without the "Junk Size" label.
                    txt = "0.0 MB";
                }
                adapter.setBadge(0, randomTxt, AppPrefs.isItemOptimizedRecently("junk_files") ||
                        randomTxt <= 80 ? false: true, txt);
            }else {
                // With no newer scan to show, a null usage leaves the badge as it was.
                if (usage == null){
                    return;
                }
                // The pair's first value is taken as free and its second as total, so used equals
                // second minus first; the badge is flagged above 80 percent.
                Pair<SpannableString, Integer> usages = formatMemoryUsage(usage.second - usage.first, usage.second);
                adapter.setBadge(0, usages.second, usages.second > 80, usages.first);
            }

        });

    }

    /**
     * Reached when a settings screen or storage request opened with one of the request codes
     * returns. The result code is ignored; each case checks the permission itself and starts the
     * feature only if it is now granted. For junk clean, storage access is required only on
     * Android R and later. Below Android O, the first four codes start nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_CODE_CLEAN:
                //清理
                if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
                    //use dialog
                    if (PermissionUtil.hasUsageAccess(getLifecycleActivity())
                            && (!SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.R) || PermissionUtil.hasStorageAccess())){
                        CleanActivity.start(getContext());
                    }
                }
                break;
            case REQUEST_CODE_MEMORY:
                //内存
                if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)){
                    if (PermissionUtil.hasUsageAccess(getLifecycleActivity())){
                        CleanMemoryActivity.start(getContext());
                    }
                }
                break;
            case REQUEST_CODE_CPU:
                //cpu
                if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)){
                    if (PermissionUtil.hasUsageAccess(getLifecycleActivity())){
                        CpuOptizedActivity.start(getContext());
                    }
                }
                break;
            case REQUEST_CODE_BATTERY:
                //电池
                if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)){
                    if (PermissionUtil.hasUsageAccess(getLifecycleActivity())){
                        BatteryAnalyzeActivity.start(getContext());
                    }
                }
                break;
            case REQUEST_CODE_APP_MANAGER:
                if (PermissionUtil.hasStorageAccess()){
                    AppManagerActivity.start(getContext());
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the returned root is what the fragment
        // manager attaches.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_function_button, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Stops the op watch through ThreadUtil.runOnUiThread, and only when both the manager and
        // a listener exist. It then releases the monitor's battery receiver and drops the binding.
        super.onDestroy();
        if (opChangedListener != null && appOpsManager != null) {
            ThreadUtil.runOnUiThread(() -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    appOpsManager.stopWatchingMode(opChangedListener);
                }
            });
        }
        if (resourceMonitor != null) {
            resourceMonitor.release();
        }
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Maps the two checks to a state code: 4 with both permissions, 1 with usage access only,
        // 2 with storage access only, 0 with neither. Because this runs on every resume, returning
        // from a settings screen updates the dialog or dismisses it on state 4.
        if (viewModel != null){
            boolean deviceUsage = PermissionUtil.hasUsageAccess(getLifecycleActivity());
            boolean usage = PermissionUtil.hasStorageAccess();
            //update permission status
            int permission = 0;
            if (deviceUsage && !usage){
                permission = 1;
            }else if (deviceUsage){
                permission = 4;
            }else if (usage){
                permission = 2;
            }

            viewModel.setPermissionState(permission);
        }


    }

    @Override
    public void onStart() {
        // Refreshes every reading each time the fragment starts; resourceMonitor is created in
        // onViewCreated, which precedes the first onStart.
        super.onStart();
        if (resourceMonitor != null) {
            resourceMonitor.refresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (resourceMonitor != null) {
            resourceMonitor.pause();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The view model is scoped to the activity, so it is shared with other fragments that
        // request it the same way. It must exist before ResourceMonitor, whose receiver and
        // refresh methods write into it. The adapter must exist before onActivityCreated attaches
        // observers.
        super.onViewCreated(view, savedInstanceState);

        viewModel = ViewModelProviders.of(getLifecycleActivity(), viewModelFactory).get(HomeViewModel.class);
        resourceMonitor = new ResourceMonitor();
        setupRecyclerView();
    }

    /**
     * Builds the "used / capacity" label and the used percentage from byte counts divided by
     * SHARE_GB. Capacity is rounded up to a power of two of at least 2 GB. For example, 3.2 GB
     * used of 5.6 GB tries 2 and 4, stops at 8, and returns "3.2GB / 8GB" with 57. The percentage
     * is taken against the true total, not the rounded capacity.
     */
    private Pair<SpannableString, Integer> formatMemoryUsage(long used, long all){
        long bi = AppConstants.SHARE_GB;
        float fAll = all * 1.0f / bi;
        float ramLeft = used * 1.0f / bi;

        // smallest power of two (in GB) not below the total size
        double index = 1;
        // index is post-incremented even on the failing test, so it ends one past the exponent and
        // is decremented before use; a total of 2 GB or less gives 2.
        while (Math.pow(2, index++) < fAll){

        }

        int usedPer = Math.round(ramLeft / fAll * 100);
        String txt = String.format(Locale.ENGLISH, "%.1fGB / %dGB", ramLeft, (int)(Math.pow(2, --index)));
        SpannableString ss = new SpannableString(txt);

        // The span starts after the used-amount text, so only the " / 8GB" part gets the muted
        // colour.
        String homeItem = String.format(Locale.ENGLISH, "%.1fGB", ramLeft);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.transparent_38p)),
                homeItem.length(), txt.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return new Pair<>(ss, usedPer);
    }

    //打开设置
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    private void awaitUsageAccess(int requestCode, Runnable onGranted) {
        // Watches OPSTR_MANAGE_EXTERNAL_STORAGE for this package, then opens the storage-access
        // settings and a tip screen. onGranted runs at most once, on the first op change for this
        // package while the fragment is attached. If any step throws, it falls back to
        // PermissionUtil.requestStorageAccess with requestCode, so onActivityResult resumes the
        // feature instead. getContext() must be non-null when this is called.
        try {
            awaitingUsageAccess = true;
            if (appOpsManager == null) {
                appOpsManager = (AppOpsManager) getContext().getSystemService( Context.APP_OPS_SERVICE);
            }

            // A listener left from an earlier request is stopped before the field is replaced,
            // keeping a single watch active.
            if (opChangedListener != null) {
                appOpsManager.stopWatchingMode(opChangedListener);
            }

            opChangedListener = new AppOpsManager.OnOpChangedListener() {
                @Override
                public void onOpChanged(String op, String packageName) {
                    ThreadUtil.runOnUiThread(() -> {
                        // The flag drops events that arrive after the wait ended or was cancelled.
                        // The new mode is never read, so onGranted runs on any change of the op,
                        // and callers that need a grant check it again.
                        if (!awaitingUsageAccess) {
                            return;
                        }
                        // Events for other packages are ignored.
                        Context context = getContext();
                        if (context == null || !ObjectsCompat.equals(packageName, context.getPackageName())) {
                            return;
                        }

                        if (isDetached()) {
                            return;
                        }

                        awaitingUsageAccess = false;
                        // Stopping the watch here makes each listener fire its action only once.
                        appOpsManager.stopWatchingMode(this);
                        if (onGranted != null) {
                            onGranted.run();
                        }
                    });
                }
            };
            appOpsManager.startWatchingMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, getContext().getPackageName(), opChangedListener);
            PermissionUtil.openStorageAccessSettings(getContext());
            PermissionOpenTipActivity.start(getContext());
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback storage request carries the caller's request code, so the matching
            // onActivityResult case takes over.
            PermissionUtil.requestStorageAccess(FunctionButtonFragment.this, requestCode);
            PermissionOpenTipActivity.start(getContext());
        }
    }

    /**
     * Same pattern for the usage-stats op: it watches OPSTR_GET_USAGE_STATS for this package and
     * opens the usage-access settings screen. If setup throws, the settings screen is instead
     * opened for a result, so the return is handled by onActivityResult with requestCode rather
     * than by a listener.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    private void requestUsageAccess(int requestCode, Runnable onGranted) {
        try {
            awaitingUsageAccess = true;

            if (appOpsManager == null) {
                appOpsManager = (AppOpsManager) getContext().getSystemService( Context.APP_OPS_SERVICE);
            }

            if (opChangedListener != null) {
                appOpsManager.stopWatchingMode(opChangedListener);
            }

            opChangedListener = new AppOpsManager.OnOpChangedListener() {
                @Override
                public void onOpChanged(String op,
                                        String packageName) {
                    ThreadUtil.runOnUiThread(() -> {
                        if (!awaitingUsageAccess) {
                            return;
                        }
                        Context context = getContext();
                        if (context == null || !ObjectsCompat.equals(packageName, context.getPackageName())) {
                            return;
                        }

                        if (isDetached()) {
                            return;
                        }

                        awaitingUsageAccess = false;
                        appOpsManager.stopWatchingMode(this);
                        if (onGranted != null) {
                            onGranted.run();
                        }
                    });
                }
            };

            appOpsManager.startWatchingMode(AppOpsManager.OPSTR_GET_USAGE_STATS, getContext().getPackageName(), opChangedListener);
            startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
            PermissionOpenTipActivity.start(getContext());
        } catch (Exception e) {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // NO_HISTORY keeps the settings screen off the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivityForResult(intent, requestCode);
            PermissionOpenTipActivity.start(getContext());
        }
    }

    private void openAppManager(){
        // Only Android R and later without storage access go through the type 2 dialog. Its action
        // watches the storage op and, on any change, starts AppManagerActivity and closes the
        // dialog without checking again.
        if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.R) && !PermissionUtil.hasStorageAccess()){
            permissionDialog = PermissionDialog.show(getFragmentManager(), 2, type -> awaitUsageAccess(REQUEST_CODE_APP_MANAGER, () -> {
                AppManagerActivity.start(getContext());
                dismissPermissionDialog();
            }));
        }else {
            AppManagerActivity.start(getContext());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openJunkClean() {
        if (PermissionUtil.hasUsageAccess(getLifecycleActivity())
                && PermissionUtil.hasStorageAccess()){
            CleanActivity.start(getContext());
        }else {
            dismissPermissionDialog();
            permissionDialog = PermissionDialog.show(getFragmentManager(), 4, dialogCallback);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openMemoryCleaner() {
        if (PermissionUtil.hasUsageAccess(getLifecycleActivity())){
            CleanMemoryActivity.start(getContext());
        }else {
            //打开权限
            permissionDialog = PermissionDialog.show(getFragmentManager(), 1, type -> requestUsageAccess(REQUEST_CODE_MEMORY, () -> {
                CleanMemoryActivity.startFromNotification(getContext());
                dismissPermissionDialog();
            }));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openBatteryAnalyzer() {
        if (PermissionUtil.hasUsageAccess(getLifecycleActivity())){
            BatteryAnalyzeActivity.start(getContext());
        }else {
            //打开权限
            permissionDialog = PermissionDialog.show(getFragmentManager(), 1, type -> requestUsageAccess(REQUEST_CODE_BATTERY, () -> {
                BatteryAnalyzeActivity.startFromNotification(getContext());
                dismissPermissionDialog();
            }));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openCpuOptimizer() {
        if (PermissionUtil.hasUsageAccess(getLifecycleActivity())){
            CpuOptizedActivity.start(getContext());
        }else {
            //打开权限
            permissionDialog = PermissionDialog.show(getFragmentManager(), 1, type -> requestUsageAccess(REQUEST_CODE_CPU, () -> {
                CpuOptizedActivity.startFromNotification(getContext());
                dismissPermissionDialog();
            }));
        }
    }

    private void dismissPermissionDialog(){
        try {
            if (permissionDialog != null) {
                // dismissAllowingStateLoss avoids the state-loss exception when the fragment's
                // state is already saved; nulling the field makes repeated calls do nothing, and
                // any other exception is only logged.
                permissionDialog.dismissAllowingStateLoss();
                permissionDialog = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Resource monitor to query and save cpu/temperature estimates
     */
    private class ResourceMonitor {
        /**
         * Degrees Celsius; stays 0 until a battery reading is available.
         */
        private float temperature;
        //start from 0 and end with 10% clean up
        private float coolingFactor;
        //初始化时同步一次电池
        private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
            // Handles only ACTION_BATTERY_CHANGED. Temperature arrives in tenths of a degree, so
            // 312 becomes 31.2. Level over scale gives the percentage (45 of 50 is 90), with scale
            // defaulting to 1 so a missing extra cannot divide by zero. After the first reading
            // the receiver unregisters itself, so battery level is pushed once per monitor.
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || intent.getAction() == null) {
                    return;
                }
                switch (intent.getAction()) {
                    case Intent.ACTION_BATTERY_CHANGED:
                        temperature = (float) intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f;
                        int levelBat = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                        int scaleBat = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 1);
                        int percent = Math.round(levelBat * 1.0f / scaleBat * 100);
                        viewModel.setBatteryLevel(percent);
                        unregisterBatteryReceiver();
                        break;
                }
            }
        };
        //current cpu usage
        private float cpuUsage;
        /**
         * Starting at 0 means the first publishCpuUsage of each monitor always stores the fresh
         * sample.
         */
        private long lastUpdateTime = 0;

        /**
         * Registering for the sticky battery broadcast returns the last one at once, which gives
         * an initial temperature; the receiver is then also called with that sticky intent.
         * cpuUsage resumes from the value saved in preferences. coolingFactor starts at its 0.1
         * cap if the CPU cooler ran recently, and at 0 otherwise. The fragment must be attached
         * here.
         */
        ResourceMonitor() {
            Intent sticky = getLifecycleActivity().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (sticky != null) {
                temperature = (float) sticky.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f;
            }

            cpuUsage = App.getSharedPrefs().getFloat("cpuUsage", 0);
            if (AppPrefs.isItemOptimizedRecently("cpu_cooler")) {
                coolingFactor = 0.1f;
            }
        }

        /**
         * Unregisters only while an activity is attached, and nulls the field so a later
         * unregisterBatteryReceiver does nothing; an exception from unregistering is caught and
         * logged.
         */
        private void release() {
            try {
                if (batteryReceiver != null) {
                    if (getLifecycleActivity() != null) {
                        getLifecycleActivity().unregisterReceiver(batteryReceiver);
                        batteryReceiver = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void pause() {

        }

        private void refresh() {
            // Pushes memory usage and a temperature estimate, starts an asynchronous CPU sample,
            // pushes the battery estimate and cancels the view model's scan.
            updateMemoryUsage();
            updateCpuEstimate();
            sampleCpuUsage();
            updateDeviceStats();
            refreshProcesses();
        }

        private void unregisterBatteryReceiver() {
            // The null check turns a second call, or a call after release, into a no-op.
            if (batteryReceiver == null){
                return;
            }
            try {
                getLifecycleActivity().unregisterReceiver(batteryReceiver);
                batteryReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void refreshProcesses() {
            viewModel.cancelScan();
        }

        private void updateDeviceStats() {
            // Passes TimeUtils' used and total times straight to the view model, whose
            // battery-estimate LiveData drives slot 3.
            viewModel.setBatteryEstimate(TimeUtils.getUsedTime(), TimeUtils.getTotalTime());
        }

        @SuppressLint("CheckResult")
        private void sampleCpuUsage() {
            // Takes five readings 200 ms apart, about one second in all, and turns each percentage
            // into a 0 to 1 fraction. scan collects them into a growing list, last keeps only the
            // final full list, and that list is averaged: readings of 30, 40, 50, 40 and 40 give
            // 0.40. The result goes to publishCpuUsage, and errors are ignored.
            io.reactivex.Observable.interval(200, TimeUnit.MILLISECONDS).take(5).map(i -> CpuUtil.getCpuUsage() / 100f)
                    .scan(Collections.<Float>emptyList(), (list, f1) -> {
                        List<Float> newList = new ArrayList<>(list);
                        newList.add(f1);
                        return newList;
                    }).compose(RxUtils.applySchedulers())
                    .last(Collections.emptyList())
                    .map(list -> {
                        float totalCpu = 0;
                        for (Float item : list) {
                            totalCpu += item;
                        }
                        return totalCpu / list.size();
                    }).subscribe(f1 -> publishCpuUsage(f1), e -> {
                    });
        }

        private void updateCpuEstimate() {
            //cpu 温度取电池温度减去一个随机偏移
            int baseCpuRandom = new Random().nextInt(5);
            int percent = new Random().nextInt(2);
            baseCpuRandom = percent == 1 ? baseCpuRandom : -baseCpuRandom;

            //根据温度降低情况来判断
            float baseTemp = temperature - baseCpuRandom * 0.1f;
            if (AppPrefs.isItemOptimizedRecently("cpu_cooler")) {
                coolingFactor = Math.min(0.1f, coolingFactor + 0.02f);
                viewModel.setCpuTemperature(baseTemp * (1 - coolingFactor));
            } else {
                coolingFactor = Math.max(0f, coolingFactor - 0.0033f);
                viewModel.setCpuTemperature(baseTemp * (1 - coolingFactor));
            }
        }

        private void updateMemoryUsage() {
            long avRam = MemoryUtil.getAvailableMemory(getContext());
            long total = MemoryUtil.getTotalMemory(getContext());
            // After a recent phone boost, used memory is reported 10 percent lower. With 8 GB
            // total and 2 GB available, 6 GB is used; it is shown as 5.4, so available becomes
            // 2.6.
            if (AppPrefs.isItemOptimizedRecently("phone_booster")){
                avRam = (long) (total - (total - avRam) * 0.9f);
            }
            viewModel.setMemoryUsage(new BoostResult(total, avRam));
        }

        private void publishCpuUsage(float currentCpuUsage) {
            float nextCpuUsage;

            //距上次保存超过5分钟才采用新的采样值
            if (System.currentTimeMillis() - lastUpdateTime > TimeUnit.MINUTES.toMillis(5)) {
                lastUpdateTime = System.currentTimeMillis();
                //平滑Cpu曲线
                if (cpuUsage > 0) {
                    // A jump of more than 0.3 from the stored value is softened by averaging, so a
                    // stored 0.2 and a new 0.7 save 0.45.
                    float diff = Math.abs(currentCpuUsage - cpuUsage);
                    if (diff > 0.3) {
                        currentCpuUsage = (currentCpuUsage + cpuUsage) / 2;
                    }
                }
                cpuUsage = currentCpuUsage;
                App.getSharedPrefs().edit()
                        .putFloat("cpuUsage", cpuUsage)
                        .apply();

            } else {
                int direction = new Random().nextInt(2) % 2 == 0 ? 1 : -1;
                if (direction == 1) {
                    //[-6%, 6%]
                    nextCpuUsage = (float) (cpuUsage + direction * 0.03 * new Random().nextInt(3));
                } else {
                    nextCpuUsage = (float) (cpuUsage + direction * 0.03 * new Random().nextInt(3));
                }
                currentCpuUsage = nextCpuUsage;
            }
            // Values above 0.93 drop by 0.07 (0.95 becomes 0.88), and values below 0.2 are raised
            // to 0.2. A recent CPU cooler run then scales the result by 0.9, so the lowest value
            // ever published is 0.18.
            if (currentCpuUsage > 0.93) {
                currentCpuUsage = currentCpuUsage - 0.07f;
            } else if (currentCpuUsage < 0.2) {
                currentCpuUsage = 0.2f;
            }
            if (AppPrefs.isItemOptimizedRecently("cpu_cooler")) {
                currentCpuUsage = currentCpuUsage * 0.90f;
            }
            viewModel.setCpuUsage(currentCpuUsage);
        }
    }

}
