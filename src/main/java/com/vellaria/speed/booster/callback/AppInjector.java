/*
 * Builds the root Dagger component and hooks injection into the Android lifecycle.
 * createAppComponent builds the graph around the App, injects the App itself, then registers
 * activity callbacks. Each newly created activity goes through injectActivity, which injects it
 * and, for activities that host support fragments, registers callbacks that inject matching
 * fragments as they are created. On resume, BaseActivity instances are recorded on the App as the
 * current activity.
 */
package com.vellaria.speed.booster.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.di.AppComponent;
import com.vellaria.speed.booster.di.DaggerAppComponent;
import com.vellaria.speed.booster.ui.common.BaseActivity;

import dagger.android.AndroidInjection;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Injects activities that implement {@link HasSupportFragmentInjector} and
 * fragments that implement {@link ClickCallback}.
 */
public class AppInjector {

    /**
     * Only static members are used, so no instance is ever needed.
     */
    private AppInjector() {
    }

    /**
     * Called from onActivityCreated. An activity that is not a HasSupportFragmentInjector is not
     * injected, but it may still get the fragment callbacks below.
     */
    private static void injectActivity(Activity activity) {

        if (activity instanceof HasSupportFragmentInjector) {
            AndroidInjection.inject(activity);
        }

        // The trailing true makes the callbacks recursive, so fragments in child fragment managers
        // are seen as well. One callback object is registered per activity instance.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {

                    if (f instanceof ClickCallback) {
                        AndroidSupportInjection.inject(f);
                    }
                }
            }, true);
        }
    }

    public static AppComponent createAppComponent(App app) {

        AppComponent appComponent = DaggerAppComponent.builder()
                .setApp(app)
                .build();
        // Fills the App's own injected members before any activity callback can run.
        appComponent.inject(app);

        // Only activities created after this registration pass through injectActivity.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                injectActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Each resume of a BaseActivity replaces the stored value, and no other callback
                // here changes it.
                if (activity instanceof BaseActivity) {
                    app.setCurrentActivity((BaseActivity) activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });

        return appComponent;
    }
}
