package com.vellaria.speed.booster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.vellaria.anticleaner.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

/** Starts the app the way a user does: from the manifest's launcher entry, then through the privacy splash. */
public final class AppLaunch {

    private AppLaunch() {
    }

    /** Host setup Robolectric lacks: an external storage volume, and frames that come only as the clock moves. */
    public static void prepareDevice() {
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        ShadowChoreographer.setPaused(true);
    }

    /** Usage access and all-files access (two app ops), as the settings screens would grant them. */
    public static void grant(boolean usage, boolean allFiles) {
        Context context = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(),
                usage ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                context.getPackageName(), allFiles ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    /** Launches the launcher activity and runs the main looper for the given time. */
    public static Activity launch(Duration run) throws Exception {
        prepareDevice();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        idle(run);
        return activity;
    }

    /** First run: launches, ticks the privacy box and taps Start, so that the home screen shows. */
    public static Activity launchAndAccept() throws Exception {
        Activity activity = launch(Duration.ofSeconds(1));
        acceptPrivacy(activity);
        return activity;
    }

    public static void acceptPrivacy(Activity activity) {
        View splash = activity.findViewById(R.id.splash_container);
        CheckBox box = findCheckBox(splash);
        box.setChecked(true);
        activity.findViewById(R.id.btn_start).performClick();
        idle(Duration.ofSeconds(2));
    }

    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    static CheckBox findCheckBox(View view) {
        if (view instanceof CheckBox) {
            return (CheckBox) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox found = findCheckBox(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
