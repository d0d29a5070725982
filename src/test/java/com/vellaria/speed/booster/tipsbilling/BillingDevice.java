/*
 * Opens the result page shown after a clean and keeps its timed Rx streams in step with the
 * looper. resultPage swaps the computation scheduler for a TestScheduler held in a static field
 * and starts the result activity from home. It then advances the looper and that scheduler
 * together in 100 ms steps and restores the real schedulers before returning. startedOf and find
 * are lookups shared with the tests: the first drains started intents until a class matches, and
 * the second walks a view tree depth first.
 */
package com.vellaria.speed.booster.tipsbilling;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.ui.common.OptimzeResultActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/** The result page after a clean, with its timed streams moved by the looper clock. */
final class BillingDevice {

    /**
     * Replaced on every resultPage call; it only drives the page while the handler installed there
     * is in place.
     */
    private static TestScheduler clock;

    private BillingDevice() {
    }

    /** The result page a junk clean opens from home; its list laid out in full. */
    static Activity resultPage(Activity home) {
        clock = new TestScheduler();
        // Every request for the computation scheduler now gets this clock, so delays inside the
        // page move only when the loop below advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        OptimzeResultActivity.start(home, home.getString(R.string.icon_junk_files), "1.5 MB",
                home.getString(R.string.clean_result_title), 0);
        Intent intent = startedOf(home, OptimzeResultActivity.class);
        Activity page = Robolectric.buildActivity(OptimzeResultActivity.class, intent).setup().get();
        // 40 steps of 100 ms give 4 s on both clocks; each step idles the looper first, so posted
        // work runs before the next scheduled items fire.
        for (int i = 0; i < 40; i++) {
            AppLaunch.idle(Duration.ofMillis(100));
            clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        }
        // later screens (home's blocking reads) run on the real schedulers again
        RxJavaPlugins.reset();
        RecyclerView list = find(page.getWindow().getDecorView(), RecyclerView.class);
        // Measuring and then laying out in a 480 by 4000 box makes the list bind its rows, so
        // cards far down the list can be found by id.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return page;
    }

    static Intent startedOf(Activity from, Class<?> cls) {
        Intent next;
        // Each call consumes the started intents, including the ones it skips; it returns null
        // when none matches.
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                return next;
            }
        }
        return null;
    }

    static <T extends View> T find(View view, Class<T> cls) {
        // Depth first, checking a parent before its children; returns the first match or null.
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
