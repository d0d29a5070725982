/*
 * Hosts the CPU cooling flow. onCreate adds a scan-done observer on the shared CpuScanViewModel,
 * starts either a real app scan or a timed finish with no scan, shows the scanning fragment, and
 * begins feeding battery temperature to the view model. On scan-done the activity either leaves at
 * once, if the item was optimized recently, or swaps in CpuCoolerFragment. That fragment's
 * completion records the optimization, may start the notification service, and leaves. Leaving
 * goes through onExitRequested. onPendingExit builds the result texts, opens the result screen and
 * finishes. observeViewModel must run before showScanning, which uses the view model.
 */
package com.vellaria.speed.booster.ui.cpu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.service.NotificationService;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.ui.common.OptimizeActivity;
import com.vellaria.speed.booster.ui.common.OptimzeResultActivity;
import com.vellaria.speed.booster.ui.common.ScanningFragment;
import com.vellaria.speed.booster.util.PermissionUtil;
import com.vellaria.speed.booster.util.SdkVersionHelper;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.List;

public class CpuOptizedActivity extends OptimizeActivity implements HasSupportFragmentInjector {

    /**
     * Returned by supportFragmentInjector, so fragments hosted here can receive their injected
     * fields.
     */
    @javax.inject.Inject
    DispatchingAndroidInjector<Fragment> androidInjector;

    @javax.inject.Inject
    androidx.lifecycle.ViewModelProvider.Factory viewModelFactory;

    CpuScanViewModel viewModel;

