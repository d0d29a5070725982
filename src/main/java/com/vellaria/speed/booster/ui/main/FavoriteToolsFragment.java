/*
 * Shows the home screen's tool entries and opens the tool the user taps, first asking for usage
 * access and, for cleaning, all-files access when the SDK level needs them. A tap goes from the
 * MainFunctionAdapter callback to an open method, which either starts the tool or shows a
 * PermissionDialog. The dialog's callback opens a system settings screen and registers an
 * AppOpsManager watcher that starts the tool once the watched op changes. onResume packs both
 * grants into a number in the shared HomeViewModel, and the observer set in onActivityCreated
 * closes or refreshes the dialog from it. onActivityResult covers screens opened for a result.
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

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.callback.ClickCallback;
import com.vellaria.speed.booster.databinding.FavoriteToolsBinding;
import com.vellaria.speed.booster.ui.appmanager.AppManagerActivity;
import com.vellaria.speed.booster.ui.battery.BatteryAnalyzeActivity;
import com.vellaria.speed.booster.ui.clean.CleanActivity;
import com.vellaria.speed.booster.ui.cleanphoto.CleanPhotoActivity;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;
import com.vellaria.speed.booster.ui.gamebox.GameBoxActivity;
import com.vellaria.speed.booster.ui.memory.CleanMemoryActivity;
import com.vellaria.speed.booster.ui.notificationclean.NotificationCleanActivity;
import com.vellaria.speed.booster.util.PermissionUtil;
import com.vellaria.speed.booster.util.SdkVersionHelper;
import com.vellaria.speed.booster.util.ThreadUtil;

import javax.inject.Inject;

public class FavoriteToolsFragment extends BaseLifecycleFragment implements ClickCallback {

    /**
     * Set by ViewModelFactoryInjector; it must be in place before onActivityCreated passes it to
     * ViewModelProviders.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Scoped to the activity, so the permission state and tool list live in the activity's
     * ViewModel store rather than this fragment's.
     */
    private HomeViewModel viewModel;

    /**
     * Passed to startActivityForResult or PermissionUtil.requestPermission and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CLEAN = 1;
    private static final int REQUEST_CODE_MEMORY = 2;
    private static final int REQUEST_CODE_BATTERY = 4;
    private static final int REQUEST_CODE_PHOTO = 5;

    /**
     * Shared by both watchers. It is true from when a settings screen is opened until a matching
     * op change arrives or the fragment is destroyed, and watcher tasks return early while it is
     * false.
     */
    private boolean waitingForUsageAccess = false;

    private FavoriteToolsBinding binding;
    private MainFunctionAdapter adapter;
    /**
     * The dialog currently shown, if any. dismissPermissionDialog clears it, and the ViewModel
     * observer refreshes or closes it.
     */
    PermissionDialog permissionDialog;

    private @RequiresApi(api = 26)
    void openBatteryAnalyze() {
        // With usage access the tool starts directly. Otherwise a type 1 dialog is shown; its
        // callback opens usage-access settings and, once the op changes, starts the tool through
        // its notification entry and closes the dialog.
        if (PermissionUtil.isPermissionGranted(getLifecycleActivity())){

            BatteryAnalyzeActivity.start(getContext());

        } else {

            permissionDialog = PermissionDialog.show(getFragmentManager(),
                    1, state->{

                        requestUsageAccess(REQUEST_CODE_BATTERY, ()->{
                            BatteryAnalyzeActivity.startFromNotification(getContext());
                            dismissPermissionDialog();
                        });


                    });
        }

    }

    /**
     * Same flow as openBatteryAnalyze, for memory cleaning.
     */
    private @RequiresApi(api = 26) void openMemoryClean(){
        if (PermissionUtil.isPermissionGranted(getLifecycleActivity())){

            CleanMemoryActivity.start(getContext());

        } else {

            permissionDialog = PermissionDialog.show(getFragmentManager(),
                    1, state->{

                        requestUsageAccess(REQUEST_CODE_MEMORY, ()->{
                            CleanMemoryActivity.startFromNotification(getContext());
                            dismissPermissionDialog();
                        });

                    });
        }
    }

    /**
     * Does nothing when no dialog is held. dismissAllowingStateLoss lets it run after state is
     * saved, and any failure is printed so the calling callback continues.
     */
    private void dismissPermissionDialog(){
        try {

            if (permissionDialog != null) {
                permissionDialog.dismissAllowingStateLoss();
                permissionDialog = null;
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static FavoriteToolsFragment newInstance(){

        // No setup values are passed; the arguments bundle is left empty.
        Bundle args = new Bundle();

        FavoriteToolsFragment fragment = new FavoriteToolsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initRecyclerView(){
        binding.focusView.setFocusableInTouchMode(true);
        binding.focusView.requestFocus();
        binding.recyclerView.setHasFixedSize(true);

        binding.recyclerView.setNestedScrollingEnabled(false);
        adapter = new MainFunctionAdapter((item)->{
            // Item types map to tools. Types 2, 5, 6, 8, 9 and any other value match no case and
            // do nothing.
            switch (item.type){
                case 0:
                    // On API 26 (O) and later, the open methods check permissions first; earlier
                    // versions start the tool directly.
                    if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)){
                        openCleanAction();
                    } else {
                        CleanActivity.start(getContext());
                    }
                    break;
                case 1:
                    if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)){
                        openMemoryClean();

                    }else {
                        CleanMemoryActivity.start(getContext());
                    }
                    break;
                case 3:
                    if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)){
                        openBatteryAnalyze();

                    }else {
                        BatteryAnalyzeActivity.start(getContext());
                    }
                    break;
                case 4:
                    AppManagerActivity.start(getContext());
                    break;
                case 7:
                    // On API 30 (R) and later without all-files access, a type 2 dialog asks for
                    // it. Its callback requests the permission under REQUEST_CODE_PHOTO, and
                    // onActivityResult then starts CleanPhotoActivity. Below R the tool opens
                    // directly.
                    if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.R) && !PermissionUtil.hasAllFilesAccess()) {
                        permissionDialog = PermissionDialog.show(getFragmentManager(), 2, state->{

                            PermissionUtil.requestPermission(FavoriteToolsFragment.this, REQUEST_CODE_PHOTO);
                            PermissionOpenTipActivity.start(getContext());

                        });
                    } else {
                        CleanPhotoActivity.start(getContext());
                    }
                    break;
                case 10:
                    NotificationCleanActivity.start(getContext());
                    break;
                case 11:
                    GameBoxActivity.start(getContext());
                    break;
            }
        });

        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The fragment is attached by this point, so getLifecycleActivity gives the host used as
        // the ViewModel scope.
        viewModel = ViewModelProviders.of(getLifecycleActivity(), viewModelFactory).get(HomeViewModel.class);

        // A value of 4, meaning both grants, closes the dialog; any other value makes a shown
        // dialog re-read its state. For example, returning with only usage access gives 1 in
        // onResume and a refresh.
        viewModel.getPermissionState().observe(this, permission-> {

            if (permission == 4){
                dismissPermissionDialog();

            } else if (permissionDialog != null && permissionDialog.isAdded()){
                permissionDialog.refreshPermissionState();
            }
        });

        // adapter is created in onViewCreated, which runs before onActivityCreated, so it exists
        // when the list arrives.
        viewModel.getBoosterItems().observe(this, list->{

            adapter.setItems(list);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Used when a screen was opened for a result, such as in the catch branches of the request
        // methods. Each case re-checks the grants and starts the tool only if they now hold;
        // resultCode is not read.
        switch (requestCode) {
            case REQUEST_CODE_CLEAN:
                if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
                    // Cleaning needs usage access, plus all-files access on R and later. For
                    // example, on API 29 usage access alone starts CleanActivity.
                    if (PermissionUtil.isPermissionGranted(getLifecycleActivity())
                            && (!SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.R) || PermissionUtil.hasAllFilesAccess())) {
                        CleanActivity.start(getContext());

                    }
                }
                break;

            case REQUEST_CODE_MEMORY:
                if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
                    if (PermissionUtil.isPermissionGranted(getLifecycleActivity())) {
                        CleanMemoryActivity.start(getContext());
                    }
                }
                break;

            case REQUEST_CODE_BATTERY:
                if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
                    if (PermissionUtil.isPermissionGranted(getLifecycleActivity())) {
                        BatteryAnalyzeActivity.start(getContext());

                    }
                }
                break;

            case REQUEST_CODE_PHOTO:
                // Also closes the type 2 dialog shown for the photo tool.
                if (PermissionUtil.hasAllFilesAccess()) {
                    CleanPhotoActivity.start(getContext());
                    dismissPermissionDialog();
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_tools, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-reads both grants on every resume, such as after returning from a settings screen,
        // and publishes them for the observer; skipped while viewModel is null.
        if (viewModel!= null){

            boolean usageAccess = PermissionUtil.isPermissionGranted(getLifecycleActivity());
            boolean allFilesAccess = PermissionUtil.hasAllFilesAccess();

            // 0: none granted, 1: only the first, 2: only the second, 4: both
            int permission = 0;

            // Usage access without all-files access gives 1, both give 4, all-files access alone
            // gives 2, neither gives 0.
            if (usageAccess && !allFilesAccess){
                permission = 1;
            } else if (usageAccess){
                permission = 4;
            } else if (allFilesAccess){
                permission = 2;
            }

            viewModel.setPermissionState(permission);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag makes any watcher task still queued return early. Unregistering stops
        // further op events for a destroyed fragment.
        waitingForUsageAccess = false;
        if (appOpsManager != null && opChangedListener != null) {
            appOpsManager.stopWatchingMode(opChangedListener);
            opChangedListener = null;
        }
    }

    /**
     * Fetched on the first request and reused afterwards.
     */
    private AppOpsManager appOpsManager;
    /**
     * The single registered watcher; each new request from either method unregisters and replaces
     * it.
     */
    private AppOpsManager.OnOpChangedListener opChangedListener;

    /**
     * Same watcher setup as requestUsageAccess, for all-files access: it watches that op and opens
     * the all-files access settings instead of the usage-access ones.
     */
    private @RequiresApi(api = 22)
    void requestAllFilesAccessSilently(int requestCode, Runnable runAfterGranted){


        try {
            // The flag is raised before the watcher is registered, so an event that arrives at
            // once is not ignored.
            waitingForUsageAccess = true;
            if (appOpsManager ==null){
                appOpsManager = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
            }
            // Only one watcher is kept at a time: the previous one, from either request method, is
            // unregistered first.
            if (opChangedListener != null) {
                appOpsManager.stopWatchingMode(opChangedListener);
            }


            opChangedListener = new AppOpsManager.OnOpChangedListener() {
                @Override
                public void onOpChanged(String op, String packageName) {

                    // The checks run in the ThreadUtil task, by which time the fragment may have
                    // no context or be detached. In those cases, or for another package, the event
                    // is dropped and the watcher stays registered.
                    ThreadUtil.execute(()->{

                        if (!waitingForUsageAccess) return;
                        Context context = getContext();
                        if (context == null || !ObjectsCompat.equals(packageName, context.getPackageName())) return;
                        if (isDetached()) {
                            return;
                        }
                        // The flag is cleared and the watcher removed before the runnable, so
                        // later events for this request are ignored. The change is not checked to
                        // be a grant; the clean runnables re-check both grants themselves.
                        waitingForUsageAccess = false;
                        appOpsManager.stopWatchingMode(this);

                        if (runAfterGranted !=null)
                            runAfterGranted.run();

                    });
                }
            };
            appOpsManager.startWatchingMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    getContext().getPackageName(),
                    opChangedListener);
            PermissionUtil.openAllFilesAccessSettings(getContext());

            PermissionOpenTipActivity.start(getContext());

        }catch (Exception e){
            // If any step throws, the permission is requested through PermissionUtil with
            // requestCode, for onActivityResult to match.
            PermissionUtil.requestPermission(this, requestCode);
            PermissionOpenTipActivity.start(getContext());
        }


    }

    /**
     * Opens usage-access settings and watches OPSTR_GET_USAGE_STATS for this package;
     * runAfterGranted runs from the ThreadUtil task when that op changes while waiting. It shares
     * appOpsManager, opChangedListener and waitingForUsageAccess with
     * requestAllFilesAccessSilently, so calling either replaces the other's watcher. Both branches
     * start PermissionOpenTipActivity after opening settings.
     */
    private @RequiresApi(api = 22)
    void requestUsageAccess(int requestCode, Runnable runAfterGranted) {

        try {
            waitingForUsageAccess = true;
            if (appOpsManager ==null){
                appOpsManager = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
            }
            if (opChangedListener != null) {
                appOpsManager.stopWatchingMode(opChangedListener);
            }


            opChangedListener = new AppOpsManager.OnOpChangedListener() {
                @Override
                public void onOpChanged(String op, String packageName) {

                    ThreadUtil.execute(()->{

                        if (!waitingForUsageAccess) return;
                        Context context = getContext();
                        if (context == null || !ObjectsCompat.equals(packageName, context.getPackageName())) return;
                        if (isDetached()) {
                            return;
                        }
                        waitingForUsageAccess = false;
                        appOpsManager.stopWatchingMode(this);

                        if (runAfterGranted !=null)
                            runAfterGranted.run();

                    });
                }
            };
            appOpsManager.startWatchingMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    getContext().getPackageName(),
                    opChangedListener);
            startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
            PermissionOpenTipActivity.start(getContext());
        }catch (Exception e){
            // The fallback opens the same screen for a result with FLAG_ACTIVITY_NO_HISTORY, so
            // the settings activity is not kept in the back stack and onActivityResult re-checks
            // the grant under requestCode.
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivityForResult(intent, requestCode);
            PermissionOpenTipActivity.start(getContext());
        }


    }

    /**
     * Callback for the type 4 dialog of the clean tool. Usage access is checked before all-files
     * access.
     */
    @RequiresApi(api = 26)
    private PermissionDialog.PermissionCallback permissionCallback = state -> {

            final boolean hasUsageAccess = PermissionUtil.isPermissionGranted(getLifecycleActivity());
            // While usage access is missing, every state except 2 goes to the usage-access flow.
            if (state != 2 && !hasUsageAccess) {
                // For example, state 0 without usage access comes here. After the op changes,
                // CleanActivity starts if both grants now hold; otherwise HomeActivity starts.
                requestUsageAccess(REQUEST_CODE_CLEAN, () -> {
                    if (PermissionUtil.hasAllFilesAccess() && PermissionUtil.isPermissionGranted(getLifecycleActivity())) {
                        CleanActivity.startFromNotification(getContext());
                    } else {
                        HomeActivity.start(getContext());
                    }
                });
            } else if (state != 1 && !PermissionUtil.hasAllFilesAccess()) {
                // With usage access granted, only all-files access is missing: its settings screen
                // is opened and watched.
                if (hasUsageAccess) {
                    requestAllFilesAccessSilently(REQUEST_CODE_CLEAN, () -> {
                        if (PermissionUtil.hasAllFilesAccess() && PermissionUtil.isPermissionGranted(getLifecycleActivity())) {
                            CleanActivity.startFromNotification(getContext());
                        } else {
                            HomeActivity.start(getContext());
                        }
                    });
                } else {
                    // Reached without usage access only when state is 2. It drops any pending
                    // watcher and asks for all-files access with code 1, which equals
                    // REQUEST_CODE_CLEAN, so onActivityResult re-checks both grants.
                    try{
                        waitingForUsageAccess = false;
                        if (appOpsManager != null) {
                            appOpsManager.stopWatchingMode(opChangedListener);
                            opChangedListener = null;
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }


                    PermissionUtil.requestPermission(FavoriteToolsFragment.this, 1);
                    PermissionOpenTipActivity.start(getContext());
                }
            } else if (state == 0) {
                dismissPermissionDialog();
            }
        };

        /**
         * Starts cleaning only when both grants hold. Otherwise any shown dialog is closed and a
         * type 4 dialog using permissionCallback replaces it, so permissionDialog refers to the
         * one on screen.
         */
        @RequiresApi(api = 26)
        private void openCleanAction(){

            if (PermissionUtil.isPermissionGranted(getLifecycleActivity()) ) {
                if (PermissionUtil.hasAllFilesAccess()) {

                    CleanActivity.start(getContext());
                } else {
                    dismissPermissionDialog();
                    permissionDialog = PermissionDialog.show(getFragmentManager(), 4, permissionCallback);

                }

            } else{
                dismissPermissionDialog();
                permissionDialog = PermissionDialog.show(getFragmentManager(), 4, permissionCallback);
            }


        }
}
