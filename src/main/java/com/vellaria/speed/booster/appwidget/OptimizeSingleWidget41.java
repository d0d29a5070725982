/*
 * Builds the 4x1 single-tool widget: it inflates its own layout and fills only the memory booster
 * slot through the base class's bindBoost.
 */
package com.vellaria.speed.booster.appwidget;

import android.content.Context;
import android.widget.RemoteViews;

import com.vellaria.anticleaner.R;

/**
 * 4x1 widget with the phone booster only.
 */
public class OptimizeSingleWidget41 extends OptimizeWidgetProvider {

    @Override
    protected RemoteViews createViews(Context context) {
        // A new RemoteViews is built on each call, so onUpdate and redraw both push the full
        // current state.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_optimize_single_4x1);
        bindBoost(context, views);
        return views;
    }
}
