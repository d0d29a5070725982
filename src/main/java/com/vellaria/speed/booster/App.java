/*
 * Application subclass that runs the app's whole startup in a fixed order inside onCreate, but
 * only in the process named after the application id. That startup covers the dependency graph,
 * shared preferences, remote config, analytics, ads, background work, services and receivers. Its
 * static fields (instance, component, preferences, current activity) act as process-wide globals
 * read through the getters. In any other process onCreate returns right after super.onCreate, so
 * those globals stay null there. It also hands Dagger the activity and service injectors that
 * member injection fills in.
 */
package com.vellaria.speed.booster;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import androidx.multidex.MultiDexApplication;

import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.google.firebase.FirebaseApp;
import com.vellaria.ad.manager.BidIntersAdManager;
import com.vellaria.ad.manager.Configuration;
import com.vellaria.ad.manager.VellaRiaAd;
import com.vellaria.ad.util.RateLimiter;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.br.AppInstallReceiver;
import com.vellaria.speed.booster.br.UserPresentReceiver;
import com.vellaria.speed.booster.callback.AppInjector;
import com.vellaria.speed.booster.di.AppComponent;
import com.vellaria.speed.booster.service.AppLockService;
import com.vellaria.speed.booster.service.NotificationService;
import com.vellaria.speed.booster.service.scheduler.LocNotificationJobService;
import com.vellaria.speed.booster.service.scheduler.LocalPushScheduler;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.ui.common.BaseActivity;
import com.vellaria.speed.booster.util.SdkVersionHelper;
import com.vellaria.speed.booster.worker.WidgetWorkerHelper;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 *
 * Application Class
 * Init Components and Major settings
 */

public class App extends MultiDexApplication implements HasActivityInjector, HasServiceInjector {

    public static boolean isDebugEnabled = true;

    public static String INSTALLER_PACKAGE = AppBuildConfig.INSTALLER_PACKAGE; //package name of the store app

    /**
     * Assigned only in onCreate of the matching process, so it is null before that and in every
     * other process; isMainProcess dereferences it without a null check.
     */
    private static App instance;
    private static AppComponent appComponent;
    /**
     * Stays null until onCreate creates the preferences file, so getSharedPrefs() returns null
     * before then and in other processes.
     */
    private static SharedPreferences sharedPreferences;

    /**
     * Package-private so AppMembersInjector can write it directly; the same holds for the two
     * injected fields below.
     */
    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;

    @Inject
    DispatchingAndroidInjector<Service> serviceInjector;

    @Inject
    RemoteConfig remoteConfig;

    public static boolean enableFeature;

    /**
     * Static, so it holds whatever setCurrentActivity last stored until another call replaces it.
     */
    private static BaseActivity currentActivity;


    public static App getInstance() {
        return instance;
    }

    /**
     * init ads
     */
    private void initVellaRiaAd() {

        // Reads remoteConfig, so injection must have run first or getAdConfig() throws
        // NullPointerException; the VIP flag is read once here, at startup.
        Configuration configuration = new Configuration.Builder()
                .context(this)
                .fbBidIntersId(getString(R.string.bid_interstitial))
                .rateLimiter(new RateLimiter<>(1, TimeUnit.MINUTES))
                .adRemoteConfig(remoteConfig.getAdConfig())
                .isNoAd(AppSettings.isVip(this)) // no show ad
                .build();

        VellaRiaAd.init(configuration);
        // TimeUnit.MINUTES.toMillis(1) evaluates to 60000 ms.
        BidIntersAdManager.getInstance().setAdTimeLimit(TimeUnit.MINUTES.toMillis(1));
    }

