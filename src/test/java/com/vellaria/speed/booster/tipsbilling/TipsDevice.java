/*
 * Builds the device state that the tip tests react to: a process list with another app in front,
 * packages added to the shadow package manager, and package broadcasts sent through the
 * application. Each broadcast is followed by a 100 ms idle, so receivers have run before the test
 * looks. started and startedOf drain the intents recorded on the application, so each call
 * consumes what it reads. Tests call started first to clear earlier starts.
 */
package com.vellaria.speed.booster.tipsbilling;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.vellaria.speed.booster.AppLaunch;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Made input for the tip tests: the app in the background, packages coming and going. */
final class TipsDevice {

    private TipsDevice() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The user left the app: another process is in front, this one is cached. */
    static void appInBackground() {
        // The launcher entry is marked foreground, and this app's entry, with its real pid, is
        // marked cached, so a check on this process's importance finds it in the background.
        ActivityManager.RunningAppProcessInfo launcher = new ActivityManager.RunningAppProcessInfo(
                "com.example.launcher", 2000, new String[]{"com.example.launcher"});
        launcher.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        ActivityManager.RunningAppProcessInfo self = new ActivityManager.RunningAppProcessInfo(
                app().getPackageName(), android.os.Process.myPid(), new String[]{app().getPackageName()});
        self.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        List<ActivityManager.RunningAppProcessInfo> list = new ArrayList<>();
        // This app's entry goes first, then the launcher; setProcesses replaces any list set
        // before.
        list.add(self);
        list.add(launcher);
        shadowOf(app().getSystemService(ActivityManager.class)).setProcesses(list);
    }

    static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel supplies the name the install tip shows, for example Notes.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app().getPackageManager()).installPackage(info);
        // Installing into the package manager sends nothing by itself; this non-replacing added
        // broadcast is what makes it look like a fresh install.
        broadcast(Intent.ACTION_PACKAGE_ADDED, packageName, false);
    }

    static void broadcast(String action, String packageName, boolean replacing) {
        // The package travels as a package: URI, for example package:com.example.a; replacing
        // marks the two halves of an update.
        Intent intent = new Intent(action, Uri.parse("package:" + packageName));
        intent.putExtra(Intent.EXTRA_REPLACING, replacing);
        app().sendBroadcast(intent);
        AppLaunch.idle(Duration.ofMillis(100));
    }

    /** The activities started from the app context since the last call, by class name. */
    static List<Intent> started() {
        List<Intent> intents = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            intents.add(next);
        }
        return intents;
    }

    /**
     * Drains every started intent, even those after the match, and returns the first one with that
     * class name, or null.
     */
    static Intent startedOf(Class<?> cls) {
        for (Intent intent : started()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return intent;
            }
        }
        return null;
    }
}
