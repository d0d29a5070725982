/*
 * Draws a white dashed circle and keeps it turning by redrawing itself. Each onDraw paints the
 * ring at the current angle, then advances the angle and asks for the next animation frame. The
 * angle advances only while the view is visible and attached, so the loop stops by itself once
 * either is no longer true.
 */
package com.vellaria.speed.booster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A dashed ring that turns while the view is shown (the cleaning spinner).
 */
public class DashSpinner extends View {

    /**
     * A full turn takes 90 frames.
     */
    private static final float DEGREES_PER_FRAME = 4f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float angle;

    public DashSpinner(Context context) {
        this(context, null);
    }

    public DashSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, getResources().getDisplayMetrics());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * dp);
        paint.setColor(0xFFFFFFFF);
        // Dashes 8 dp long with 6 dp gaps, scaled by the density held in dp.
        paint.setPathEffect(new DashPathEffect(new float[]{8 * dp, 6 * dp}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Inset by one stroke width so the ring stays inside the view, e.g. a 100x80 px view at
        // density 2 gives 40 - 6 = 34 px.
        float radius = Math.min(cx, cy) - paint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        canvas.save();
        canvas.rotate(angle, cx, cy);
        canvas.drawCircle(cx, cy, radius, paint);
        canvas.restore();
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            // The modulo keeps the angle below 360, e.g. 358 + 4 becomes 2.
            angle = (angle + DEGREES_PER_FRAME) % 360f;
            postInvalidateOnAnimation();
        }
    }
}