    /**
     * init flurry
     */
    private void initFlurry() {
        // Any exception from the builder is caught and printed, so onCreate still goes on to the
        // workers and ads.
        try {
            new FlurryAgent.Builder()
                    .withLogEnabled(true)
                    .build(this, AppConfig.FLURRY_API_KEY);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * init workers
     */
    private void initWorkers() {

        WidgetWorkerHelper.setup(this);
        WidgetWorkerHelper.start(this);
    }

    /**
     * init logger
     */
    private void initLogger() {

        // methodCount(0) and showThreadInfo(false) remove stack and thread lines from each
        // formatted message.
        com.orhanobut.logger.PrettyFormatStrategy strategy = com.orhanobut.logger.PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag("My custom tag")
                .build();
        // isLoggable returns false for every priority and tag, so messages routed through this
        // adapter are not printed.
        com.orhanobut.logger.Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter(strategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }

    /**
     * Whether the first foreground process is this app's package process.
     */
    public static boolean isMainProcess() {

        ActivityManager am = ((ActivityManager) App.getInstance().getSystemService(ACTIVITY_SERVICE));
        if (am == null) {return false;}
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        // A null or empty process list gives false before the loop runs.
        if (processInfos == null || processInfos.size() == 0) { return false; }

        // Only the first IMPORTANCE_FOREGROUND entry is compared, so the answer depends on the
        // list order and later foreground entries are ignored.
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return info.processName.equals(App.getInstance().getPackageName());
            }
        }
        return false;
    }


    /**
     * Whether the current process is the main "com.vellaria.anticleaner" process.
     */
    private boolean isAntiCleanerProcess() {

        // If getRunningAppProcesses returns null, the for-each inside the try throws
        // NullPointerException, which is caught, leaving mProcess null and the method returning
        // false.
        List<ActivityManager.RunningAppProcessInfo> infoList = ((ActivityManager)getSystemService(
                Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        int myPid = android.os.Process.myPid();
        String mProcess = null;
        try {
            for (ActivityManager.RunningAppProcessInfo info : infoList) {
                if (info.pid == myPid) {
                    mProcess = info.processName;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isTarget = false;
        // Putting the literal first makes a null mProcess yield false instead of throwing; the
        // literal equals AppBuildConfig.APPLICATION_ID.
        if ("com.vellaria.anticleaner".equals(mProcess)) {
            isTarget = true;
        }
        return isTarget;
    }

    public static SharedPreferences getSharedPrefs() {
        return sharedPreferences;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }

    public BaseActivity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Stops every other process of the app from repeating the full startup below.
        if (!isAntiCleanerProcess()) {
            return;
        }

        // Set before any init call so getInstance() is non-null for everything that runs after
        // this line.
        instance = this;

        FirebaseApp.initializeApp(this);
        // remoteConfig is filled only by member injection, so the component must have injected
        // this App before fetch() and initVellaRiaAd() read it below.
        appComponent = AppInjector.createAppComponent(this);


        // The preferences file takes the application id as its name and is opened in private mode.
        sharedPreferences = getSharedPreferences(AppBuildConfig.APPLICATION_ID, Context.MODE_PRIVATE);

        remoteConfig.fetch();
        AppSettings.initDefaultTempType(this);
        // Both calls share one try, so an exception in activateApp also skips
        // AnalyticsInitializer.init.
        try {
            AppEventsLogger.activateApp(this);
            AnalyticsInitializer.init(this);
        }catch (Exception e) {
            e.printStackTrace();
        }
        initFlurry();

        initWorkers();

        initVellaRiaAd();


        initLogger();

        // Because of the else-if, AppLockService is started here only when the notification toggle
        // is off; with the toggle on, only NotificationService starts.
        if(AppSettings.isNotificationToggleOn(App.this)){
            NotificationService.start(this);
        }else if(AppPrefs.isAppLockEnabled()){
            AppLockService.start(this);
        }

        WidgetWorkerHelper.schedule(App.this);
        LocNotificationJobService.scheduleJob(this);
        LocalPushScheduler.scheduleAlarm(this);


        //on API 26 and above the receiver is registered at runtime
        if(SdkVersionHelper.isSdkAtLeast(26)){
            // Registered on the application context; no unregister call appears in this class, so
            // they stay registered for the life of the process.
            registerReceiver(new AppInstallReceiver(),AppInstallReceiver.createIntentFilter());
            registerReceiver(new UserPresentReceiver(), new IntentFilter(Intent.ACTION_USER_PRESENT));
        }
    }

    public void setCurrentActivity(BaseActivity activity) {
        currentActivity = activity;
    }

}
