package com.vellaria.speed.booster.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.settings.TempType;
import com.vellaria.speed.booster.ui.battery.BatteryAnalyzeActivity;
import com.vellaria.speed.booster.ui.clean.CleanActivity;
import com.vellaria.speed.booster.ui.cpu.CpuOptizedActivity;
import com.vellaria.speed.booster.ui.memory.CleanMemoryActivity;

import java.util.Locale;

/**
 * Base of the four home-screen widgets. Each widget draws its layout from WidgetHelper's figures;
 * a tool icon is red when that tool has not run in the last two hours (battery: below 30 %), as
 * in the notification bar.
 */
public abstract class OptimizeWidgetProvider extends AppWidgetProvider {

    /**
     * Builds the widget's views from the current figures.
     */
    protected abstract RemoteViews createViews(Context context);

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetHelper.updateWidgetDataThrottle(context);
        appWidgetManager.updateAppWidget(appWidgetIds, createViews(context));
    }

    /**
     * Updates every placed instance of this widget; does nothing when none is placed.
     */
    void redraw(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, getClass()));
        if (ids != null && ids.length > 0) {
            manager.updateAppWidget(ids, createViews(context));
        }
    }

    /**
     * Memory ring and percent; a tap opens the phone booster.
     */
    protected static void bindBoost(Context context, RemoteViews views) {
        int percent = WidgetHelper.getMemoryUsagePercent();
        views.setImageViewBitmap(R.id.img_widget_boost, WidgetHelper.createCircleProgressBitmap(context,
                R.drawable.ic_widget_boost, percent, !AppPrefs.isItemOptimizedWithinTwoHours("phone_booster")));
        views.setTextViewText(R.id.tv_widget_boost, percent + "%");
        views.setOnClickPendingIntent(R.id.ly_widget_boost, openTool(context, CleanMemoryActivity.class, 1));
    }

    /**
     * Boost, CPU cooler, junk cleaner and battery, each with its figure.
     */
    protected static void bindAllTools(Context context, RemoteViews views) {
        bindBoost(context, views);

        float temp = WidgetHelper.getCpuTemp();
        views.setImageViewBitmap(R.id.img_widget_cooler, WidgetHelper.createCircleProgressBitmap(context,
                R.drawable.ic_widget_cooler, WidgetHelper.getCpuUsagePercent(), !AppPrefs.isItemOptimizedWithinTwoHours("cpu_cooler")));
        if (AppSettings.getTempType(context) == TempType.MODE_ZERO) {
            views.setTextViewText(R.id.tv_widget_cooler, String.format(Locale.US, "%.1f°C", temp));
        } else {
            views.setTextViewText(R.id.tv_widget_cooler, String.format(Locale.US, "%.1f°F", temp * 1.8f + 32));
        }
        views.setOnClickPendingIntent(R.id.ly_widget_cooler, openTool(context, CpuOptizedActivity.class, 2));

        int storage = WidgetHelper.getStorageUsagePercent();
        views.setImageViewBitmap(R.id.img_widget_clean, WidgetHelper.createCircleProgressBitmap(context,
                R.drawable.ic_widget_clean, storage, !AppPrefs.isItemOptimizedWithinTwoHours("junk_files")));
        views.setTextViewText(R.id.tv_widget_clean, storage + "%");
        views.setOnClickPendingIntent(R.id.ly_widget_clean, openTool(context, CleanActivity.class, 3));

        int battery = WidgetHelper.getBatteryUsagePercent();
        views.setImageViewBitmap(R.id.img_widget_battery, WidgetHelper.createCircleProgressBitmap(context,
                R.drawable.ic_widget_battery, battery, battery < 30));
        views.setTextViewText(R.id.tv_widget_battery, battery + "%");
        views.setOnClickPendingIntent(R.id.ly_widget_battery, openTool(context, BatteryAnalyzeActivity.class, 4));
    }

    private static PendingIntent openTool(Context context, Class<?> activity, int requestCode) {
        Intent intent = new Intent(context, activity);
        // The action tells the tool it was opened from a widget (NeedBackHomeActivity), so back returns home.
        intent.setAction("ACTION_FROM_WIDGET");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
