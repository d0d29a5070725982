/*
 * Runs a foreground service whose persistent notification shows quick-action tiles for boost,
 * clean, cooling, battery and flashlight. A tap comes back as a broadcast to the inner
 * ToggleReceiver, which opens a screen or toggles wifi or the flashlight and then rebuilds the
 * notification. When app lock is enabled and a password exists, the service also polls the
 * foreground package every 200 ms while the screen is on, and covers a selected app with a
 * full-screen AppLockView overlay. The static start and stop methods hand lock monitoring over
 * from and back to AppLockService. The receiver, the polling timer and the overlay all share the
 * service's fields on the main thread.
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
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vellaria.ad.util.DebugLog;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.br.TimeTickerReceiver;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.ui.battery.BatteryAnalyzeActivity;
import com.vellaria.speed.booster.ui.clean.CleanActivity;
import com.vellaria.speed.booster.ui.cpu.CpuOptizedActivity;
import com.vellaria.speed.booster.ui.main.HomeActivity;
import com.vellaria.speed.booster.ui.memory.CleanMemoryActivity;
import com.vellaria.speed.booster.ui.network.NetworkStatsActivity;
import com.vellaria.speed.booster.util.AnalyticsLogger;
import com.vellaria.speed.booster.util.DisplayUtils;
import com.vellaria.speed.booster.util.FlashlightUtil;
import com.vellaria.speed.booster.util.MemoryUtil;
import com.vellaria.speed.booster.util.SdkVersionHelper;
import com.vellaria.speed.booster.util.ThreadUtil;
import com.vellaria.speed.booster.view.applock.AppLockView;
import com.wang.avi.R;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 常驻通知栏
 */
public class NotificationService extends Service {

    private static final String TAG = "NotificationService";

    private static final String STOP_ACTION = "stopNotificationService";
    private ToggleReceiver receiver;
    private TimeTickerReceiver timeTickerReceiver;
    private AppLockView appLockView;
    /**
     * Set true by every onStartCommand; the receiver takes only the first ACTION_BATTERY_CHANGED
     * after that and then clears the flag.
     */
    private boolean batteryReadPending = true;
    /**
     * Below 30 the battery tile turns red. It is filled from the battery broadcast before API 21
     * and from BatteryManager on API 21 and later.
     */
    private float batteryPercent;
    private WindowManager windowManager;
    private UsageStatsManager usageStatsManager;
    /**
     * Reused as the buffer for each getNextEvent call, so one poll does not allocate an event per
     * usage record.
     */
    private UsageEvents.Event usageEvent;

    private Disposable monitorTimer;

    /**
     * Static and fetched lazily from the application context the first time wifi is toggled.
     */
    private static WifiManager wifiManager;

    private static final String CHANNEL_ID_CLEAN = "CLEAN";
    /**
     * Both showForegroundNotification and refreshNotificationViews post under this id, so each
     * call replaces the one ongoing notification.
     */
    private static final int NOTIFICATION_ID = 21;

    private ActivityManager activityManager;

    /**
     * Called by the receiver on ACTION_SCREEN_ON to resume polling after screen off stopped it.
     */
    static void onScreenOn(NotificationService notificationService) {
        notificationService.startMonitoring();
    }

    /**
     * Returns quietly unless the app may post notifications and the user's notification toggle is
     * on. While app lock is enabled, AppLockService is stopped because this service takes over
     * foreground polling; stop() starts it again.
     */
    public static void start(final Context context) {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()){
            return;
        }
        if (!AppSettings.isNotificationToggleOn(context)){
            return;
        }

        if (AppPrefs.isAppLockEnabled()){
            AppLockService.stop(context);
        }

