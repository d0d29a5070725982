/*
 * Shows battery status by delegating buildInfo to BatteryAnalyzeViewModel. Each resume calls
 * refresh, and the result reaches show both directly and through the LiveData observer.
 */
package com.vellaria.speed.booster.tool.device;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.speed.booster.callback.ClickCallback;
import com.vellaria.speed.booster.ui.main.device.DeviceInfo;

import javax.inject.Inject;

/**
 * How the device is now: the battery's state and time since boot, from BatteryAnalyzeViewModel.
 */
public class DeviceStatusFragment extends DeviceInfoPageFragment implements ClickCallback {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private BatteryAnalyzeViewModel viewModel;

    public static DeviceStatusFragment newInstance() {
        return new DeviceStatusFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // viewModelFactory must be injected before this runs. This runs before onResume, so
        // viewModel is set by the first buildInfo, and the observer tied to the view lifecycle
        // stops when the view is destroyed.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BatteryAnalyzeViewModel.class);
        viewModel.getStatus().observe(getViewLifecycleOwner(), this::show);
    }

    @Override
    protected DeviceInfo buildInfo() {
        viewModel.refresh();
        return viewModel.getStatus().getValue();
    }

    @Override
    protected void show(DeviceInfo info) {
        // getValue can be null before any refresh, and the base show would fail on a null info.
        if (info != null) {
            super.show(info);
        }
    }
}
