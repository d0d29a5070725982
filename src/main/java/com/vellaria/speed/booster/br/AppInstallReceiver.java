/*
 * Reacts to package add, remove and replace broadcasts by logging an analytics event, and for
 * fresh installs and real uninstalls it also opens a tip screen. onReceive filters the intent,
 * reads the package name from its package: URI and picks a branch by action. Installs go through
 * createApkInfo, and removals go through showUninstallTip, which is rate-limited by a static
 * timestamp shared across the process. createIntentFilter builds the matching filter for runtime
 * registration.
 */
package com.vellaria.speed.booster.br;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.model.ApkInfoModel;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.ui.main.InstallApkCleanTipActivity;
import com.vellaria.speed.booster.ui.main.UninstallAppTipActivity;
import com.vellaria.speed.booster.util.AnalyticsLogger;
import com.vellaria.speed.booster.util.AppPackageStore;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class AppInstallReceiver extends BroadcastReceiver {

    private final String TAG = AppInstallReceiver.class.getSimpleName();

    /**
     * Looks up the installed package's ApplicationInfo and wraps it with the package name. Returns
     * null when the package manager does not know the name.
     */
    private ApkInfoModel createApkInfo(String packageName) {
        try {
            PackageManager pm = App.getInstance().getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            ApkInfoModel apkInfo = new ApkInfoModel(packageName, appInfo);
            return apkInfo;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    
    @Override
    public void onReceive(Context context, Intent intent) {
        // Package broadcasts carry the package as a data URI, so an intent without data cannot be
        // handled.
        if (intent == null || intent.getAction() == null || intent.getData() == null) {
            return;
        }

        if (!AppSettings.isUninstallToggleOn(context)) {
            return;
        }

        // Work is done only outside the main process; in the main process the broadcast is
        // dropped.
        if (App.isMainProcess()) {
            return;
        }

        String dataString = intent.getDataString();
        if (TextUtils.isEmpty(dataString)) {
            return;
        }
        Uri data = intent.getData();
        // For a URI such as package:com.example.app, the scheme-specific part is com.example.app.
        String packageName = data.getSchemeSpecificPart();

        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        // 如果为更新
        boolean isReplacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);

        String action = intent.getAction();
        switch (action) {
            case Intent.ACTION_PACKAGE_ADDED:
                // During an update the system sends REMOVED and ADDED with EXTRA_REPLACING set,
                // then REPLACED. Returning here keeps an update from being treated as a new
                // install.
                if (isReplacing) {
                    return;
                }
                AnalyticsLogger.logEvent("全局广播_安装");
                // The event is logged before this check, so installs are counted even when the tip
                // is suppressed.
                if (AppPrefs.isInstallCleanAskedRecently()) {
                    return;
                }
                // 有新安装的应用，弹出清理安装包提醒
                ApkInfoModel apkInfo = createApkInfo(packageName);

                if (apkInfo == null) {
                    return;
                }
                // The constructor does not set the package name, so it must be stored before the
                // model goes to the tip screen.
                apkInfo.setPackageName(packageName);

                // isReplacing is always false at this point, since replacing adds returned above.
                InstallApkCleanTipActivity.start(context, apkInfo, isReplacing);
                break;
            case Intent.ACTION_PACKAGE_REPLACED:
                // Updates are only logged; no screen is shown.
                AnalyticsLogger.logEvent("全局广播_更新");
                break;
            case Intent.ACTION_PACKAGE_REMOVED:
                if (isReplacing) {
                    return;
                }
                // Any exception from logging or showing the tip is printed and swallowed, so the
                // receiver still returns normally.
                try {
                    AnalyticsLogger.logEvent("全局广播_卸载");
                    showUninstallTip(context, packageName);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }

    /**
     * Shared by every receiver instance in the process. It starts at 0, so the first tip always
     * passes the cooldown.
     */
    private static long lastTipTime;

    private boolean isTipCooldownOver() {
        // True once at least 60,000 ms have passed since the last tip. For example, a last tip at
        // t=100,000 gives true from t=160,000 on.
        return System.currentTimeMillis() - lastTipTime >= TimeUnit.MINUTES.toMillis(1L);
    }

    @SuppressLint("CheckResult")
    private void showUninstallTip(Context context, String packageName) {

        if (!isTipCooldownOver()) {
            return;
        }
        // The stored name comes first. The package manager lookup is the fallback and throws when
        // the package is no longer installed; the exception is printed and the name stays null.
        String appName = AppPackageStore.getStoredValue(packageName);
        if (appName == null) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                appName = applicationInfo.loadLabel(pm).toString();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // When a name is found, it replaces the package name as the text passed to the tip screen.
        if (appName != null) {
            packageName = appName;
        }

        // 模拟剩余空间
        Random random = new Random();
        // rint is 0..9. A value of 9 gives a random 1 to 11 MiB, 6..8 gives 4096, 8192 or 12288
        // bytes, and 0..5 keeps 4096. Example: rint 9 and nextInt(11) returning 4 give 5 ×
        // 1,048,576 = 5,242,880.
        int rint = random.nextInt(10);
        long freeSize = 4096L;
        if (rint >= 9) {
            // 10%几率在1MB到11MB之间
            freeSize = (1 + random.nextInt(11)) * 1048576;
        } else if (rint >= 6) {
            freeSize = (1 + random.nextInt(3)) * 4096;
        }

        UninstallAppTipActivity.start(context, packageName, null, freeSize);
        // Recorded only after the screen starts, so an exception in start leaves the cooldown
        // unchanged.
        lastTipTime = System.currentTimeMillis();
    }

    public static IntentFilter createIntentFilter() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts use package: data URIs; without this scheme the filter would not
        // match them.
        filter.addDataScheme("package");
        return filter;
    }

}