        DebugLog.logD(TAG, "zzz---- startService: here");
        try{
            // The start is posted to the main thread. On O and later it is delayed further until
            // the main looper is idle; returning false from the idle handler removes it, so it
            // fires once. After startForegroundService the service must call startForeground soon,
            // which onCreate and onStartCommand do.
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(()->{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Looper.myQueue().addIdleHandler(()->{
                        DebugLog.logD(TAG, "zzz---- startService: here -> addIdleHandler");
                        try {
                            ContextCompat.startForegroundService(context, new Intent(context, NotificationService.class));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(ex);
                        }
                        return false;
                    });
                } else {
                    try {
                        ContextCompat.startForegroundService(context, new Intent(context, NotificationService.class));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(ex);
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

    }

    /**
     * Gives lock monitoring back to AppLockService when app lock is enabled, so locking continues
     * after this notification is turned off.
     */
    public static void stop(Context context) {
        try {
            context.stopService(new Intent(context, NotificationService.class));
            if (AppPrefs.isAppLockEnabled()){
                AppLockService.start(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by either notification path once startForeground succeeds; onStartCommand posts the
     * plain fallback notification only while it is still false.
     */
    private boolean foregroundStarted = false;

    /**
     * Builds the plain fallback notification, which has no custom tile view. It uses request code
     * 312 with FLAG_UPDATE_CURRENT, the same as refreshNotificationViews, so both share one home
     * PendingIntent. Priority 2 is PRIORITY_MAX, which applies only before channels; on O and
     * later the channel's importance governs.
     */
    private void showForegroundNotification(){
        try{
            Intent startHomeIntent = new Intent(this, HomeActivity.class);
            startHomeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent startHomePendingIntent = PendingIntent.getActivity(this, 312, startHomeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID_CLEAN)
                    .setSmallIcon(com.vellaria.anticleaner.R.drawable.ico_notification)
                    .setSound((Uri)null)
                    .setVibrate((long[])null)
                    .setDefaults(0)
                    .setTicker(getResources().getString(R.string.app_name))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(startHomePendingIntent)
                    .setPriority(2);

            Notification notification = builder.build();
            startForeground(NOTIFICATION_ID, notification);
            foregroundStarted = true;
            AnalyticsLogger.logEvent("CreateSimpleNoti");

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Returns full-screen overlay parameters for the lock view. On O and later
     * TYPE_APPLICATION_OVERLAY is the only overlay type an app may add; below that, one board name
     * gets TYPE_SYSTEM_DIALOG and every other board gets TYPE_SYSTEM_ALERT.
     */
    private WindowManager.LayoutParams createOverlayLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        if (SdkVersionHelper.isSdkAtLeast(Build.VERSION_CODES.O)) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if ((Build.BOARD.equalsIgnoreCase("xiaomi"))) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        layoutParams.screenOrientation = Configuration.ORIENTATION_PORTRAIT;

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // SHOW_WHEN_LOCKED and DISMISS_KEYGUARD let the overlay appear above the keyguard;
        // LAYOUT_NO_LIMITS and LAYOUT_IN_SCREEN let it cover the status bar area as well.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        }
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        layoutParams.windowAnimations = com.vellaria.anticleaner.R.style.Animation_LockView;

        // Lets the overlay extend into the display cutout along the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        return layoutParams;
    }

    /**
     * Writes currentPackage using the first available strategy: usage events when usage access is
     * granted, the top running task before API 21, otherwise the first running process if it has
     * foreground importance. Any exception leaves currentPackage as it was.
     */
    @SuppressLint("NewApi")
    private void updateCurrentPackage() {
        try {
            // 用UsageStatsManager取前台应用
            if (MemoryUtil.shouldUseUsageStats(this)) {
                if (usageStatsManager == null) {
                    usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
                }

                long ts = System.currentTimeMillis();
                // The window runs from 6 s before to 3 s after now. An app that came forward more
                // than 6 s ago produces no event, so currentPackage becomes empty and
                // checkForegroundApp returns without changing lastPackage.
                UsageEvents usageEvents = usageStatsManager.queryEvents(ts - 6000, ts + 3000);
                if (usageEvent == null) {
                    usageEvent = new UsageEvents.Event();
                }

                List<String> usageStatsList = new ArrayList<>();
                while (usageEvents.hasNextEvent()) {
                    usageEvents.getNextEvent(usageEvent);
                    if (usageEvent.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                        usageStatsList.add(usageEvent.getPackageName());
                    }
                }

                // Events arrive in time order, so the last MOVE_TO_FOREGROUND wins: events for A
                // and then B give B.
                if (!usageStatsList.isEmpty()){
                    currentPackage = usageStatsList.get(usageStatsList.size() - 1) ;
                } else {
                    currentPackage = "";
                }

            } else if (Build.VERSION.SDK_INT < 21) {

                List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);

                ComponentName cn = tasks.get(0).topActivity;
                if (cn != null) {
                    currentPackage = cn.getPackageName();
                }


            } else {
                List<ActivityManager.RunningAppProcessInfo> pis = activityManager.getRunningAppProcesses();
                if (pis.size() > 0) {
                    boolean hasForegroundApp = false;
                    if (pis.get(0).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        hasForegroundApp = true;
                    }

                    if (hasForegroundApp) {
                        currentPackage = pis.get(0).pkgList[0];
                    } else {
                        currentPackage = "";
                    }
                } else {
                    currentPackage = "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String lastPackage = "";
    /**
     * Empty means no foreground app was found on this poll; checkForegroundApp then skips the
     * tick.
     */
    private String currentPackage = "";

    /**
     * Registers the receiver once, guarded by the null check. The tile actions match those bound
     * in refreshNotificationViews. The battery broadcast is needed only before API 21, because
     * later versions read BatteryManager directly. Screen on and off start and stop polling.
     */
    private void registerToggleReceiver(){
        try {
            if (receiver == null) {
                receiver = new ToggleReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.vellaria.anticleaner.notification.toggle.boost");
                intentFilter.addAction("com.vellaria.anticleaner.notification.toggle.clean");
                intentFilter.addAction("com.vellaria.anticleaner.notification.toggle.cooling");
                intentFilter.addAction("com.vellaria.anticleaner.notification.toggle.boost");
                intentFilter.addAction("com.vellaria.anticleaner.notification.toggle.testSpeed");
                intentFilter.addAction("com.vellaria.anticleaner.notification.toggle.battery");
                intentFilter.addAction("com.vellaria.anticleaner.notification.toggle.wifi");
                intentFilter.addAction("com.vellaria.anticleaner.notification.toggle.flashlight");
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                if (Build.VERSION.SDK_INT < 21) {
                    intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                }
                intentFilter.addAction(Intent.ACTION_SCREEN_ON);
                intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
                if (Build.VERSION.SDK_INT >= 33) {
                    registerReceiver(receiver, intentFilter, 4);// RECEIVER_NOT_EXPORTED
                } else {
                    registerReceiver(receiver, intentFilter);
                }
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The view is released 300 ms after removal if it has no parent; the field is cleared only
     * while it still holds that view.
     */
    private void removeAppLockView(){
        if (windowManager != null && appLockView != null) {
            try {
                // The local copy pins the delayed task to the view being removed. showAppLock
                // removes the old view and at once assigns a new one; without the copy and the
                // identity check, the task would release and clear the new overlay.
                final AppLockView view = appLockView;
                windowManager.removeView(view);
                ThreadUtil.postDelayed(()-> {
                    if (view.getParent() == null){
                        view.release();
                        if (appLockView == view) {
                            appLockView = null;
                        }
                    }
                }, 300);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Stopping first means repeated calls from every onStartCommand and every screen-on never
     * leave two timers running. Ticks come on the main thread every 200 ms, first after 200 ms,
     * and errors go to an empty handler.
     */
    private void startMonitoring(){
        stopMonitoring();
        // All callers run on the main thread, so the timer is set here at once (as in
        // AppLockService.startPolling) and a stop that follows always finds it.
        if (!AppPrefs.isAppLockEnabled()){
            return;
        }
        if (!AppPrefs.hasPassword()){
            return;
        }
        monitorTimer = Observable.interval(200, 200, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    checkForegroundApp();
                }, throwable -> {
                });
    }

    /**
     * Leaves the disposed reference in place; the isDisposed check makes repeated calls harmless.
     */
    private void stopMonitoring(){
        if (monitorTimer != null && !monitorTimer.isDisposed()) {
            monitorTimer.dispose();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Posting the notification here calls startForeground at the earliest point. Each setup
        // step has its own try, so a failure in one does not skip the rest.
        try{
            //通知
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel();
            }
            refreshNotificationViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The tile receiver is registered only while the notification toggle is on; the
            // minute-tick receiver below is registered regardless.
            if (AppSettings.isNotificationToggleOn(this)){
                registerToggleReceiver();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Minute ticks reach only receivers registered at run time; this foreground service
            // keeps the process, and so the local-push ticks, alive.
            timeTickerReceiver = new TimeTickerReceiver();
            registerReceiver(timeTickerReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            // The usage-stats manager is fetched only when usage access is granted now (a later
            // usage grant fetches it in updateCurrentPackage); the activity manager is always
            // fetched for the fallback branches.
            if (MemoryUtil.shouldUseUsageStats(this)) {
                usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
            }
            activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down in reverse: receiver, monitoring, lock overlay, notifications, then the
        // foreground state.
        try {
            // Null checks cover registrations that failed or were skipped in onCreate;
            // unregistering a receiver that was never registered would throw and skip the rest of
            // the teardown.
            if (timeTickerReceiver != null) {
                unregisterReceiver(timeTickerReceiver);
            }
            if (receiver != null) {
                unregisterReceiver(receiver);
            }

            stopMonitoring();
            removeAppLockView();
            // cancelAll removes every notification this app has posted, not only this service's.
            NotificationManagerCompat.from(this).cancelAll();
            stopForeground(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try{
            // Allows the next battery broadcast to refresh batteryPercent.
            batteryReadPending = true;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel();
            }
            refreshNotificationViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try{
            startMonitoring();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Used only when the custom notification never reached startForeground, for example when
        // building it threw.
        if (!foregroundStarted){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel();
            }
            showForegroundNotification();
        }

        // If the system kills the process, the service is not recreated until start() is called
        // again.
        return Service.START_NOT_STICKY;
    }

    /**
     * Scans at most 30 running services for this class name. It returns false when none matches
     * and on any exception.
     */
    private static boolean isServiceRunning(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            ArrayList<ActivityManager.RunningServiceInfo> serviceList = null;
            if (am != null) {
                serviceList = (ArrayList<ActivityManager.RunningServiceInfo>) am.getRunningServices(30);
            }
            if (serviceList != null) {
                for (int i = 0; i < serviceList.size(); i++) {
                    String embedded_name = serviceList.get(i).service.getClassName();
                    String msg = "Service running class = " + embedded_name;
                    if (embedded_name.equals(NotificationService.class.getName())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @SuppressLint("NewApi")
    private void showAppLock(final String pkgName) {
        try {
            if (appLockView != null) {
                removeAppLockView();
            }
            appLockView = new AppLockView(this);
            appLockView.setPackageName(pkgName);
            appLockView.setAppLockerViewListener((isLockOpen) -> {
                removeAppLockView();
                if (isLockOpen) {
                    AppPrefs.recordPackageDetail(pkgName);
                }

                AnalyticsLogger.logEvent("应用锁_解锁");
            });
            WindowManager.LayoutParams lp = createOverlayLayoutParams();
            windowManager.addView(appLockView, lp);

            AnalyticsLogger.logEvent("应用锁_锁屏");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the current wifi state, then rebuilds the notification on an io thread to keep the
     * receiver's main-thread call short.
     */
    public void toggleWifi() {
        try {

            if (wifiManager == null) {
                wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            }
            if (wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(false);
            } else {
                wifiManager.setWifiEnabled(true);
            }

            Schedulers.io().scheduleDirect(()-> refreshNotificationViews());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs on every 200 ms tick and acts only when the foreground package changes (compared
     * case-insensitively). Example: lastPackage "" and a selected app comes forward, so the lock
     * is shown and lastPackage becomes that app; later ticks with the same app do nothing; an
     * unselected app then removes the overlay. For a recently unlocked package lastPackage is not
     * updated, so the check repeats on each tick until the package changes.
     */
    private void checkForegroundApp(){
        try {
            if (!AppPrefs.isAppLockEnabled()){
                return;
            }
            if (!AppPrefs.hasPassword()){
                return;
            }
            updateCurrentPackage();
            if (MemoryUtil.isEmpty(currentPackage)) {
                return;
            }
            // lastPackage is reset to "" so equalsIgnoreCase below can run.
            if (lastPackage == null) {
                lastPackage = "";
            }

            if (!lastPackage.equalsIgnoreCase(currentPackage)) {
                boolean isRecentlyUnlockedPackage = AppPrefs.isPackageRecentlyUnlocked(currentPackage);
                if (!isRecentlyUnlockedPackage) {
                    boolean isSelectedPackage = AppPrefs.isPackageSelected(currentPackage);
                    if (isSelectedPackage) {
                        showAppLock(currentPackage);
                    } else {
                        removeAppLockView();
                    }
                    lastPackage = currentPackage;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built once and cached. Registering an existing channel id again does not reset the user's
     * changes to its sound or vibration, so later calls do not change those settings.
     */
    private NotificationChannel notificationChannel = null;
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        try{
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationChannel == null) {

                notificationChannel = new NotificationChannel(CHANNEL_ID_CLEAN,
                        "Clean",
                        NotificationManager.IMPORTANCE_DEFAULT);

                // Configure the notification channel.
                notificationChannel.enableLights(false);
                notificationChannel.setLightColor(Color.GREEN);
                notificationChannel.setShowBadge(false);
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(null);
                notificationChannel.enableVibration(false);
                notificationChannel.enableLights(false);
                // VISIBILITY_SECRET keeps this notification off the lock screen.
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            }
            mNotificationManager.createNotificationChannel(notificationChannel);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * An inner class, so it can reach the service's fields. It runs on the main thread, so
     * notification rebuilds are sent to the io scheduler.
     */
    class ToggleReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null){
                return;
            }
            switch (intent.getAction()) {
                case Intent.ACTION_BATTERY_CHANGED:
                    // The percentage is rounded: level 45 on scale 50 gives 90. If the extras are
                    // missing, the defaults (level 0, scale 1) give 0.
                    if (batteryReadPending) {
                        batteryReadPending = false;
                        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 1);
                        batteryPercent = Math.round(((float) level / (float) scale) * 100);
                    }
                    break;
                case "com.vellaria.anticleaner.notification.toggle.boost":
                    launchActivity(context, CleanMemoryActivity.class);
                    AnalyticsLogger.logEvent("Noti_Click_BOOST");
                    break;
                case "com.vellaria.anticleaner.notification.toggle.clean":
                    launchActivity(context, CleanActivity.class);
                    AnalyticsLogger.logEvent("Noti_Click_Clean");
                    break;
                case "com.vellaria.anticleaner.notification.toggle.cooling":
                    launchActivity(context, CpuOptizedActivity.class);
                    AnalyticsLogger.logEvent("Noti_Click_Cooling");
                    break;

                case "com.vellaria.anticleaner.notification.toggle.battery":
                    launchActivity(context, BatteryAnalyzeActivity.class);
                    AnalyticsLogger.logEvent("Noti_Click_Battery");
                    break;

                case "com.vellaria.anticleaner.notification.toggle.wifi":
                    toggleWifi();
                    break;
                case "com.vellaria.anticleaner.notification.toggle.flashlight":
                    if (FlashlightUtil.isFlashlightOn(NotificationService.this)) {
                        FlashlightUtil.turnOffFlashlight(NotificationService.this);
                    } else {
                        FlashlightUtil.turnOnFlashlight(NotificationService.this);
                    }
                    Schedulers.io().scheduleDirect(()-> refreshNotificationViews());
                    AnalyticsLogger.logEvent("Noti_Click_FlashLight");
                    break;

                case ConnectivityManager.CONNECTIVITY_ACTION:
                    Schedulers.io().scheduleDirect(()-> refreshNotificationViews());
                    break;

                case "com.vellaria.anticleaner.notification.toggle.testSpeed":
                    launchActivity(context, NetworkStatsActivity.class);
                    break;

                case Intent.ACTION_SCREEN_ON:
                    onScreenOn(NotificationService.this);
                    break;

                // Stops polling while the screen is off and clears the recorded unlock details off
                // the main thread; screen-on restarts polling.
                case Intent.ACTION_SCREEN_OFF:
                    stopMonitoring();
                    Schedulers.io().scheduleDirect(()->AppPrefs.clearPackagesDetail());
                    break;
                default:
                    break;
            }

        }

        /**
         * NEW_TASK is needed to start an activity from a receiver's context. CLEAR_TOP with
         * SINGLE_TOP reuses an existing instance of the target. The shade is then collapsed so the
         * opened screen is visible.
         */
        private void launchActivity(Context context, Class<?> cls) {
            try{
                Intent intent = new Intent(context, cls);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("KEY_FROM_NOTIFICATION", true);
                context.startActivity(intent);
                collapseStatusBar(context);
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }
    }

    /**
     * Calls the status bar service's collapse method by reflection: collapse up to API 16,
     * collapsePanels after. Any failure, such as a missing method, a null service or a refused
     * permission, is printed and ignored.
     */
    public static void collapseStatusBar(Context context) {
        Method collapse;

        try {
            Object statusBarService = context.getSystemService("statusbar");

            if (Build.VERSION.SDK_INT <= 16) {
                collapse = statusBarService.getClass().getMethod("collapse");
            } else {
                collapse = statusBarService.getClass().getMethod("collapsePanels");
            }
            collapse.invoke(statusBarService);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * Works in three guarded stages: bind tile clicks, set tile states, then post the notification
     * through startForeground. If the first stage fails, remoteViews stays null and the
     * notification goes out without custom content.
     */
    private void refreshNotificationViews()  {
        RemoteViews remoteViews = null;
        try {
            remoteViews = new RemoteViews(getPackageName(), com.vellaria.anticleaner.R.layout.notification_tools_toggle);

            // All tile PendingIntents use request code 0 but differ by action, so each keeps its
            // own intent instead of being merged by FLAG_UPDATE_CURRENT.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent().setAction("com.vellaria.anticleaner.notification.toggle.boost"), PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(com.vellaria.anticleaner.R.id.ly_notification_boost, pendingIntent);

            pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent().setAction("com.vellaria.anticleaner.notification.toggle.clean"), PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(com.vellaria.anticleaner.R.id.icon_notification_clean, pendingIntent);

            pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent().setAction("com.vellaria.anticleaner.notification.toggle.cooling"), PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(com.vellaria.anticleaner.R.id.icon_notification_cooling, pendingIntent);

            pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent().setAction("com.vellaria.anticleaner.notification.toggle.battery"), PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(com.vellaria.anticleaner.R.id.icon_notification_battery, pendingIntent);

            pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent().setAction("com.vellaria.anticleaner.notification.toggle.flashlight"), PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(com.vellaria.anticleaner.R.id.icon_notification_flashlight, pendingIntent);

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        if (remoteViews != null) {
            try {
                if (FlashlightUtil.isFlashlightOn(this)) {
                    remoteViews.setImageViewBitmap(com.vellaria.anticleaner.R.id.icon_notification_flashlight,
                            BitmapFactory.decodeResource(getResources(), com.vellaria.anticleaner.R.drawable.ico_flashlight_on));
                } else {
                    remoteViews.setImageViewBitmap(com.vellaria.anticleaner.R.id.icon_notification_flashlight,
                            BitmapFactory.decodeResource(getResources(), com.vellaria.anticleaner.R.drawable.ico_flashlight_off));
                }

                // A tile shows red when its item has not been optimized within the last two hours.
                if (AppPrefs.isItemOptimizedWithinTwoHours("junk_files")) {
                    remoteViews.setImageViewResource(com.vellaria.anticleaner.R.id.icon_notification_clean, com.vellaria.anticleaner.R.drawable.ico_clean);
                } else {
                    remoteViews.setImageViewResource(com.vellaria.anticleaner.R.id.icon_notification_clean, com.vellaria.anticleaner.R.drawable.ico_clean_red);
                }

                long availableMemory = MemoryUtil.getAvailableMemory(NotificationService.this);
                long totalMemory = MemoryUtil.getTotalMemory(NotificationService.this);

                // After a recent boost, used memory is shown 10% lower. Example: total 8000,
                // available 2000, so used is 6000; available becomes 8000 − 6000·0.9 = 2600, so
                // usedPercent is 67 instead of 75.
                if (AppPrefs.isItemOptimizedRecently("phone_booster")) {
                    availableMemory = (long) (totalMemory - (totalMemory - availableMemory) * 0.9f);
                }

                int usedPercent = (int) ((totalMemory - availableMemory) * 100.0f / totalMemory);
                remoteViews.setTextViewText(com.vellaria.anticleaner.R.id.tv_notification_boost, String.valueOf(usedPercent) + "%");
                // The ring is white when memory was boosted within two hours and red otherwise. A
                // null bitmap keeps the layout's default image.
                Bitmap progressBitmap = createBoostBitmap(usedPercent, AppPrefs.isItemOptimizedWithinTwoHours("phone_booster"));
                if (progressBitmap != null) {
                    remoteViews.setImageViewBitmap(com.vellaria.anticleaner.R.id.icon_notification_boost, progressBitmap);
                }

                if (AppPrefs.isItemOptimizedWithinTwoHours("cpu_cooler")) {
                    remoteViews.setImageViewResource(com.vellaria.anticleaner.R.id.icon_notification_cooling, com.vellaria.anticleaner.R.drawable.ico_cooler);
                } else {
                    remoteViews.setImageViewResource(com.vellaria.anticleaner.R.id.icon_notification_cooling, com.vellaria.anticleaner.R.drawable.ico_cooler_red);
                }

                // On API 21 and later this overwrites any broadcast value, so the threshold below
                // always uses the live capacity there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    BatteryManager bm = (BatteryManager) getSystemService(BATTERY_SERVICE);
                    batteryPercent = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                }

                if (batteryPercent >= 30) {
                    remoteViews.setImageViewResource(com.vellaria.anticleaner.R.id.icon_notification_battery, com.vellaria.anticleaner.R.drawable.ico_battery);
                } else {
                    remoteViews.setImageViewResource(com.vellaria.anticleaner.R.id.icon_notification_battery, com.vellaria.anticleaner.R.drawable.ico_battery_red);
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }

        // Calling startForeground again with the same id updates the posted notification in place
        // and keeps the service in the foreground.
        try {
            Intent startHomeIntent = new Intent(this, HomeActivity.class);
            startHomeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent startHomePendingIntent = PendingIntent.getActivity(this, 312, startHomeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID_CLEAN)
                    .setSmallIcon(com.vellaria.anticleaner.R.drawable.ico_notification)
                    .setSound((Uri)null)
                    .setVibrate((long[])null)
                    .setDefaults(0)
                    .setTicker(getResources().getString(R.string.app_name))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(startHomePendingIntent)
                    .setPriority(2)
                    .setContent(remoteViews);

            Notification notification = builder.build();
            startForeground(NOTIFICATION_ID, notification);
            foregroundStarted = true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Draws a 100×100 px usage ring: a grey full circle inside the box from 15 to 85, and over it
     * an arc that starts at 12 o'clock (−90°) and sweeps clockwise p% of 360° (p 67 gives 241.2°).
     * The stroke width is in dp converted to px, so it is relatively thicker on dense screens. On
     * OutOfMemoryError it requests a GC, records the error and returns null.
     */
    private Bitmap createBoostBitmap(int p, boolean bw) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(100, 100,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            //StrokeWidth越大，画的圆弧越粗(2f)
            paint.setStrokeWidth(DisplayUtils.dpToPx(getApplicationContext(), 2.0f));

            RectF oval = new RectF(15, 15, 85, 85);// 设置个新的长方形

            paint.setColor(getResources().getColor(com.vellaria.anticleaner.R.color.transparent_black_40p));
            canvas.drawOval(oval, paint);

            if (bw) {
                paint.setColor(getResources().getColor(com.vellaria.anticleaner.R.color.colorPureWhite));
            } else {
                paint.setColor(getResources().getColor(com.vellaria.anticleaner.R.color.colorRed));
            }
            canvas.drawArc(oval, -90, (float) p / 100f * 360, false, paint);  //画圆弧，第二个参数为：起始角度，第三个为跨的角度，第四个为true的时候是实心，false的时候为空心
            return bitmap;
        } catch (OutOfMemoryError e) {
            System.gc();
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
