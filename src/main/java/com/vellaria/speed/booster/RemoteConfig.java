package com.vellaria.speed.booster;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Inject;

/**
 * App-side view of Firebase Remote Config. Until a fetch has been activated every value comes
 * from res/xml/remote_config_defaults.xml, which AppModule sets as the defaults.
 */
public class RemoteConfig {

    /**
     * Key of the ad settings handed to the ad wrapper; it must match remote_config_defaults.xml.
     */
    private static final String KEY_AD_CONFIG = "ad_config";

    private final FirebaseRemoteConfig firebaseRemoteConfig;

    @Inject
    public RemoteConfig(FirebaseRemoteConfig firebaseRemoteConfig) {
        this.firebaseRemoteConfig = firebaseRemoteConfig;
    }

    /**
     * Fetches the remote values and activates them; a failed fetch keeps the values in use.
     */
    public void fetch() {
        try {
            firebaseRemoteConfig.fetchAndActivate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getAdConfig() {
        return firebaseRemoteConfig.getString(KEY_AD_CONFIG);
    }
}
