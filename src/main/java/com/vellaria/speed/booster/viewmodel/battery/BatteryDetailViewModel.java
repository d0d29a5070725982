/*
 * Turns ACTION_BATTERY_CHANGED intents into eight localized (title, value) rows published through
 * one LiveData. loadBatteryDetails registers a receiver once, and each battery change after that
 * rebuilds the full list. release, also run from onCleared, unregisters the receiver so a later
 * load can register again. Capacity values come from a reflective read of the design capacity.
 * They fall back to a percentage or a dash when that read fails.
 */
package com.vellaria.speed.booster.viewmodel.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.App;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The battery detail rows (title, value): health, current and total capacity, voltage,
 * temperature, technology, charging status and battery status, read from the sticky battery
 * broadcast. While loaded, every battery change refreshes them until release.
 */
public class BatteryDetailViewModel extends AndroidViewModel {

    /**
     * setValue needs the main thread: onReceive runs there for a receiver registered without a
     * Handler, and loadBatteryDetails must be called there too.
     */
    private final MutableLiveData<List<Pair<String, String>>> details = new MutableLiveData<>();

    /**
     * Non-null while registered, which also guards against registering twice.
     */
    private BroadcastReceiver batteryReceiver;

    @Inject
    public BatteryDetailViewModel(App app) {
        super(app);
    }

    public LiveData<List<Pair<String, String>>> getBatteryDetails() {
        return details;
    }

    public LiveData<List<Pair<String, String>>> getDetailItems() {
        return getBatteryDetails();
    }

    public void loadDetails() {
        loadBatteryDetails();
    }

    public void loadBatteryDetails() {
        if (batteryReceiver != null) {
            return;
        }
        batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                showDetails(intent);
            }
        };
        // the sticky broadcast arrives at once
        Intent battery = getApplication().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // With no sticky battery intent, an empty list is published instead of leaving the
        // LiveData unset.
        if (battery == null) {
            details.setValue(new ArrayList<>());
        }
    }

    private void showDetails(Intent battery) {
        Context context = getApplication();
        List<Pair<String, String>> rows = new ArrayList<>();
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Scaled to 0..100 by integer division, e.g. level 87 of scale 200 gives 43; a missing
        // level or a zero scale gives 0.
        int percent = level >= 0 && scale > 0 ? level * 100 / scale : 0;
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        int plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);

        long totalCapacity = readDesignCapacity(context);
        // With a known capacity the remaining charge is estimated from the percentage, e.g. 4000
        // mAh at 43% gives 1720 mAh; otherwise only the percentage is shown.
        String current = totalCapacity > 0
                ? String.format(Locale.getDefault(), "%d mAh", totalCapacity * percent / 100)
                : String.format(Locale.getDefault(), "%d%%", percent);

        rows.add(Pair.create(context.getString(R.string.health_status), healthText(battery.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN))));
        rows.add(Pair.create(context.getString(R.string.current_capacity), current));
        rows.add(Pair.create(context.getString(R.string.total_capacity), totalCapacity > 0
                ? String.format(Locale.getDefault(), "%d mAh", totalCapacity) : "-"));
        // The extra is in millivolts, e.g. 3850 gives 3.85 V.
        rows.add(Pair.create(context.getString(R.string.voltage), String.format(Locale.getDefault(), "%.2f V",
                battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000f)));
        // The extra is in tenths of a degree, e.g. 312 gives 31.2 °C.
        rows.add(Pair.create(context.getString(R.string.temperature), String.format(Locale.getDefault(), "%.1f °C",
                battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f)));
        String technology = battery.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        rows.add(Pair.create(context.getString(R.string.battery_technology), technology != null ? technology : "-"));
        // This row follows only whether a power source is plugged in, while the last row follows
        // the reported status, so the two can differ, e.g. plugged in and full.
        rows.add(Pair.create(context.getString(R.string.charging_status), plugged != 0
                ? context.getString(R.string.battery_charging) : context.getString(R.string.battery_not_charging)));
        rows.add(Pair.create(context.getString(R.string.battery_status), statusText(status)));
        details.setValue(rows);
    }

    /**
     * The design capacity in mAh from the hidden PowerProfile, or 0 when it cannot be read.
     */
    private static long readDesignCapacity(Context context) {
        try {
            // PowerProfile is an internal class reached by reflection; any failure, such as a
            // missing class or blocked access, yields 0.
            Class<?> powerProfile = Class.forName("com.android.internal.os.PowerProfile");
            Object profile = powerProfile.getConstructor(Context.class).newInstance(context);
            double capacity = (double) powerProfile.getMethod("getBatteryCapacity").invoke(profile);
            // Fractions are dropped, e.g. 3999.9 becomes 3999.
            return (long) capacity;
        } catch (Throwable e) {
            return 0;
        }
    }

    private String healthText(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                return getApplication().getString(R.string.battery_health_good);
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                return getApplication().getString(R.string.battery_health_overheat);
            case BatteryManager.BATTERY_HEALTH_DEAD:
                return getApplication().getString(R.string.battery_health_dead);
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                return getApplication().getString(R.string.battery_health_over_voltage);
            case BatteryManager.BATTERY_HEALTH_COLD:
                return getApplication().getString(R.string.battery_health_cold);
            default:
                return getApplication().getString(R.string.battery_unknown);
        }
    }

    private String statusText(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return getApplication().getString(R.string.battery_charging);
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
            // A plugged-in battery that is not charging reads the same as one discharging.
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return getApplication().getString(R.string.battery_discharging);
            case BatteryManager.BATTERY_STATUS_FULL:
                return getApplication().getString(R.string.battery_full);
            default:
                return getApplication().getString(R.string.battery_unknown);
        }
    }

    public void release() {
        if (batteryReceiver != null) {
            // Unregistering a receiver that is not registered throws, so the field is checked and
            // then cleared.
            getApplication().unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
    }

    @Override
    protected void onCleared() {
        // Stops the updates when the owning ViewModelStore is cleared.
        release();
    }
}
