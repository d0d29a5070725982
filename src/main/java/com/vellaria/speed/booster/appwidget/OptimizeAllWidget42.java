package com.vellaria.speed.booster.appwidget;

import android.content.Context;
import android.widget.RemoteViews;

import com.vellaria.anticleaner.R;

/**
 * 4x2 widget with the boost, cooler, cleaner and battery tools.
 */
public class OptimizeAllWidget42 extends OptimizeWidgetProvider {

    @Override
    protected RemoteViews createViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_optimize_all_4x2);
        bindAllTools(context, views);
        return views;
    }
}
