/*
 * Checks a fixed list of hardware features with PackageManager.hasSystemFeature. It publishes one
 * DeviceInfo with a yes or no row per feature and a header counting how many are present.
 */
package com.vellaria.speed.booster.tool.feature;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.ui.main.device.DeviceInfo;

import javax.inject.Inject;

/**
 * Which hardware features the device has (PackageManager.hasSystemFeature).
 */
public class FeatureViewModel extends AndroidViewModel {

    /**
     * Feature names with the string that names them on screen.
     */
    private static final String[] FEATURES = {
            PackageManager.FEATURE_CAMERA, PackageManager.FEATURE_CAMERA_FRONT, PackageManager.FEATURE_CAMERA_FLASH,
            PackageManager.FEATURE_BLUETOOTH, PackageManager.FEATURE_NFC, PackageManager.FEATURE_WIFI,
            PackageManager.FEATURE_LOCATION_GPS, PackageManager.FEATURE_TELEPHONY, PackageManager.FEATURE_FINGERPRINT,
            PackageManager.FEATURE_SENSOR_ACCELEROMETER, PackageManager.FEATURE_SENSOR_COMPASS,
            PackageManager.FEATURE_SENSOR_GYROSCOPE, PackageManager.FEATURE_SENSOR_LIGHT,
            PackageManager.FEATURE_SENSOR_PROXIMITY, PackageManager.FEATURE_MICROPHONE
    };

    /**
     * Stays empty until load() runs; it is set on the calling thread with setValue, so load() must
     * be called from the main thread.
     */
    private final MutableLiveData<DeviceInfo> features = new MutableLiveData<>();

    @Inject
    public FeatureViewModel(@NonNull App application) {
        super(application);
    }

    public LiveData<DeviceInfo> getFeatures() {
        return features;
    }

    /**
     * Checks features in the order of FEATURES, so the rows always appear in that order.
     */
    public void load() {
        PackageManager pm = getApplication().getPackageManager();
        String yes = getApplication().getString(R.string.device_feature_yes);
        String no = getApplication().getString(R.string.device_feature_no);
        int count = 0;
        // A scratch container: the count in the header is known only after the loop, so the rows
        // are collected here first.
        DeviceInfo info = new DeviceInfo(getApplication().getString(R.string.device_features), "");
        for (String feature : FEATURES) {
            boolean has = pm.hasSystemFeature(feature);
            if (has) {
                count++;
            }
            // The row label is the text after the last dot of the feature name, with underscores
            // turned into spaces; a name ending in "camera.front" shows as "front".
            info.add(feature.substring(feature.lastIndexOf('.') + 1).replace('_', ' '), has ? yes : no);
        }
        // The header value is the number present over the list length, for example "12/15" when 12
        // of the 15 features exist.
        DeviceInfo result = new DeviceInfo(info.getTitle(), count + "/" + FEATURES.length);
        // Copies the collected rows into the DeviceInfo that carries the final count.
        result.getItems().addAll(info.getItems());
        features.setValue(result);
    }
}
