/*
 * Shows the tools grid and turns a tap on each tool type into either opening that tool's screen or
 * first asking for the permission it needs. onViewCreated gets the activity-scoped HomeViewModel
 * and builds the adapter before onActivityCreated subscribes to its LiveData, so that order must
 * hold. onResume reports the current usage-access and all-files-access state to the view model,
 * and the permission-state observer then closes or refreshes the open PermissionDialog. Permission
 * grants come back either through an AppOpsManager watcher registered by requestUsageAccess or
 * through onActivityResult, keyed by the REQUEST_ codes.
 */
package com.vellaria.speed.booster.ui.main;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.util.ObjectsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.billing.BillingManager;
import com.vellaria.speed.booster.callback.ClickCallback;
import com.vellaria.speed.booster.databinding.FunctionToolsBinding;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.ui.applock.AppLockMainActivity;
import com.vellaria.speed.booster.ui.appmanager.AppManagerActivity;
import com.vellaria.speed.booster.ui.cleanphoto.CleanPhotoActivity;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;
import com.vellaria.speed.booster.ui.cpu.CpuOptizedActivity;
import com.vellaria.speed.booster.ui.gamebox.GameBoxActivity;
import com.vellaria.speed.booster.ui.network.NetworkStatsActivity;
import com.vellaria.speed.booster.ui.notificationclean.NotificationCleanActivity;
import com.vellaria.speed.booster.util.PermissionUtil;
import com.vellaria.speed.booster.util.SdkVersionHelper;
import com.vellaria.speed.booster.util.ThreadUtil;

import javax.inject.Inject;

/**
 * tools fragment
 */
public class FunctionToolsFragment extends BaseLifecycleFragment implements ClickCallback {

    /**
     * Dialog types are passed to PermissionDialog.showDialog to choose its content. Request codes
     * are separate values that onActivityResult uses to tell flows apart.
     */
    private static final int DIALOG_TYPE_OPTIMIZE = 1;
    private static final int REQUEST_CPU_OPTIMIZE = 3;
    private static final int REQUEST_APP_MANAGER = 7;
    private static final int DIALOG_TYPE_PERMISSION = 2;
    private static final int REQUEST_PHOTO_CLEAN = 6;
    private static final int REQUEST_USAGE_STATS = 4;
    private static final int REQUEST_NETWORK_STATS = 5;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private FunctionToolsBinding binding;
    private ToolsFunctionAdapter adapter;
    private HomeViewModel viewModel;

    private AppOpsManager appOpsManager;
    private AppOpsManager.OnOpChangedListener opChangedListener;
    /**
     * The currently shown permission dialog. It is cleared by dismissDialog so a later state
     * change does not touch a stale dialog.
     */
    PermissionDialog dialog;

