/*
 * Builds the device state the security tests need and drives screens by their text. install
 * registers user apps in the package manager shadow with real APK files of a chosen size, threats
 * writes the list the scan reads, and home, follow and run bring up screens and let their work
 * finish. screen, texts and tapText lay the window out 480 by 4000 pixels, so list rows exist,
 * before reading or clicking views found by what they show.
 */
package com.vellaria.speed.booster.security;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.ui.main.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Made input for the virus scan and app manager tests: granted access, user apps with APK files. */
final class VirusDevice {

    private VirusDevice() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Installs a user app whose APK file holds the given number of bytes. */
    static PackageInfo install(String pkg, String label, int apkBytes, String version, long updated) throws Exception {
        // The APK lives in the cache dir as <package>.apk; tests delete this file to make a backup
        // fail.
        File apk = new File(context().getCacheDir(), pkg + ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            // File length is exactly apkBytes, zero-filled, with the package name's bytes at the
            // start, cut short when apkBytes is smaller: "com.example.lost" is 16 bytes, so a
            // 10-byte file holds only its first 10.
            byte[] bytes = new byte[apkBytes];
            byte[] name = pkg.getBytes();
            System.arraycopy(name, 0, bytes, 0, Math.min(name.length, bytes.length));
            out.write(bytes);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = version;
        // Both times take the same value, so whichever one a date order reads gives the same
        // result.
        info.firstInstallTime = updated;
        info.lastUpdateTime = updated;
        // A fresh ApplicationInfo has flags 0, so FLAG_SYSTEM is unset and the app counts as a
        // user app; the label is a non-localized string, so no resources are needed.
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context().getPackageManager()).installPackage(info);
        return info;
    }

    /**
     * Defaults: a 100-byte APK, version 1.0, install and update time 0.
     */
    static PackageInfo install(String pkg, String label) throws Exception {
        return install(pkg, label, 100, "1.0", 0);
    }

    /** The threat list the cloud-scan client reads (manifest meta-data cloudscan.threat_list). */
    static void threats(String... lines) throws Exception {
        // Each call replaces the whole file; lines are joined with newlines plus a final newline,
        // so threats() leaves a file holding only a newline. The tests write lines as package,
        // tab, score and an optional tab and name.
        try (FileOutputStream out = new FileOutputStream(new File(context().getFilesDir(), "threat_list.txt"))) {
            out.write((String.join("\n", lines) + "\n").getBytes("UTF-8"));
        }
    }

    /** The launcher activity, through the privacy splash to home, with its controller kept. */
    static ActivityController<HomeActivity> home() {
        AppLaunch.prepareDevice();
        Context context = context();
        // The launch intent carries the launcher action and category, so HomeActivity starts as it
        // would from the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, launch).setup();
        // One second of looper time runs the start-up work before the privacy prompt is accepted.
        AppLaunch.idle(Duration.ofSeconds(1));
        AppLaunch.acceptPrivacy(controller.get());
        return controller;
    }

    /** Starts the activity a screen asked for. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Takes the oldest intent the screen started; none, or one for another class, fails the
        // test with the intent shown. The new activity is built from that intent so its extras
        // arrive.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", started " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Runs the main looper and lets background threads work, for about the given seconds. */
    static void run(double seconds) throws InterruptedException {
        // seconds * 10 steps, each 100 ms of looper time and 5 ms of real sleep: run(8) gives 80
        // steps, 8 s of looper time and at least 0.4 s of real time; run(0.5) gives 5 steps.
        for (int i = 0; i < seconds * 10; i++) {
            AppLaunch.idle(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    /** What the activity's window shows, laid out on a tall screen so that every list row is made. */
    static List<String> screen(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact measure specs force the decor view to 480 by 4000 whatever the window size,
        // leaving room for many list rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        return texts(root);
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown also looks at the ancestors, so anything inside a hidden group is skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are dropped; buttons are TextViews and are included. Order is depth first in
        // child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The view showing the text; its nearest clickable ancestor is clicked. */
    static void tapText(View root, String text) {
        // Layout runs first so rows added since the last pass can be found.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(root));
        }
        // Climbs from the matched text to the nearest view with a click listener, such as a list
        // row around its title.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // 300 ms of looper time lets what the click posts run.
        AppLaunch.idle(Duration.ofMillis(300));
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // Exact whole-text match; the first match depth first wins, so when a text appears twice
        // the earlier view in the tree is tapped.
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
}
