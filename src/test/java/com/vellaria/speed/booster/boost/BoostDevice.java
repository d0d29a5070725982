/*
 * Static helpers the booster tests share to fake a device and to act as a user. Device state goes
 * into Robolectric shadows: installed packages, the app-op mode for usage stats, the running
 * process list, and a sticky battery broadcast. Memory per pid goes into
 * BoostShadowActivityManager.privateDirtyKb, which process fills as it creates each process. User
 * actions find a view by its exact text and click the nearest clickable ancestor. runUntil is the
 * one clock loop: it advances time in 50 ms frames, gives background threads a few real
 * milliseconds and plays view animations by hand; run and nextStarted are built on it.
 */
package com.vellaria.speed.booster.boost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.vellaria.speed.booster.AppLaunch;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Made device state for the boosters (running processes, memory, battery) and a user's taps and waits. */
final class BoostDevice {

    /**
     * Labels are taken from the last dot-separated part, so the screens show these apps as alpha
     * and beta.
     */
    static final String ALPHA = "com.example.alpha";
    static final String BETA = "com.example.beta";

    /**
     * Static, so pids keep rising across tests in the JVM; each process gets a pid not used
     * earlier in the run, which keeps the memory map entries apart.
     */
    private static int nextPid = 100;

    private BoostDevice() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * MODE_IGNORED stands for no usage access; the mode is set only for this app's uid and
     * package.
     */
    static void grantUsageAccess(boolean granted) {
        shadowOf((AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app().getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    static void install(String pkg, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        // The label is the text after the last dot, so com.example.alpha becomes alpha; a name
        // without a dot keeps all of it, since lastIndexOf gives −1.
        info.applicationInfo.nonLocalizedLabel = pkg.substring(pkg.lastIndexOf('.') + 1);
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** One process per (name, memory in kB); the package is the name up to ':'. */
    static ActivityManager.RunningAppProcessInfo process(String name, int privateDirtyKb) {
        int pid = nextPid++;
        // Memory is stored against the pid, not the name, so two processes of one package keep
        // separate figures.
        BoostShadowActivityManager.privateDirtyKb.put(pid, privateDirtyKb);
        // com.example.alpha:remote gives the package com.example.alpha; a name without ':' is its
        // own package.
        String pkg = name.split(":")[0];
        return new ActivityManager.RunningAppProcessInfo(name, pid, new String[]{pkg});
    }

    static void running(ActivityManager.RunningAppProcessInfo... processes) {
        List<ActivityManager.RunningAppProcessInfo> list = new ArrayList<>();
        for (ActivityManager.RunningAppProcessInfo p : processes) {
            list.add(p);
        }
        // Replaces the whole process list, so processes not passed here are no longer running.
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(list);
    }

    static void battery(int level, int tenthsCelsius) {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, level);
        // A scale of 100 makes the level the percentage directly.
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsCelsius);
        // The broadcast is sticky, so a later call replaces this value; a test overrides
        // standard()'s 42.0 °C by calling battery again.
        app().sendStickyBroadcast(battery);
    }

    /** Usage access, two installed apps (alpha with two processes) and a battery at 45 % and 42.0 °C. */
    static void standard() {
        // killed is static in the shadow, so kills recorded by an earlier test are cleared first.
        BoostShadowActivityManager.killed.clear();
        grantUsageAccess(true);
        install(ALPHA, 0);
        install(BETA, 0);
        // alpha holds 1000 + 2000 = 3000 kB over two processes and beta holds 5000 kB in one.
        running(process(ALPHA, 1000), process(ALPHA + ":remote", 2000), process(BETA, 5000));
        battery(45, 420);
    }

    /** From the launcher to home, then a tap on the home item with this label; returns home. */
    static Activity tapHomeItem(String label) throws Exception {
        Activity home = AppLaunch.launchAndAccept();
        // Drains the activities started during launch, so the next lookup sees only what the tap
        // starts.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // started by the splash/home, not by the tap
        }
        tap(home, label);
        return home;
    }

    static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // Climbs from the matched text to its first clickable ancestor, as a tap on a row's label
        // lands on the row.
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        if (view == null) {
            // Lists the texts on screen, which tells a wrong label apart from a screen that is not
            // showing yet.
            throw new AssertionError("nothing to tap with text " + text + " in " + texts(activity));
        }
        view.performClick();
    }

    static View find(View view, String text) {
        // contentEquals compares characters, so a styled text matches a plain string; the search
        // is depth-first and returns the first match in child order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view and its whole subtree are skipped; the list is in depth-first order, which
        // the tests rely on when they compare row positions by index.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Creates, starts and resumes the activity the app started last with the given class. */
    static Activity open(Class<? extends Activity> type) {
        // No activity is shown while waiting, so no animations are played.
        Intent intent = nextStarted(null, type, 5000);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the clock (and the background threads) until the app starts an activity of this class. */
    static Intent nextStarted(Activity shown, Class<? extends Activity> type, long maxMillis) {
        // A one-element array lets the lambda record the intent it finds.
        Intent[] found = new Intent[1];
        runUntil(shown, () -> {
            Intent next;
            // Every queued start is consumed; only the last one of the wanted class is kept and
            // the others are dropped.
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        }, maxMillis);
        if (found[0] == null) {
            throw new AssertionError("not started: " + type.getSimpleName());
        }
        return found[0];
    }

    static void run(Activity shown, long millis) {
        // A condition that never holds runs the whole span: 500 ms is 11 frames, at t = 0 through
        // 500.
        runUntil(shown, () -> false, millis);
    }

    /**
     * Moves the clock in 50 ms frames, lets background threads work and plays the view animations of the shown
     * activity (Robolectric draws no frames, so view animations would never end).
     */
    static void runUntil(Activity shown, BooleanSupplier done, long maxMillis) {
        // The condition is checked before each frame, so a condition that already holds advances
        // nothing.
        for (long t = 0; t <= maxMillis && !done.getAsBoolean(); t += 50) {
            AppLaunch.idle(Duration.ofMillis(50));
            try {
                // A short real sleep lets background threads finish work that the looper-driven
                // clock does not advance.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it.
                Thread.currentThread().interrupt();
            }
            if (shown != null) {
                playAnimations(shown.getWindow().getDecorView());
            }
        }
    }

    private static void playAnimations(View view) {
        Animation animation = view.getAnimation();
        // getTransformation steps the animation to the current animation time and calls its
        // listeners; false means it has ended, so the view drops it, and its end listener has
        // already run.
        if (animation != null && !animation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation())) {
            view.clearAnimation();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                playAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
