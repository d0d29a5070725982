package com.vellaria.speed.booster.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Keeps AppLockService in the foreground below Android O without a visible notification: the
 * host and this service go to the foreground under the same id, then this service leaves the
 * foreground (removing the shared notification) and stops, while the host stays foreground.
 */
public class EcmoService extends Service {

    private static WeakReference<Service> host;

    /**
     * Names the service to keep in the foreground; call before starting EcmoService.
     */
    public static void prepare(Service service) {
        host = new WeakReference<>(service);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Service service = host == null ? null : host.get();
        if (service != null) {
            Notification notification = new Notification();
            service.startForeground(AppLockService.FOREGROUND_ID, notification);
            startForeground(AppLockService.FOREGROUND_ID, notification);
            stopForeground(true);
        }
        stopSelf();
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
