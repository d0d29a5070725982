/*
 * Runs as a foreground service that polls the foreground app every 200 ms on the main thread and
 * covers apps chosen for locking with a full-screen AppLockView added through WindowManager. On
 * each tick, checkForegroundPackage reads AppPrefs, asks updateCurrentPackage for the top package,
 * and shows or hides the overlay only when that package differs from lastPackage. A screen-state
 * receiver starts polling on screen-on and stops it on screen-off, where it also clears the unlock
 * records. The static start method checks the notification toggle, channel state and password
 * before starting the service in the foreground.
 */
package com.vellaria.speed.booster.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.ui.main.HomeActivity;
import com.vellaria.speed.booster.util.AnalyticsLogger;
import com.vellaria.speed.booster.util.MemoryUtil;
import com.vellaria.speed.booster.util.SdkVersionHelper;
import com.vellaria.speed.booster.util.ThreadUtil;
import com.vellaria.speed.booster.view.applock.AppLockView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AppLockService extends Service {

    public static final String CHANNEL_ID = "AppLocker";

    private static final String ACTION_STOP = "stopAppLockService";
    private static final String TAG = "AppLockService";
    public static final int FOREGROUND_ID = 20;

    private Disposable pollingSubscription;

    private BroadcastReceiver screenReceiver = null;

    private String lastPackage = "";
    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while a service instance is
     * alive.
     */
    public static AppLockService instance;

    private WindowManager windowManager;
    private AppLockView appLockView;

    private ActivityManager activityManager;

    private UsageStatsManager usageStatsManager;
    private UsageEvents.Event usageEvent;

    private String currentPackage = "";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // If starting in the foreground throws, the exception is swallowed and the service keeps
        // running without a foreground notification.
        instance = this;
        super.onCreate();
        try {
            startInForeground();
        } catch (Exception e) {
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Only one of the two managers is fetched, chosen by the permission state at creation; the
        // other one is also fetched on the first tick after a later grant or revocation.
        if (MemoryUtil.hasUsageStatsPermission(this)) {
            usageStatsManager = (UsageStatsManager) getSystemService("usagestats");
        } else {
            activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        }

    }

    @Override
    public void onDestroy() {
        // Each cleanup step shares one try block, so an exception in an earlier step, such as
        // unregistering a receiver that was never registered, skips the steps after it.
        super.onDestroy();
        try {
            instance = null;
            stopPolling();
            hideLockView();
            unregisterReceiver(screenReceiver);
            stopForeground(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command restarts the 200 ms interval, while registerScreenReceiver registers
        // only once per instance.
        startPolling();
        registerScreenReceiver();
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    @SuppressLint("NewApi")
    private void updateCurrentPackage() {
        try {
            if (MemoryUtil.hasUsageStatsPermission(this)) {
                if (usageStatsManager == null) {
                    usageStatsManager = (UsageStatsManager) getSystemService("usagestats");
                }
                long endTime = System.currentTimeMillis();
                // Reads events from six seconds before now to three seconds after it, so only
                // recent switches count.
                UsageEvents usageEvents = usageStatsManager.queryEvents(endTime - 6000, endTime + 3 * 1000);
                if (usageEvent == null) {
                    // The same Event object is reused for every tick and refilled by getNextEvent.
                    usageEvent = new UsageEvents.Event();
                }
                List<String> list = new ArrayList<>();
                while (usageEvents.hasNextEvent()) {
                    usageEvents.getNextEvent(usageEvent);
                    if (usageEvent.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                        list.add(usageEvent.getPackageName());
                    }
                }
                if (!list.isEmpty()) {
                    // The last MOVE_TO_FOREGROUND event wins: events for A then B give B.
                    currentPackage = list.get(list.size() - 1);
                } else {
                    currentPackage = "";
                }
            } else {
                if (activityManager == null) {
                    activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                }
                if (Build.VERSION.SDK_INT < 21) {
                    // Below API 21 the top task's activity gives the package; an empty list throws
                    // in get(0), which the outer catch logs. If topActivity is null,
                    // currentPackage keeps its previous value.
                    List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
                    ActivityManager.RunningTaskInfo foregroundTaskInfo = runningTasks.get(0);
                    ComponentName runningTopActivity = foregroundTaskInfo.topActivity;
                    if (runningTopActivity != null) {
                        currentPackage = runningTopActivity.getPackageName();
                    }
                } else {
                    // From API 21 on, only the first process in the list is examined, and its
                    // first package is used only if that process has foreground importance.
                    List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                    if (processes.size() > 0) {
                        final ActivityManager.RunningAppProcessInfo currentProcess = processes.get(0);
                        if (currentProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            currentPackage = currentProcess.pkgList[0];
                        } else {
                            currentPackage = "";
                        }
                    } else {
                        currentPackage = "";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called on every polling tick; if either the lock switch or the password is missing, the tick
     * does nothing.
     */
    private void checkForegroundPackage() {
        try {
            if (!AppPrefs.isAppLockEnabled()) {
                return;
            }
            if (!AppPrefs.hasPassword()) {
                return;
            }

            updateCurrentPackage();
            if (MemoryUtil.isEmpty((CharSequence) currentPackage)) {
                return;
            }

            // lastPackage is initialised to an empty string; this check covers any later null
            // assignment.
            if (lastPackage == null) {
                lastPackage = "";
            }

            // Comparing with lastPackage, ignoring case, makes the overlay appear once per switch
            // into an app rather than every 200 ms. Recently unlocked packages return before
            // lastPackage is updated, so a later tick checks them again. Example: A is selected,
            // so the overlay is shown and last becomes A. Later ticks on A return here.
            if (lastPackage.equalsIgnoreCase(currentPackage) || AppPrefs.isPackageRecentlyUnlocked(currentPackage)) {
                return;
            }
            if (AppPrefs.isPackageSelected(currentPackage)) {
                showLockView(currentPackage);
            } else {
                // Moving to an unselected app removes any overlay still showing for the previous
                // one.
                hideLockView();
            }
            lastPackage = currentPackage;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startForegroundWithChannel() {
        NotificationManager service = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel = service.getNotificationChannel(CHANNEL_ID);
        if (channel == null) {
            channel = new NotificationChannel(CHANNEL_ID, "AppLocker", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(false);
            channel.setSound(null, null);
            channel.setVibrationPattern(null);
            channel.enableVibration(false);
            channel.enableLights(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            service.createNotificationChannel(channel);
        }

        Intent intent = new Intent(this, HomeActivity.class);
        // Tapping the persistent notification opens HomeActivity.
        final Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.lock_icon_64)
                .setContentTitle(getString(com.wang.avi.R.string.app_name))
                .setContentText(getString(R.string.notification_service_running))
                .setSound((Uri) null)
                .setVibrate((long[]) null)
                .setDefaults(0)
                .setPriority(Notification.PRIORITY_MIN)
                .setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        startForeground(FOREGROUND_ID, notification);

    }

    /**
     * Builds the window parameters for a full-screen overlay that can be shown over the lock
     * screen.
     */
    private WindowManager.LayoutParams createLockLayoutParams() {
        WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
        // The window type depends on the platform: application overlay from API 26, a system
        // dialog on one specific board name, otherwise a system alert.
        if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.BOARD.equalsIgnoreCase("xiaomi")) {
            mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG;
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        mParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        // FLAG_NOT_FOCUSABLE is not set, so the overlay takes focus and key input away from the
        // app underneath.
        mParams.flags = WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;

        if (Build.VERSION.SDK_INT >= 19) {
            mParams.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        }
        mParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        //设置适用的动画
        mParams.windowAnimations = R.style.Animation_LockView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the view may also draw into the short-edge display cutout area.
            mParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        return mParams;
    }

    private void registerScreenReceiver() {
        // The null check keeps repeated start commands from registering a second receiver.
        if (screenReceiver == null) {
            final IntentFilter filter = new IntentFilter();
            // 屏幕灭屏广播
            filter.setPriority(1000);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            screenReceiver = new ScreenStateReceiver();
            registerReceiver(screenReceiver, filter);
        }
    }

    /**
     * Returns at once when there is no view; otherwise removal happens immediately and release is
     * deferred.
     */
    private void hideLockView() {
        if (windowManager == null || appLockView == null) {
            return;
        }
        try {
            final AppLockView view = appLockView;
            windowManager.removeView(view);
            // After 300 ms the view is released only if it is no longer attached. The field is
            // cleared only if it still holds this view, so a newer view that showLockView set in
            // the meantime is kept.
            ThreadUtil.postDelayed(() -> {
                if (view.getParent() == null) {
                    view.release();
                    if (this.appLockView == view) {
                        this.appLockView = null;
                    }
                }

            }, 300);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    private void showLockView(String packageName) {
        try {
            // Any overlay already showing is removed first, so at most one lock view is added by
            // this method at a time.
            if (appLockView != null) {
                hideLockView();
            }
            appLockView = new AppLockView(this);
            appLockView.bindPackage(packageName);
            // When the view reports an unlock it is hidden. Only if the callback flag is true is
            // the package recorded in AppPrefs.
            appLockView.setAppLockerViewListener(foregroundRemovedByUser -> {
                hideLockView();
                if (foregroundRemovedByUser) AppPrefs.recordPackageDetail(packageName);
                AnalyticsLogger.logEvent("应用锁_解锁");
            });

            WindowManager.LayoutParams parms = createLockLayoutParams();
            // Adding an overlay can fail, for example without overlay permission; the exception is
            // only logged.
            windowManager.addView(appLockView, parms);
            AnalyticsLogger.logEvent("应用锁_锁屏");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startInForeground() {
        // From API 26 the service becomes foreground itself with a channel. Below that it prepares
        // and starts EcmoService instead, and failures are logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundWithChannel();
        } else {
            try {
                EcmoService.prepare(this);
                startService(new Intent(this, EcmoService.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void startPolling() {
        // Disposing first ensures repeated starts and screen-on broadcasts never leave two
        // intervals running.
        stopPolling(); // reset
        // With the app lock switched off, nothing polls until the next start command or screen-on
        // broadcast.
        if (!AppPrefs.isAppLockEnabled()) {
            return;
        }
        // The first tick comes after 200 ms, then one every 200 ms, all on the main thread, where
        // the overlay is added and removed.
        pollingSubscription = Observable.interval(200, 200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    checkForegroundPackage();
                }, throwable -> {

                });

    }

    private void stopPolling() {
        // The field keeps pointing at a disposed subscription after this, which the isDisposed
        // check tolerates.
        if (pollingSubscription != null && !pollingSubscription.isDisposed()) {
            pollingSubscription.dispose();
        }
    }

    public static void start(Context context) {
        // When the notification toggle is on, NotificationService is started instead and this
        // service is not started at all.
        if (AppSettings.isNotificationToggleOn(context)) {
            NotificationService.start(context);
            return;
        }
        // On API 26 and up, startup is skipped when the lock channel is blocked or the app's
        // notifications are disabled, since the service must post a foreground notification.
        if (Build.VERSION.SDK_INT >= 26) {
            if (!isChannelEnabled(context, CHANNEL_ID)) {
                return;
            }
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            if (!manager.areNotificationsEnabled()) {
                return;
            }
        }

        if (!AppPrefs.hasPassword()) {
            return;
        }

        Intent intent = new Intent(context, AppLockService.class);
        try {
            ContextCompat.startForegroundService(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stop(Context context) {
        try {
            context.stopService(new Intent(context, AppLockService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for an empty id, true for a channel not yet created, and otherwise true unless
     * its importance is NONE. Below API 26 it uses the app-wide notification setting.
     */
    public static boolean isChannelEnabled(Context context, @Nullable String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (TextUtils.isEmpty(channelId)) {
                return false;
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = manager.getNotificationChannel(channelId);
            if (channel == null) {
                return true;
            }
            return channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        } else {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            return manager.areNotificationsEnabled();
        }
    }

    private final class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            // Screen-on resumes polling. Screen-off stops it and clears the package details on the
            // io scheduler, off the main thread.
            switch (intent.getAction()) {
                case Intent.ACTION_SCREEN_ON:
                    startPolling();
                    break;
                case Intent.ACTION_SCREEN_OFF:
                    stopPolling();
                    io.reactivex.schedulers.Schedulers.io().scheduleDirect((Runnable) AppPrefs::clearPackagesDetail);
                    break;
            }
        }
    }

}
