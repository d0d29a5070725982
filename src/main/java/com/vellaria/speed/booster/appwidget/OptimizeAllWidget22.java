package com.vellaria.speed.booster.appwidget;

import android.content.Context;
import android.widget.RemoteViews;

import com.vellaria.anticleaner.R;

/**
 * 2x2 widget with the boost, cooler, cleaner and battery tools.
 */
public class OptimizeAllWidget22 extends OptimizeWidgetProvider {

    @Override
    protected RemoteViews createViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_optimize_all_2x2);
        bindAllTools(context, views);
        return views;
    }
}
