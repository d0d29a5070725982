/*
 * Shows a live temperature, taken from the battery, while the shared CpuScanViewModel scans, and
 * starts cleaning if the scan ends hot. onActivityCreated registers the observers, starts a
 * battery receiver that feeds setTemperature, and then starts the scan. Each temperature update
 * repaints the number, colours and note. Scan-done compares the latest reading with 40. The
 * receiver is unregistered in onDestroy.
 */
package com.vellaria.speed.booster.ui.cpu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.callback.ClickCallback;
import com.vellaria.speed.booster.databinding.FragmentScanCpuBinding;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;
import com.vellaria.speed.booster.util.TemperatureUtils;

import javax.inject.Inject;

import java.util.Locale;

public class CpuScanFragment extends BaseLifecycleFragment
        implements ClickCallback {

    private final static String LOG_FORMAT = "CpuScanFragment--->call:  %s";

    /**
     * Only readings strictly above 40 count as hot, so 40.0 stays green and triggers no cleaning.
     */
    private static int highTempThreshold = 40;

    private FragmentScanCpuBinding binding;

    @Inject
    androidx.lifecycle.ViewModelProvider.Factory viewModelFactory;

    private CpuScanViewModel viewModel;

    private BatteryMonitor batteryMonitor;

    private void observeViewModel() {
        // Scoped to the host activity, so it is shared with the other CPU screens.
        viewModel = androidx.lifecycle.ViewModelProviders.of(getLifecycleActivity(), viewModelFactory).get(CpuScanViewModel.class);

        // Bound to the view lifecycle, so it stops with the view. The temperature observer below
        // is bound to the fragment's own lifecycle.
        viewModel.getScanDoneLiveData().observe(getViewLifecycleOwner(), (Boolean finished) -> {
            // Uses the latest reading at scan-done instead of waiting for a new one.
            float temperature = viewModel.getTemperatureLiveData().getValue();
            if(temperature > highTempThreshold) {
                viewModel.startCleaning();
            }
        });

        viewModel.getTemperatureLiveData().observe(this, new Observer<Float>() {
            @Override
            public void onChanged(@Nullable Float temperature) {
                updateTemperatureUi(temperature);
            }
        });

    }

    public static CpuScanFragment newInstance() {

        return new CpuScanFragment();
    }

    private void setupToolbar() {

        try {
            binding.toolbar.setTitle("");
            getHostActivity().setSupportActionBar(binding.toolbar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        observeViewModel();

        // The null check means only one receiver is registered, even if this method runs again.
        if (batteryMonitor == null) {
            batteryMonitor = new BatteryMonitor();
            batteryMonitor.register();
        }

        // Called after the observers are in place, so scan results reach them.
        viewModel.startScan();
    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan_cpu, container, false);



        return binding.getRoot();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on onActivityCreated having created the monitor.
        batteryMonitor.unregister();
        batteryMonitor = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar();

    }

    public interface ScanFinishListener {
        void onScanFinished();
    }


    /**
     * Monitor battery receive
     */
    private class BatteryMonitor {

        private BroadcastReceiver batteryReceiver;

        {
            batteryReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null || intent.getAction() == null)
                        return;

                    switch (intent.getAction()) {
                        case Intent.ACTION_BATTERY_CHANGED: // 获取电池温度
                            // Tenths of a degree Celsius, so 402 becomes 40.2, which counts as hot
                            // here.
                            float temperature = (float) intent.getIntExtra("temperature", 0) / 10;

                            viewModel.setTemperature(temperature);
                    }
                }
            };
        }


        private void register() {

            if(batteryReceiver != null) {
                getLifecycleActivity().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            }
        }

        private void unregister() {

            try {
                getLifecycleActivity().unregisterReceiver(batteryReceiver);
                batteryReceiver = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void updateTemperatureUi(float temperature) {

        // Type 0 shows Celsius rounded to a whole number: 36.6 displays as 37°.
        if(AppSettings.getTempType(getContext()) == 0) {
            binding.tvTemperature.setText(String.format(Locale.getDefault(),"%d°", Math.round(temperature)));
        } else {
            binding.tvTemperature.setText(String.format(Locale.getDefault(),"%d°", Math.round(TemperatureUtils.celsiusToFahrenheit(temperature))));
        }

        // Colour and note follow the Celsius value, whichever unit is displayed.
        if(temperature > highTempThreshold) {
            binding.tvTemperature.setTextColor(getResources().getColor(R.color.colorYellow));
            binding.tvTemperatureLabel.setTextColor(getResources().getColor(R.color.colorYellow));
            binding.tvTempNote.setText(getResources().getString(R.string.high_temp_note));
        } else {
            binding.tvTemperature.setTextColor(getResources().getColor(R.color.colorGreen));
            binding.tvTemperatureLabel.setTextColor(getResources().getColor(R.color.colorGreen));
            binding.tvTempNote.setText(getResources().getString(R.string.fine_temp_note));
        }
    }
}