    private TemperatureMonitor temperatureMonitor;

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return androidInjector;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpu);
        observeViewModel();
        showScanning();

        // Registering for the battery-changed broadcast delivers its sticky current value straight
        // away, so a temperature normally reaches the view model before the scan ends.
        temperatureMonitor = new TemperatureMonitor();
        temperatureMonitor.register();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and the reset keep unregister from running twice.
        if(temperatureMonitor != null) {
            temperatureMonitor.unregister();
            temperatureMonitor = null;
        }
    }

    private void observeViewModel() {

        viewModel = androidx.lifecycle.ViewModelProviders.of(this, viewModelFactory).get(CpuScanViewModel.class);

        viewModel.getScanDoneLiveData().observe(this, done -> {
            // A recent cooling skips the cooler screen and goes straight to the result.
            if(AppPrefs.isItemOptimizedRecently("cpu_cooler")) {
                navigateToNextStep();
            } else {
                showOptimized();

                // The list is null when no real scan ran or when the scan returned null. The
                // cooler fragment has already been committed, but the activity exits at once.
                if(!viewModel.hasResult()) {
                    navigateToNextStep();
                    return;
                }

                if(SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O) && !PermissionUtil.hasPermission(this)) {
                    navigateToNextStep();
                    return;
                }
            }
        });

    }


    private void showScanning() {

        boolean needToScan = true;

        // On Android O and later, the scan is skipped when PermissionUtil reports the permission
        // as missing.
        if(SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O) && !PermissionUtil.hasPermission(this)) {
            needToScan = false;
        }

        if(AppPrefs.isItemOptimizedRecently("cpu_cooler") || !needToScan) {
            // Fires scan-done after 2000 ms without loading apps, so the scanning screen still
            // shows for a while.
            viewModel.autoScanningFinish(2000L);
        } else {
            viewModel.startScan();
        }

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container,
                        ScanningFragment.newInstance(R.drawable.img_scan_cpu,
                                getString(R.string.icon_cpu_cooler),
                                getString(R.string.scanning_notice)),
                        "scanning")
                .commit();
    }

    private void showOptimized() {


        // Runs once, from CpuCoolerFragment, when cooling ends.
        CpuCoolerFragment coolerFragment = CpuCoolerFragment.newInstance(() -> {
            AppPrefs.recordItemOptimized("cpu_cooler");
            if(AppSettings.isNotificationToggleOn(CpuOptizedActivity.this)) {
                NotificationService.start(CpuOptizedActivity.this);
            }
            navigateToNextStep();
        });

        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.container,
                        coolerFragment,
                        "optimized")
                .commit();
    }





    private void navigateToNextStep() {
        onExitRequested();
    }


    @Override
    public void onPendingExit() {

        // Null or empty texts fall back to the optimized title and the fine-temperature note. This
        // happens, for example, when the exit comes before the cooler fragment set them.
        String resultTitle = viewModel.getResultTitle();
        if(TextUtils.isEmpty(resultTitle)) {
            resultTitle = getString(R.string.direct_boost_optimized);
        }
        String resultDesc = viewModel.getResultDesc();
        if(TextUtils.isEmpty(resultDesc)) {
            resultDesc = getString(R.string.fine_temp_note);
        }

        //navigate to result page
        try {
            // If starting the result screen throws, the exception is printed and finish is
            // skipped, so the activity stays open.
            OptimzeResultActivity.start(CpuOptizedActivity.this,
                    getString(R.string.icon_cpu_cooler),
                    resultTitle,
                    resultDesc,
                    2);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CpuOptizedActivity.class));
    }

    public static void startFromNotification(Context context) {
        Intent intent = new Intent(context, CpuOptizedActivity.class);
        intent.putExtra("KEY_FROM_NOTIFICATION", true);
        // Combined with FLAG_ACTIVITY_NEW_TASK, FLAG_ACTIVITY_CLEAR_TASK clears the existing task
        // before this activity starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Monitor temperature change
     */
    private class TemperatureMonitor {

        /**
         * Stays registered to the chosen sensor while the screen is open. The view model gets its
         * temperature only from the battery receiver below.
         */
        private final SensorEventListener sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                float oldValue = event.values[0];
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };

        private BroadcastReceiver batteryReceiver;

        private SensorManager sensorManager;


        {
            // This initializer runs when TemperatureMonitor is constructed in onCreate, after the
            // activity has a context, so getSystemService works here.
            batteryReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null || intent.getAction() == null)
                        return;

                    switch (intent.getAction()) {
                        case Intent.ACTION_BATTERY_CHANGED: // 获取电池温度
                            // The battery extra is in tenths of a degree Celsius: 352 becomes
                            // 35.2. A missing extra gives 0.
                            float temperature = (float) intent.getIntExtra("temperature", 0) / 10;

                            viewModel.setTemperature(temperature);
                    }
                }
            };

            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        }

        private void register() {

            // With no matching sensor, only the battery receiver is registered.
            Sensor sensor = findTemperatureSensor();

            if (sensor != null) {
                sensorManager.registerListener(sensorListener,
                        sensor,
                        SensorManager.SENSOR_DELAY_NORMAL);
            }

            if(batteryReceiver != null) {
                registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            }
        }

        private void unregister() {

            try {
                // If unregisterReceiver throws, batteryReceiver stays set. sensorManager is nulled
                // either way, so this monitor cannot be registered again.
                sensorManager.unregisterListener(sensorListener);
                unregisterReceiver(batteryReceiver);
                batteryReceiver = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            sensorManager = null;
        }

        private Sensor findTemperatureSensor() {

            // Each match overwrites res, so the last matching sensor in list order wins. On API 21
            // and later, any sensor whose string type contains "temp" also matches.
            List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_ALL);

            Sensor res = null;
            if (list != null) {
                for (Sensor sensor : list) {
                    if (sensor.getType() == Sensor.TYPE_AMBIENT_TEMPERATURE
                            || sensor.getType() == Sensor.TYPE_TEMPERATURE) {

                        res = sensor;

                    }

                    if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                        if (sensor.getStringType() != null && sensor.getStringType().contains("temp")) {
                            res = sensor;
                        }
                    }

                }
            }

            return res;
        }
    }
}
