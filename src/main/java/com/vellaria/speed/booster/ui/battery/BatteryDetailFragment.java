/*
 * Shows battery details: the battery level as a progress bar, an estimated remaining time, a list
 * of detail rows, and how many apps a quick scan found draining. A BatteryViewModel scoped to the
 * host activity supplies the scan results and takes the scan button actions, while a
 * BatteryDetailViewModel scoped to this fragment supplies the rows. onViewCreated attaches the
 * observers and starts loading before setupViews builds the adapter. The rows reach that adapter
 * through a main-thread hop, which runs after setupViews. The scan button either finishes quickly
 * or starts a full scan, depending on recent optimisation and usage access.
 */
package com.vellaria.speed.booster.ui.battery;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.callback.ClickCallback;
import com.vellaria.speed.booster.databinding.OptimizeBinding;
import com.vellaria.speed.booster.ui.common.BackPressHandler;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;
import com.vellaria.speed.booster.util.FragmentScopedHolder;
import com.vellaria.speed.booster.util.PermissionUtil;
import com.vellaria.speed.booster.util.SdkVersionHelper;
import com.vellaria.speed.booster.viewmodel.battery.BatteryDetailViewModel;


import javax.inject.Inject;

import java.util.List;
import java.util.Random;

public class BatteryDetailFragment extends BaseLifecycleFragment implements ClickCallback, BackPressHandler {

    private static final String TAG = "BatteryDetailFragment--->call:  %s";

    /**
     * The binding is reached only through this holder, which is created in onCreateView and read
     * by both observers and by setupViews.
     */
    private FragmentScopedHolder<OptimizeBinding> dataBindingHolder;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private BatteryViewModel batteryViewModel;
    private BatteryDetailViewModel appListViewModel;

    private BatteryDetailAdapter adapter;


    /**
     * Battery percentage, expected in 0 to 100 because setupViews divides it by 100. It is also
     * copied into the arguments, since a recreated instance starts this field at 0.
     */
    private int batteryLevel = 0;

    public static BatteryDetailFragment newInstance(int batteryLevel) {
        BatteryDetailFragment fragment = new BatteryDetailFragment();
        fragment.batteryLevel = batteryLevel;
        Bundle args = new Bundle();
        args.putInt("battery_level", batteryLevel);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("CheckResult")
    private void observeViewModels() {

        // Scoped to the activity, so this instance is shared with any other fragment of the same
        // activity that asks for BatteryViewModel.
        batteryViewModel = ViewModelProviders.of(getLifecycleActivity(), viewModelFactory).get(BatteryViewModel.class);

        batteryViewModel.getScannedApps()
                .observe(this, list -> dataBindingHolder.getValue().txtDrainingApps.setText(list.size() + " Apps are draining battery"));

        // Scoped to this fragment and released in onDestroy.
        appListViewModel = ViewModelProviders.of(this, viewModelFactory).get(BatteryDetailViewModel.class);

        // Drops the rows whose label matches the charging-status or battery-status string,
        // ignoring case. pair.first is cast because the pair's label is typed loosely.
        appListViewModel.getDetailItems().observe(this, list -> {

                    // show every detail row except the charging and battery status entries
                    io.reactivex.Observable.fromIterable(list)
                            .filter(pair -> !((String) pair.first).equalsIgnoreCase(getContext().getString(R.string.charging_status))
                                    && !((String) pair.first).equalsIgnoreCase(getContext().getString(R.string.battery_status)))
                            .toList()
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(items -> {
                                // observeOn posts this to the main thread, so it runs after the
                                // current onViewCreated call has let setupViews create the
                                // adapter.
                                adapter.setDetails(items);
                            });
                }
        );

        // Both loads start only after their observers are attached.
        appListViewModel.loadDetails();
        batteryViewModel.startQuickScan();

    }

    private void setupViews() {
        adapter = new BatteryDetailAdapter(getContext());

        dataBindingHolder.getValue().btnScan.setOnClickListener(this::onScanClick);
        dataBindingHolder.getValue().layoutScan.setOnClickListener(this::onScanClick);


        dataBindingHolder.getValue().recyclerDetails.setLayoutManager(new LinearLayoutManager(getContext()));
        dataBindingHolder.getValue().recyclerDetails.setAdapter(adapter);

        if (getArguments() != null) {
            // The saved argument wins over the field, restoring the level after the fragment is
            // recreated.
            batteryLevel = getArguments().getInt("battery_level", batteryLevel);
        }
        dataBindingHolder.getValue().batteryProgress.setProgress(batteryLevel);

        // Estimate: a full charge counts as 1438 to 1440 minutes, since nextInt(3) minus 2 ranges
        // over -2 to 0, scaled in float by the level. At level 50 with nextInt giving 1, 1439 × 50
        // / 100 = 719.5 truncates to 719, shown as 11 h 59 min.
        int minutes = (int) ((float) (1440 + new Random().nextInt(3) - 2) * batteryLevel / 100);
        int hour = minutes / 60;
        minutes = minutes % 60;

        dataBindingHolder.getValue().txtHour.setText(String.valueOf(hour));
        dataBindingHolder.getValue().txtMinute.setText(String.valueOf(minutes));

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        dataBindingHolder = new FragmentScopedHolder<>(this, DataBindingUtil.inflate(inflater, R.layout.fragment_battery_detail, container, false));

        return dataBindingHolder.getValue().getRoot();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Null when observeViewModels never ran, for example if no view was created.
        if (appListViewModel != null) {
            appListViewModel.release();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must follow onCreateView's binding creation; setupViews then builds the adapter that the
        // posted row results use.
        observeViewModels();
        setupViews();

    }

    /**
     * Marks the scan as done before choosing a path. Below Android O no usage-access check is
     * made, so hasPermission stays true there.
     */
    public void onScanClick(View view) {
        batteryViewModel.markDone();

        boolean hasPermission = true;
        if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
            hasPermission = PermissionUtil.isUsageAccessGranted(getContext());
        }
        //直接跳转到结束

        if (AppPrefs.isItemOptimizedRecently("battery_saver") || !hasPermission) {
            // Taken when battery saving ran recently or usage access is missing; the view model is
            // asked to finish scanning with 2000L instead of running a real scan.
            batteryViewModel.autoScanningFinish(2000L);
        } else {
            batteryViewModel.startScan();
        }

    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press to the host's default handling.
        return false;
    }
}
