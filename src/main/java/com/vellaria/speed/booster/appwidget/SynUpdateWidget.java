package com.vellaria.speed.booster.appwidget;

import android.content.Context;

/**
 * Redraws every placed home-screen widget of the app with the figures WidgetHelper holds.
 */
public class SynUpdateWidget {

    public static void redrawAllWidgets(Context context) {
        new OptimizeAllWidget42().redraw(context);
        new OptimizeAllWidget22().redraw(context);
        new OptimizeSingleWidget41().redraw(context);
        new OptimizeSingleWidget22().redraw(context);
    }
}
