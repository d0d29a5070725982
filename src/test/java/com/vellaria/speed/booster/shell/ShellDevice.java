/*
 * Gives the shell tests made device state and ways to read and drive the home screen. Memory
 * figures go into the shadow ActivityManager, and time moves in fixed slices through
 * AppLaunch.idle, with frames also drawing the decor view on each slice. The view look-ups walk
 * the tree depth-first and return the first match. tap builds on find, and started drains the
 * shadow activity's queue of started intents. fragment searches the support fragment manager and
 * every child manager below it.
 */
package com.vellaria.speed.booster.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.vellaria.speed.booster.AppLaunch;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Made device state and screen look-ups for the shell tests. */
final class ShellDevice {

    private ShellDevice() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Both values are bytes written into the MemoryInfo that the shadow ActivityManager hands out;
     * ShellBadgeTest passes 4L << 30 total and 1L << 30 available.
     */
    static void memory(long total, long available) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = total;
        info.availMem = available;
        shadowOf(context().getSystemService(ActivityManager.class)).setMemoryInfo(info);
    }

    /** Lets the main looper and the background threads of the home screen work for about the given time. */
    static void run(int millis) throws InterruptedException {
        // millis / 100 is integer division, so run(1500) makes 15 slices and anything under 100 ms
        // makes none; the 5 ms real sleep after each slice gives threads outside the looper
        // wall-clock time, about 75 ms for run(1500).
        for (int i = 0; i < millis / 100; i++) {
            AppLaunch.idle(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    /** Runs the main looper and draws the window every 50 ms, as the screen would (view animations move on draws). */
    static void frames(Activity activity, int millis) {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size, so the window must already be laid out; a zero
        // width or height makes Bitmap.createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // frames(activity, 1000) gives 20 steps, each drawing before it idles, so every 50 ms step
        // starts from a fresh frame.
        for (int i = 0; i < millis / 50; i++) {
            root.draw(canvas);
            AppLaunch.idle(Duration.ofMillis(50));
        }
    }

    /** Taps the clickable view that shows the given text. */
    static void tap(View root, String text) {
        View view = find(root, text);
        // The text must be shown and sit inside a view with a click listener: the climb stops at
        // the nearest such view, which may be the text view itself.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // The 500 ms idle lets whatever the click posts, such as a started activity or a dialog,
        // happen before the caller looks.
        AppLaunch.idle(Duration.ofMillis(500));
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The activities started since the last call, newest first, each as its class name or else its action. */
    static List<String> started(Activity activity) {
        List<String> names = new ArrayList<>();
        // Each getNextStartedActivity call removes the intent it returns, so the loop ends on null
        // with the queue empty.
        for (Intent intent = nextStarted(activity); intent != null; intent = nextStarted(activity)) {
            names.add(intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction());
        }
        return names;
    }

    /**
     * Collects in pre-order, parents before children, skipping views that are not shown, including
     * those under a hidden parent; equal texts appear once per view, which ShellBadgeTest uses
     * through indexOf and lastIndexOf.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * The given view itself is checked first; otherwise the first match in depth-first order wins,
     * and null means none.
     */
    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View find(View view, String text) {
        // contentEquals compares characters, so styled text matches its plain string; only an
        // exact, whole-text match on a shown view counts.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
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

    /** The fragment of the given type, searched through every fragment manager of the activity. */
    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // The cast needs a FragmentActivity; a plain Activity throws ClassCastException here.
        return fragment(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    /**
     * Only fragments the manager currently holds are seen, so a dismissed dialog gives null, which
     * the exit tests rely on.
     */
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T inner = fragment(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
