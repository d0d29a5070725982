/*
 * Makes a notification-listener service a LifecycleOwner by relaying each framework callback to a
 * ServiceLifecycleDispatcher before the superclass step runs. Subclasses that override these
 * callbacks must call super, or lifecycle observers miss the events. onStartCommand passes
 * straight through; the default Service.onStartCommand calls onStart, and that is where the start
 * event is reported.
 */
package com.vellaria.speed.booster.service;

import android.content.Intent;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ServiceLifecycleDispatcher;

@RequiresApi(api = 18)
public abstract class NotificationListenerLifecycleService extends NotificationListenerService
        implements LifecycleOwner {
    /**
     * Holds the Lifecycle returned by getLifecycle and moves its state on each pre-super call
     * below.
     */
    private final ServiceLifecycleDispatcher lifecycleRegistry = new ServiceLifecycleDispatcher(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry.getLifecycle();
    }

    @Override
    @CallSuper
    @Nullable
    public IBinder onBind(Intent intent) {
        lifecycleRegistry.onServicePreSuperOnBind();
        return super.onBind(intent);
    }

    @Override
    @CallSuper
    public void onCreate() {
        lifecycleRegistry.onServicePreSuperOnCreate();
        super.onCreate();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        lifecycleRegistry.onServicePreSuperOnDestroy();
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void onStart(Intent intent, int startId) {
        lifecycleRegistry.onServicePreSuperOnStart();
        super.onStart(intent, startId);
    }

    @Override
    @CallSuper
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
