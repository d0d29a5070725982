/*
 * Base for device pages. onCreateView inflates a list bound to DeviceInfoAdapter, and each
 * onResume asks the subclass's buildInfo for a DeviceInfo. That DeviceInfo goes to show, which
 * sets the binding's data, title and summary text and the adapter's rows.
 */
package com.vellaria.speed.booster.tool.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.vellaria.speed.booster.databinding.FragmentDeviceInfoBinding;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;
import com.vellaria.speed.booster.ui.main.device.DeviceInfo;

/**
 * A page of device facts built by the subclass, shown as a list under its title.
 */
public abstract class DeviceInfoPageFragment extends BaseLifecycleFragment {

    protected FragmentDeviceInfoBinding binding;

    private final DeviceInfoAdapter adapter = new DeviceInfoAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDeviceInfoBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume refreshes values that changed while the page was hidden.
        // binding already exists here because onCreateView runs before onResume.
        show(buildInfo());
    }

    protected void show(DeviceInfo info) {
        binding.setData(info);
        binding.tvTitle.setText(info.getTitle());
        binding.deviceList.setText(info.getSummary());
        adapter.setInfo(info);
    }

    protected abstract DeviceInfo buildInfo();
}
