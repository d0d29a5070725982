/*
 * Draws a horizontal bar of 15 slanted parallelogram segments and animates how many are lit.
 * onSizeChanged derives the segment width and slant from the view size, and onDraw reads them.
 * setProgress turns a 0–100 value into a segment count and replaces any running ValueAnimator with
 * one that walks the count one segment per STEP_DURATION. Each animator step updates progress and
 * invalidates the view, so onDraw repaints with the new count; detaching from the window cancels
 * the animation, which snaps it to its target.
 */
package com.vellaria.speed.booster.ui.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Segmented progress bar of slanted bars; segment width and slant are scaled to the view width.
 */
public class FunctionButtonItemProgressView extends View {

    private static final int COLOR_DARK_BLUE = 0xFF313846;
    private static final int COLOR_ACTIVE = 0xFF00FCFF;
    private static final int COLOR_HIGHLIGHT = 0xFFFF2424;

    private static final int SEGMENT_COUNT = 15;
    private static final int MAX_PROGRESS = 100;
    /**
     * Time per segment step, so an animation from 3 to 8 lit segments lasts 5 × 100 = 500 ms.
     */
    public static final long STEP_DURATION = 100; //ms

    private Paint paint;
    private Path path;

    /**
     * Segment width at the bottom edge; segments repeat every 2 × unit, leaving a gap of one unit
     * between them.
     */
    private float unit;
    private float height;
    /**
     * Horizontal shift of a segment's top edge relative to its bottom edge, which produces the
     * lean.
     */
    private float slant;
    /**
     * Number of lit segments, from 0 to SEGMENT_COUNT, not the 0–100 input.
     */
    private int progress = 0;
    private boolean alert = false;
    private ValueAnimator animator;

    public FunctionButtonItemProgressView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
    }

    public FunctionButtonItemProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public FunctionButtonItemProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Starts only a fresh animator, so calling this twice does not restart one that is already
     * running.
     */
    public void startProgressAnimation(){
        if(animator != null && !animator.isStarted() && !animator.isRunning()){
            animator.start();
        }
    }

    public void cancelProgressAnimation(){
        if(animator != null && animator.isRunning()){
            animator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling runs the cancel listener, so the view is left showing the target segment
        // count rather than a partial one.
        cancelProgressAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Lit segments are drawn first, then every remaining one. Both groups share one path that
        // is reset between them.
        path.reset();

        for (int i = 0; i < SEGMENT_COUNT; i++) {
            path.moveTo(0 + 2 * unit * i, height);
            path.lineTo(unit + 2 * unit * i, height);
            path.lineTo(slant + unit + 2 * unit * i, 0);
            path.lineTo(slant + 2 * unit * i, 0);

            // Once segment progress−1 is added, all segments gathered so far are painted in the
            // active or alert colour and the path is cleared. For example, progress 4 paints
            // segments 0–3 lit and 4–14 dark. With progress 0 this never matches, so all 15 are
            // drawn dark.
            if (i + 1 == progress) {
                paint.setColor(alert ? COLOR_HIGHLIGHT : COLOR_ACTIVE);
                canvas.drawPath(path, paint);
                path.reset();
            }
        }

        paint.setColor(COLOR_DARK_BLUE);
        canvas.drawPath(path, paint);
        path.reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The sizes are chosen so the 15 segments fill the width exactly: the last top-right
        // corner is at slant + unit + 28·unit = (5 + 87)·w/92 = w.
        unit = 3 * w / 92.f;
        height = h;
        slant = 5 * w / 92.f;
    }

    public void setProgress(int progress, boolean alert){
        // Scales 0–100 to 0–15 segments with rounding and clamps the result, so 50 gives 7.5,
        // which rounds to 8, and 150 gives 15.
        int newProgress = Math.max(0, Math.min(SEGMENT_COUNT, Math.round(SEGMENT_COUNT * progress/(float)MAX_PROGRESS)));

        // Cancelling the previous animator runs its cancel listener, which sets progress to that
        // animator's target. The new animation therefore starts from the old target, not from a
        // mid-animation value.
        cancelProgressAnimation();
        animator = ValueAnimator.ofInt(this.progress, newProgress);
        // When the count does not change, the duration is zero and the animator finishes at once.
        animator.setDuration(STEP_DURATION* Math.abs(newProgress - this.progress));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                FunctionButtonItemProgressView.this.progress = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Sets the exact target at the end, whatever value the last animation step
                // delivered.
                FunctionButtonItemProgressView.this.progress = newProgress;
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                FunctionButtonItemProgressView.this.progress = newProgress;
                invalidate();
            }
        });

        // The alert colour takes effect on the next redraw, which the starting animation triggers.
        FunctionButtonItemProgressView.this.alert = alert;
        startProgressAnimation();
    }
}
