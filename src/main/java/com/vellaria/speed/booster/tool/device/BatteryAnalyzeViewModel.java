/*
 * Builds a DeviceInfo of battery facts each time refresh is called and publishes it through a
 * LiveData that DeviceStatusFragment observes. refresh reads the sticky battery broadcast
 * synchronously, falls back to defaults when it is absent, and formats each value into a localized
 * row.
 */
package com.vellaria.speed.booster.tool.device;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.ui.main.device.DeviceInfo;

import javax.inject.Inject;

/**
 * Reads the battery's current state (the sticky ACTION_BATTERY_CHANGED broadcast) for the device
 * status page: level, charging, health, temperature, voltage, technology, and time since boot.
 */
public class BatteryAnalyzeViewModel extends AndroidViewModel {

    private final MutableLiveData<DeviceInfo> status = new MutableLiveData<>();

    @Inject
    public BatteryAnalyzeViewModel(@NonNull App application) {
        super(application);
    }

    public LiveData<DeviceInfo> getStatus() {
        return status;
    }

    public void refresh() {
        App app = getApplication();
        // Registering a null receiver only returns the last sticky ACTION_BATTERY_CHANGED intent
        // without subscribing, so nothing needs unregistering; the result is null if no such
        // broadcast has been sent.
        Intent battery = app.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // These defaults apply when no battery intent is available: unknown status and health,
        // zero temperature and voltage, and a level of -1 that shows as 0%.
        int level = -1;
        int scale = 100;
        int state = BatteryManager.BATTERY_STATUS_UNKNOWN;
        int health = BatteryManager.BATTERY_HEALTH_UNKNOWN;
        int temperature = 0;
        int voltage = 0;
        String technology = null;
        if (battery != null) {
            level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            state = battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            health = battery.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
            temperature = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            voltage = battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            technology = battery.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        }
        // The level is scaled to a percentage with integer division, e.g. level 45 of scale 50
        // gives 90. A negative level or a non-positive scale gives 0 instead of dividing by zero.
        int percent = level < 0 || scale <= 0 ? 0 : level * 100 / scale;
        // A full battery counts as charging, so status FULL shows the charging text.
        boolean charging = state == BatteryManager.BATTERY_STATUS_CHARGING || state == BatteryManager.BATTERY_STATUS_FULL;
        // setValue must run on the main thread. Temperature arrives in tenths of a degree, so 312
        // shows as 31.2 °C. Any health other than GOOD or UNKNOWN is shown as bad, and uptime is
        // seconds since boot formatted as elapsed time.
        status.setValue(new DeviceInfo(app.getString(R.string.device_status), percent + "%")
                .add(app.getString(R.string.device_battery_level), percent + "%")
                .add(app.getString(R.string.device_charging_state), app.getString(charging ? R.string.device_charging : R.string.device_not_charging))
                .add(app.getString(R.string.device_battery_health), app.getString(health == BatteryManager.BATTERY_HEALTH_GOOD
                        ? R.string.device_health_good : health == BatteryManager.BATTERY_HEALTH_UNKNOWN
                        ? R.string.device_health_unknown : R.string.device_health_bad))
                .add(app.getString(R.string.device_battery_temperature), (temperature / 10f) + " \u00b0C")
                .add(app.getString(R.string.device_battery_voltage), voltage + " mV")
                .add(app.getString(R.string.device_battery_technology), technology == null ? "-" : technology)
                .add(app.getString(R.string.device_uptime), DateUtils.formatElapsedTime(SystemClock.elapsedRealtime() / 1000)));
    }
}
