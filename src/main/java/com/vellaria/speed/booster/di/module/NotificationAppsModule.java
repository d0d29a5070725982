package com.vellaria.speed.booster.di.module;

import dagger.Module;

/**
 * Installed in NotificationAppsActivity's subcomponent; none of the fragments it hosts is injected.
 */
@Module
public abstract class NotificationAppsModule {

}
