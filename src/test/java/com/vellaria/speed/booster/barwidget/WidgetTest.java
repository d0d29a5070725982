/*
 * Drives the app's home-screen widgets under Robolectric and reads back what they show. Each test
 * sets device figures first: memory through NotificationBarTest.memory, storage through
 * ShadowStatFs, and battery through a sticky broadcast. WidgetHelper or the widget worker then
 * turns those figures into percentages, and the test reads the views that the shadow
 * AppWidgetManager inflates. WidgetHelper keeps two static figures that outlive a test, so they
 * are zeroed by reflection before each one. The preview test goes from home to
 * WidgetPreviewActivity and checks that a tapped row pins its widget only when the launcher shadow
 * reports pinning support.
 */
package com.vellaria.speed.booster.barwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.appwidget.OptimizeAllWidget22;
import com.vellaria.speed.booster.appwidget.OptimizeAllWidget42;
import com.vellaria.speed.booster.appwidget.OptimizeSingleWidget22;
import com.vellaria.speed.booster.appwidget.OptimizeSingleWidget41;
import com.vellaria.speed.booster.appwidget.WidgetHelper;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.settings.TempType;
import com.vellaria.speed.booster.ui.appwidget.WidgetPreviewActivity;
import com.vellaria.speed.booster.ui.clean.CleanActivity;
import com.vellaria.speed.booster.worker.WidgetWorkerHelper;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The home-screen widgets and the widget preview. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    /**
     * Robolectric's application for the current test; widget ids and started activities are all
     * read through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** WidgetHelper's figures are process-wide: clear what an earlier test in this JVM left (cooling, throttle). */
    @Before
    public void clearWidgetFigures() throws Exception {
        for (String name : new String[] {"tempAttenuationPercent", "lastAllUpdateTime"}) {
            Field field = WidgetHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            // Field.set unboxes the value for a primitive field, so the box must match the field's
            // type: a Float for the float cooling figure and a Long for the other. A leftover
            // cooling percentage would shift the temperature the widget shows.
            field.set(null, field.getType() == float.class ? (Object) 0f : (Object) 0L);
        }
    }

    @Test
    public void placedWidgetShowsMemoryAndWorkerUpdatesIt() throws Exception {
        // Total and available memory in bytes (4000 MB and 1000 MB); the 75 % asserted below is
        // (4000 − 1000) / 4000.
        NotificationBarTest.memory(4000L << 20, 1000L << 20);
        AppLaunch.launchAndAccept();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget binds a new id to the provider and inflates the layout, so the view already
        // holds what the provider drew at placement.
        int id = widgets.createWidget(OptimizeAllWidget42.class, R.layout.widget_optimize_all_4x2);
        assertEquals("75%", text(widgets.getViewFor(id), R.id.tv_widget_boost));

        // Half the memory is now free, so the same widget should go from 75 % to 50 % once the
        // worker redraws it.
        NotificationBarTest.memory(4000L << 20, 2000L << 20);
        // what a tool calls when it finishes; WorkManager runs here on this thread, for this app
        Configuration direct = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // setDelegate makes WorkManager.getInstance return this instance, whose executors run each
        // job inline, so the refresh ends before its state is queried.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, direct, new WorkManagerTaskExecutor(direct.getTaskExecutor()), true));
        try {
            // The query below expects the refresh under the unique name widget_update_now; get(0)
            // throws if nothing was enqueued under that name.
            WidgetWorkerHelper.refreshWidgets(app);
            // Lets main-looper messages posted during the refresh run before the views are read.
            AppLaunch.idle(Duration.ofMillis(100));
            List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("widget_update_now").get();
            assertEquals(WorkInfo.State.SUCCEEDED, work.get(0).getState());
        } finally {
            // Clearing the delegate keeps later tests from reaching this inline WorkManager.
            WorkManagerImpl.setDelegate(null);
        }
        // Read from the same id, so this checks that the worker's update reached the widget
        // already placed.
        assertEquals("50%", text(widgets.getViewFor(id), R.id.tv_widget_boost));

        // The click fires the widget's pending intent; Robolectric records the activity start
        // instead of launching it.
        widgets.getViewFor(id).findViewById(R.id.ly_widget_clean).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CleanActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ACTION_FROM_WIDGET", opened.getAction());
    }

    @Test
    public void widgetValuesFollowTheDevice() {
        NotificationBarTest.memory(4000L << 20, 1000L << 20);
        // 50 GB of storage, 18 GB free: 32 GB used of a 64 GB class device
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 13107200, 4718592, 4718592);
        // Level 45 on a scale of 50 is the 90 % asserted below; the temperature is in tenths of a
        // degree, so 400 means 40.0 °C.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 400));
        // Set before the update so the cooler text has a known unit; the parse below expects it to
        // end in °C.
        AppSettings.setTempType(app, TempType.MODE_ZERO);
        // Figures are computed here, before any widget exists, so the widget created next draws
        // from them.
        WidgetHelper.updateWidgetData(app);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        View all = widgets.getViewFor(widgets.createWidget(OptimizeAllWidget22.class, R.layout.widget_optimize_all_2x2));
        assertEquals("75%", text(all, R.id.tv_widget_boost));
        // 50 % matches 32 GB used of the 64 GB storage class asserted just below.
        assertEquals("50%", text(all, R.id.tv_widget_clean));
        assertEquals("90%", text(all, R.id.tv_widget_battery));
        float temp = Float.parseFloat(text(all, R.id.tv_widget_cooler).replace("°C", ""));
        // A band of ±0.4 around 40.0 °C rather than exact equality, since the shown text may be
        // rounded.
        assertTrue(temp >= 39.6f && temp <= 40.4f);
        assertEquals(32f, WidgetHelper.getUsedStorageSize(), 0.01f);
        // The total is the class the 50 GiB volume falls into, not the raw size.
        assertEquals(64, WidgetHelper.getTotalStorageSize());

        // just boosted and cooled: used memory shows 10 % lower, the temperature 2 % lower per refresh
        AppPrefs.recordItemOptimized("phone_booster");
        // After both records the memory figure is cut by 10 %: 75 × 0.9 = 67.5, shown as 67 %.
        AppPrefs.recordItemOptimized("cpu_cooler");
        WidgetHelper.updateWidgetData(app);
        Class<?>[] singles = {OptimizeSingleWidget41.class, OptimizeSingleWidget22.class};
        int[] layouts = {R.layout.widget_optimize_single_4x1, R.layout.widget_optimize_single_2x2};
        for (int i = 0; i < singles.length; i++) {
            // asSubclass turns the plain Class into the AppWidgetProvider type that createWidget
            // requires.
            View single = widgets.getViewFor(widgets.createWidget(singles[i].asSubclass(AppWidgetProvider.class), layouts[i]));
            assertEquals("67%", text(single, R.id.tv_widget_boost));
        }
        // The 2x2 view from before the records is read again: 40.0 × 0.98 = 39.2 °C, and the
        // asserted band is 39.2 ± 0.4.
        temp = Float.parseFloat(text(all, R.id.tv_widget_cooler).replace("°C", ""));
        assertTrue(temp >= 38.8f && temp <= 39.6f);
    }

    @Test
    public void previewPinsTheTappedWidget() throws Exception {
        Activity home = AppLaunch.launchAndAccept();
        home.findViewById(R.id.btn_appwidget).performClick();
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetPreviewActivity.class.getName(), preview.getComponent().getClassName());
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Set before the activity is built, so the screen sees a launcher that supports pin
        // requests.
        widgets.setRequestPinAppWidgetSupported(true);
        Activity screen = Robolectric.buildActivity(WidgetPreviewActivity.class, preview).setup().get();
        AppLaunch.idle(Duration.ofMillis(100));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Robolectric runs no layout pass, so the list is measured and laid out by hand at 480 ×
        // 2000 px; without this the RecyclerView creates no rows and the child count stays 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        assertEquals(4, list.getChildCount());

        // Row 1 is expected to pin OptimizeAllWidget22; the shadow places it at once and the
        // screen confirms with a toast.
        list.getChildAt(1).performClick();
        AppLaunch.idle(Duration.ofMillis(100));
        assertEquals(1, placed(OptimizeAllWidget22.class));
        assertEquals("Successfully!", ShadowToast.getTextOfLatestToast());

        // a launcher that cannot pin gets no request
        widgets.setRequestPinAppWidgetSupported(false);
        // Row 2 would pin OptimizeSingleWidget41, but with support switched off no id for it may
        // exist.
        list.getChildAt(2).performClick();
        AppLaunch.idle(Duration.ofMillis(100));
        assertEquals(0, placed(OptimizeSingleWidget41.class));
    }

    /**
     * Counts the widget ids bound to the provider's component; 0 when none is placed.
     */
    private int placed(Class<?> provider) {
        return AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, provider)).length;
    }

    /**
     * Casts without a check: the id must name a TextView inside the widget view.
     */
    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }
}