    public static FunctionToolsFragment newInstance() {
        Bundle args = new Bundle();
        FunctionToolsFragment fragment = new FunctionToolsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void setupRecyclerView(){
        binding.functionList.setHasFixedSize(true);
        binding.functionList.setNestedScrollingEnabled(false);
        // Three-column vertical grid; fixed size and disabled nested scrolling let the list sit
        // inside an outer scrolling layout.
        binding.functionList.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        adapter = new ToolsFunctionAdapter(item -> {
            // Dispatches on the item's numeric type; any type not listed here does nothing when
            // tapped.
            switch (item.type){
                case 6:
                    AppLockMainActivity.start(getContext());
                    break;
                case 4:
                    checkUsageAccess();
                    break;
                case 2:
                    // On Android O and later the CPU screen is gated on usage access; older
                    // releases open it directly.
                    if(SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)){
                        openCpuOptimizer();
                    }else {
                        CpuOptizedActivity.start(getContext());
                    }
                    break;
                case 10:
                    NotificationCleanActivity.start(getContext());
                    break;
                case 7:
                    // Photo clean is offered only to VIP users. On Android R and later it also
                    // needs all-files access, which the dialog asks for, with the result returning
                    // under REQUEST_PHOTO_CLEAN.
                    if(!AppSettings.isVip(getContext())){
                        BillingManager.getInstance().showUpgradeDialog(getContext(), "photo_clean");
                    }else if(SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.R)
                            && !PermissionUtil.isAllFilesAccessGranted()){
                            dialog = PermissionDialog.showDialog(getFragmentManager(), DIALOG_TYPE_PERMISSION,
                                    result -> {
                                        PermissionUtil.requestAllFilesAccess(this, REQUEST_PHOTO_CLEAN);
                                        PermissionOpenTipActivity.start(getContext());
                            });
                    }else {
                        CleanPhotoActivity.start(getContext());
                    }
                    break;
                case 11:
                    GameBoxActivity.start(getContext());
                    break;
            }
        });
        binding.functionList.setAdapter(adapter);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_function_tools, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The watcher exists only after requestUsageAccess has run. Unregistering it keeps the
        // system from calling back into a destroyed fragment.
        if(opChangedListener != null && appOpsManager != null){
            ThreadUtil.runOnUiThread(() -> {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                    appOpsManager.stopWatchingMode(opChangedListener);
                }
            });
        }
        binding = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A non-zero pending count tells the adapter to remove its hidden items; the null check
        // guards against a missing adapter.
        viewModel.getPendingCount().observe(this, integer -> {
            if(integer != 0 && adapter != null){
                adapter.removeHidden(true);
            }
        });
        viewModel.getToolItems().observe(this, list -> adapter.setItems(list));

        viewModel.getPermissionState().observe(this, integer -> {
            // State 4 means both permissions are granted, so the dialog is no longer needed. Any
            // other state lets a showing dialog redraw itself with the current grants.
            if(integer == 4){
                dismissDialog();
            }else{
                if(dialog != null && dialog.isAdded()){
                    dialog.refresh();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        if(viewModel != null) {
            boolean useStat = PermissionUtil.hasUsageAccess(getLifecycleActivity());
            boolean fileAccess = PermissionUtil.isAllFilesAccessGranted();
            // 1: usage access only, 2: file access only, 4: both
            int state = 0;
            if (useStat && !fileAccess) {
                state = 1;
            } else if (!useStat && fileAccess) {
                state = 2;
            } else if (useStat) {
                state = 4;
            }
            viewModel.setPermissionState(state);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity so this fragment shares one HomeViewModel with the other home
        // screens.
        viewModel = ViewModelProviders.of(getLifecycleActivity(), viewModelFactory).get(HomeViewModel.class);
        setupRecyclerView();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void checkUsageAccess() {
        // Despite the name, this checks all-files access: on Android R and later without it, the
        // dialog asks for it before the app manager opens.
        if(SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.R) && !PermissionUtil.isAllFilesAccessGranted()){
            dialog = PermissionDialog.showDialog(getFragmentManager(), DIALOG_TYPE_PERMISSION,
                    result -> {
                        PermissionUtil.requestAllFilesAccess(this, REQUEST_APP_MANAGER);
                        PermissionOpenTipActivity.start(getContext());
                        // Closes the dialog right after sending the user to settings;
                        // onActivityResult opens the app manager once access is granted.
                        dismissDialog();
                    });
        }else{
            AppManagerActivity.start(getContext());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openCpuOptimizer() {
        // Opens directly when usage access is already granted. Otherwise the dialog's action
        // starts requestUsageAccess, whose callback opens the screen once the op changes.
        if (PermissionUtil.hasUsageAccess(getLifecycleActivity())) {
            CpuOptizedActivity.start(getContext());
        } else {

            dialog = PermissionDialog.showDialog(getFragmentManager(), DIALOG_TYPE_OPTIMIZE,
                    result -> requestUsageAccess(REQUEST_CPU_OPTIMIZE, () -> {
                        CpuOptizedActivity.startFromNotification(getContext());
                        dismissDialog();
                    }));
        }
    }

    private void dismissDialog() {
        try {
            if (dialog != null) {
                // Allowing state loss lets this run from LiveData or activity-result callbacks
                // after state has been saved; any failure is only logged.
                dialog.dismissAllowingStateLoss();
                dialog = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openNetworkStats() {
        if (PermissionUtil.hasUsageAccess(getLifecycleActivity())) {
            NetworkStatsActivity.start(getContext());
        } else {

            dialog = PermissionDialog.showDialog(getFragmentManager(), DIALOG_TYPE_OPTIMIZE,
                    result -> requestUsageAccess(REQUEST_NETWORK_STATS, () -> {
                        NetworkStatsActivity.startFromNotification(getContext());
                        dismissDialog();
                    }));
        }
    }

    /**
     * Set while a usage-access request is outstanding. The watcher callback uses it to act at most
     * once per request.
     */
    private boolean waitingForUsageAccess = false;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    private void requestUsageAccess(int requestCode, Runnable callback) {
        try {
            waitingForUsageAccess = true;
            if (appOpsManager == null) {
                appOpsManager = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
            }
            // Drops the previous watcher so only one listener is registered when the user asks
            // again.
            if (opChangedListener != null) {
                appOpsManager.stopWatchingMode(opChangedListener);
            }

            opChangedListener = new AppOpsManager.OnOpChangedListener() {
                @Override
                public void onOpChanged(String op, String packageName) {
                    // AppOps callbacks can arrive off the main thread, so the checks and the
                    // callback run on the UI thread.
                    ThreadUtil.runOnUiThread(() -> {
                        if (!waitingForUsageAccess) {
                            return;
                        }
                        Context context = getContext();
                        // The watch is on this package, but any reported change for another
                        // package, or one after the fragment has lost its context, is ignored.
                        if (context == null || !ObjectsCompat.equals(packageName, context.getPackageName())) {
                            return;
                        }
                        if (isDetached()) {
                            return;
                        }
                        // Clears the flag and unregisters before running the callback, so repeated
                        // op changes cannot open the screen twice.
                        waitingForUsageAccess = false;
                        appOpsManager.stopWatchingMode(this);
                        if (callback != null) {
                            callback.run();
                        }
                    });
                }
            };
            appOpsManager.startWatchingMode(AppOpsManager.OPSTR_GET_USAGE_STATS, getContext().getPackageName(),
                    opChangedListener);

            startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
            PermissionOpenTipActivity.start(getContext());
        } catch (Exception e) {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivityForResult(intent,requestCode);
            PermissionOpenTipActivity.start(getContext());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch checks the permission again before opening, since returning from settings
        // does not mean access was granted.
        switch (requestCode) {
            case REQUEST_CPU_OPTIMIZE:
                if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)
                    && PermissionUtil.hasUsageAccess(getLifecycleActivity())) {
                    CpuOptizedActivity.start(getContext());
                }
                break;
            case REQUEST_APP_MANAGER:
                if(PermissionUtil.isAllFilesAccessGranted()){
                    AppManagerActivity.start(getContext());
                }
                break;
            case REQUEST_NETWORK_STATS:
                if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)
                        && PermissionUtil.hasUsageAccess(getLifecycleActivity())) {
                    NetworkStatsActivity.start(getContext());
                }
                break;
            case REQUEST_PHOTO_CLEAN:
                if(PermissionUtil.isAllFilesAccessGranted()){
                    CleanPhotoActivity.start(getContext());
                    if(dialog != null){
                        dialog.dismissAllowingStateLoss();
                        dialog = null;
                    }
                }
        }
    }
}
