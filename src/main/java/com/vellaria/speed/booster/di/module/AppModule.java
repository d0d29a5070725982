/*
 * Supplies the application-wide singletons: the view model factory, the remote config client, the
 * settings object, the application Context and the two Rx scheduler abstractions.
 */
package com.vellaria.speed.booster.di.module;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.di.ViewModelSubcomponent;
import com.vellaria.speed.booster.executor.ObserveScheduler;
import com.vellaria.speed.booster.executor.SubscribeScheduler;
import com.vellaria.speed.booster.scheduler.impl.ObserveSchedulerImpl;
import com.vellaria.speed.booster.scheduler.impl.SubscribeSchedulerImpl;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.viewmodel.SubcomponentViewModelFactory;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Listing the subcomponent here is what lets Dagger inject its builder into
 * provideViewModelFactory.
 */
@Module(subcomponents = ViewModelSubcomponent.class)
public class AppModule {

    /**
     * Singleton scope means one subcomponent is built once and shared by every screen that injects
     * the factory.
     */
    @Provides
    @Singleton
    ViewModelProvider.Factory provideViewModelFactory(
            ViewModelSubcomponent.ViewModelSubcomponentBuilder viewModelSubcomponentBuilder) {
        return new SubcomponentViewModelFactory(
                viewModelSubcomponentBuilder.build());
    }

    /**
     * Settings and XML defaults are applied before the instance is returned. A caller that reads a
     * key before fetched values are activated therefore gets the value from
     * remote_config_defaults.
     */
    @Provides
    @Singleton
    FirebaseRemoteConfig provideRemoteConfig() {

        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();

        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
        return mFirebaseRemoteConfig;
    }

    /**
     * Returns the existing static instance, so callers that inject AppSettings and callers of
     * getInstance share one object.
     */
    @Provides
    @Singleton
    AppSettings provideBoosterPrefs() {
        return AppSettings.getInstance();
    }

    /**
     * The only Context bound here is the App, so injected code never receives an activity context
     * through this binding.
     */
    @Provides
    @Singleton
    Context provideContext(App App) {
        return App;
    }

    /**
     * Binds the interface to its implementation. Dagger must be able to construct
     * ObserveSchedulerImpl, and the same holds for SubscribeSchedulerImpl below.
     */
    @Provides
    @Singleton
    ObserveScheduler provideObserveScheduler(ObserveSchedulerImpl scheduler) {
        return scheduler;
    }

    @Provides
    @Singleton
    SubscribeScheduler provideSubscribeScheduler(SubscribeSchedulerImpl scheduler) {
        return scheduler;
    }
}
