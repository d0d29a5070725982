/*
 * Paints each frame of text twice. onDraw first draws the layout with the view's own paint
 * switched to a translucent black stroke. It then restores the fill style, width and color and
 * lets the superclass draw the normal glyphs on top of the outline.
 */
package com.vellaria.speed.booster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A text view whose glyphs get an outline drawn under the fill, so big numbers stay readable on
 * any background.
 */
public class StrokeTextView extends CustomTextView {

    private static final int STROKE_COLOR = Color.argb(0x66, 0, 0, 0);
    private static final float STROKE_WIDTH_DP = 2f;

    private float strokeWidth;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 2 dp in pixels, e.g. 6 px at density 3.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, STROKE_WIDTH_DP,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null) {
            TextPaint paint = getPaint();
            int fillColor = paint.getColor();
            Paint.Style fillStyle = paint.getStyle();
            // Saved so the shared TextPaint goes back to its fill settings before the superclass
            // draws with it.
            float fillStrokeWidth = paint.getStrokeWidth();

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(STROKE_COLOR);
            canvas.save();
            // Shift to where the text area starts, net of scrolling, so the outline lies under the
            // glyphs.
            canvas.translate(getTotalPaddingLeft() - getScrollX(), getTotalPaddingTop() - getScrollY());
            layout.draw(canvas);
            canvas.restore();

            paint.setStyle(fillStyle);
            paint.setStrokeWidth(fillStrokeWidth);
            paint.setColor(fillColor);
        }
        super.onDraw(canvas);
    }
}
