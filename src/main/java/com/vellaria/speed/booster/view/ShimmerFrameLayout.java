/*
 * Sweeps a translucent white gradient band over the frame's children. A repeating ValueAnimator
 * drives progress from 0 to 1 every 1.5 s, and each update invalidates the frame. dispatchDraw
 * then paints the band after the children, at a position derived from progress. The animator
 * starts on attach and is cancelled and dropped on detach. A null animator means no band is drawn.
 */
package com.vellaria.speed.booster.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * A frame whose content gets a light band sweeping across it from left to right, again and
 * again, while the frame is attached.
 */
public class ShimmerFrameLayout extends FrameLayout {

    private static final long DURATION_MS = 1500L;

    private final Paint shimmerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startShimmer();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopShimmer();
        super.onDetachedFromWindow();
    }

    public void startShimmer() {
        // Calling start while an animator exists keeps the running one instead of stacking a
        // second.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopShimmer() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // No band once stopped, or before layout has given the frame a size.
        if (animator == null || width == 0 || height == 0) {
            return;
        }
        float band = width / 3f;
        // The band enters one band-width left of the frame and leaves at the right edge, e.g.
        // width 300 gives band 100, left -100 at progress 0, 100 at 0.5 and 300 at 1.
        float left = -band + (width + band) * progress;
        shimmerPaint.setShader(new LinearGradient(left, 0, left + band, 0,
                new int[]{0x00FFFFFF, 0x55FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(left, 0, left + band, height, shimmerPaint);
    }
}
