package com.vellaria.speed.booster;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Turns on Firebase Analytics collection for the app. AnalyticsLogger sends the events.
 */
public class AnalyticsInitializer {

    private AnalyticsInitializer() {
    }

    public static void init(App app) {
        FirebaseAnalytics.getInstance(app).setAnalyticsCollectionEnabled(true);
    }
}
