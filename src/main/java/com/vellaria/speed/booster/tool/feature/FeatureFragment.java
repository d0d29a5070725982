/*
 * Shows the hardware feature page by taking its DeviceInfo from FeatureViewModel's LiveData,
 * whether it is built on demand or pushed by an observer.
 */
package com.vellaria.speed.booster.tool.feature;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.speed.booster.callback.ClickCallback;
import com.vellaria.speed.booster.tool.device.DeviceInfoPageFragment;
import com.vellaria.speed.booster.ui.main.device.DeviceInfo;

import javax.inject.Inject;

/**
 * The device's hardware features, yes or no each, from FeatureViewModel.
 */
public class FeatureFragment extends DeviceInfoPageFragment implements ClickCallback {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private FeatureViewModel viewModel;

    public static FeatureFragment newInstance() {
        return new FeatureFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FeatureViewModel.class);
        // The observer repaints the page each time load() posts a new value while the view is
        // alive.
        viewModel.getFeatures().observe(getViewLifecycleOwner(), this::show);
    }

    @Override
    protected DeviceInfo buildInfo() {
        // load() sets the LiveData synchronously, so getValue() right after returns the freshly
        // built info. Because the value changes, the observer may also call show with it.
        viewModel.load();
        return viewModel.getFeatures().getValue();
    }

    @Override
    protected void show(DeviceInfo info) {
        // Skips a null value, which the LiveData holds before its first load.
        if (info != null) {
            super.show(info);
        }
    }
}
