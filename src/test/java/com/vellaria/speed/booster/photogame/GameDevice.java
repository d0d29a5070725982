/*
 * Fakes installed apps in Robolectric's package manager for the game-box tests and waits for
 * asynchronous list loading. Each install registers the package plus a launcher activity named by
 * appending ".MainActivity". launcherOf rebuilds the same component, so tests can compare it with
 * what the booster starts.
 */
package com.vellaria.speed.booster.photogame;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.vellaria.speed.booster.AppLaunch;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Made packages for the game-box tests. */
final class GameDevice {

    private GameDevice() {
    }

    /** Installs a non-system app with a launcher activity; flags and meta-data as given. */
    static void install(String packageName, String label, int flags, Bundle metaData) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.name = label;
        // The label goes into both name and nonLocalizedLabel, so a loaded label is the given text
        // without any resource lookup.
        app.nonLocalizedLabel = label;
        app.flags = flags;
        app.metaData = metaData;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);

        // Adds a MAIN/LAUNCHER resolve entry for the package, giving it a launchable activity
        // alongside the installed package record.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = packageName;
        resolve.activityInfo.name = packageName + ".MainActivity";
        resolve.activityInfo.applicationInfo = app;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, resolve);
    }

    static ComponentName launcherOf(String packageName) {
        return new ComponentName(packageName, packageName + ".MainActivity");
    }

    /** Runs the main looper until the condition holds, giving background loaders time to finish. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 100 rounds, each sleeping 20 ms of real time and then idling via
        // AppLaunch.idle. It returns without error if the condition never holds, leaving the
        // caller's assertions to fail.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            AppLaunch.idle(Duration.ofMillis(50));
        }
    }
}
