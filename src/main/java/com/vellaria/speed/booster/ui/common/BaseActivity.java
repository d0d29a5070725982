package com.vellaria.speed.booster.ui.common;

import androidx.appcompat.app.AppCompatActivity;

import com.vellaria.speed.booster.util.AnalyticsLogger;

/**
 * Base of the app's screens. A resumed BaseActivity becomes App's current activity (AppInjector);
 * each visible period is an analytics session.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsLogger.startSession(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsLogger.endSession(this);
    }
}
