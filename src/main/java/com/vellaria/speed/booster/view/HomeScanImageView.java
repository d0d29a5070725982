/*
 * Draws a shield icon centred in the view, with a tinted blur layer over it, a mask that covers
 * only the part below a moving scan line, and the scan line image itself. Each layer is sized as a
 * fixed fraction of the width computed in onMeasure. Two one-second animators share scanOffset.
 * The fade-in sweeps it from 0 to 1.1 × height while raising the blur alpha, then starts the
 * fade-out. The fade-out sweeps it back to −0.1 × height while lowering the alpha and starts the
 * fade-in again, so the sweep loops until setStartAnimate(false) pauses or cancels both.
 */
package com.vellaria.speed.booster.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.vellaria.anticleaner.R;

/**
 * Home security icon with a blurred overlay, a mask and a scan line moving up and down.
 */
public class HomeScanImageView extends AppCompatImageView {

    /**
     * flippedScanBitmap is a vertically mirrored copy of scanBitmap, drawn while the line moves
     * up, so it has to be rebuilt whenever scanBitmap is replaced.
     */
    private Bitmap securityBitmap, maskBitmap, blurBitmap, scanBitmap, flippedScanBitmap;

    private BitmapFactory.Options bitmapOptions;

    /**
     * Scratch matrix: first used to mirror the scan bitmap, then reused in onDraw to place both
     * the icon and the blur layer, where setScale discards whatever it held before.
     */
    private Matrix securityMatrix = new Matrix();
    private Matrix scanMatrix = new Matrix();

    private Paint securityPaint, blurPaint;

    /**
     * Source and destination rectangles for the clipped mask, refilled on every draw so no
     * allocation happens in onDraw.
     */
    private Rect maskSrcRect = new Rect();
    private Rect maskDstRect = new Rect();

    private boolean danger = false;


    private boolean startAnimate = false;

    public HomeScanImageView(Context context) {
        super(context);
        initResources();
    }

    public HomeScanImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources();

    }

    public HomeScanImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources();

    }

    /**
     * These initializers run before initResources even though they are declared below the
     * constructors; the scales stay at 1 until onMeasure derives them from the width.
     */
    private float securityScale = 1.0f;
    private float blurScale = 1.0f;
    private float maskScale = 1.0f;

    private float scanOffset = 0.0f;
    private float scanScale = 1.0f;

    /**
     * 1.0 while the scan line moves down, -1.0 while it moves up
     */
    private float scanProgress = 1.0f;

    /**
     * Overlap in pixels between the scan image and scanOffset; onMeasure sets it to a tenth of the
     * scaled scan image height.
     */
    private float scanRadius = 12.0f;

    private void initResources() {
        bitmapOptions = new BitmapFactory.Options();
        // Requests 16-bit RGB_565 decoding for every bitmap of this view, including those decoded
        // later in setDanger.
        bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_home_mask, bitmapOptions);
        scanBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_scan_img, bitmapOptions);
        blurBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_home_security_blur, bitmapOptions);
        // The matrix is still identity here, so postScale(1, -1) is a pure vertical flip, which
        // createBitmap applies with filtering to build the upward-moving line.
        securityMatrix.postScale(1.0f, -1.0f);
        flippedScanBitmap = Bitmap.createBitmap(scanBitmap, 0, 0, scanBitmap.getWidth(), scanBitmap.getHeight(), securityMatrix, true);
        securityBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_home_security, bitmapOptions);


        securityPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        securityPaint.setAntiAlias(true);

        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setAntiAlias(true);
        blurPaint.setAlpha(255);


        // Runs to 1.1 rather than 1.0 so the scan line travels past the bottom edge, while the
        // alpha below is clamped at 255 once the value passes 1.
        fadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.1f);
        fadeInAnimator.setDuration(1000);
        fadeInAnimator.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            scanOffset = getHeight() * value;
            // Example: a value of 0.5 gives alpha 127 and puts the scan line at half the view
            // height.
            blurPaint.setAlpha((int) (255 * Math.min(1.0f, value)));
            invalidate();

        });
        fadeInAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                scanProgress = 1.0f;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
               // Chains into the upward sweep, whose end restarts this one, forming the loop.
               if(fadeOutAnimator != null){
                   fadeOutAnimator.start();
               }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Mirror of the fade-in: runs to -0.1 so the line leaves past the top, with the alpha
        // clamped at 0 once the value drops below zero.
        fadeOutAnimator = ValueAnimator.ofFloat(1.0f, -0.1f);
        fadeOutAnimator.setDuration(1000);
        fadeOutAnimator.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            scanOffset = getHeight() * value;
            blurPaint.setAlpha((int) (255 * Math.max(0.0f, value)));
            invalidate();
        });

        fadeOutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                scanProgress = -1.0f;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Starts the downward sweep again unless it is already running.
                if(fadeInAnimator != null && !fadeInAnimator.isRunning()){
                    fadeInAnimator.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private ValueAnimator fadeInAnimator;
    private ValueAnimator fadeOutAnimator;


    @Override
    protected void onDraw(Canvas canvas) {
        // Scale then translate centres the icon: each offset is half the difference between the
        // view size and the scaled bitmap size on that axis.
        securityMatrix.setScale(securityScale, securityScale);
        securityMatrix.postTranslate((getWidth() - securityBitmap.getWidth() * securityScale) / 2.0f, (getHeight() - securityBitmap.getHeight() * securityScale) / 2.0f);
        canvas.drawBitmap(securityBitmap, securityMatrix, securityPaint);
        securityMatrix.setScale(blurScale, blurScale);
        securityMatrix.postTranslate((getWidth() - blurBitmap.getWidth() * blurScale) / 2.0f, (getHeight() - blurBitmap.getHeight() * blurScale) / 2.0f);
        // The blur layer is drawn with blurPaint, whose alpha the animators change, while the icon
        // beneath keeps full opacity.
        canvas.drawBitmap(blurBitmap, securityMatrix, blurPaint);

        canvas.save();
        int maskWidth = (int) (maskBitmap.getWidth() * maskScale);
        int maskHeight = (int) (maskBitmap.getHeight() * maskScale);
        int offsetX = (getWidth() - maskWidth) / 2;
        int offsetY = (getHeight() - maskHeight) / 2;
        int bottom = offsetY + maskHeight;
        // Only the part of the mask below the scan line is drawn. With height 1000, mask height
        // 600 and maskScale 0.5, offsetY is 200 and bottom is 800. A scanOffset of 500 then gives
        // a destination from 500 to 800 and a srcTop of 600 in the 1200-pixel source, so source
        // and destination stay aligned. Once scanOffset passes bottom, the mask is not drawn.
        if (scanOffset <= bottom) {

            int top = (int) (offsetY < scanOffset ? scanOffset : offsetY);
            int right = offsetX + maskWidth;
            maskDstRect.set(offsetX, top, right, bottom);
            // Dividing by maskScale turns the view-pixel distance below the mask top back into
            // bitmap rows.
            int srcTop = (int) (Math.max(scanOffset - offsetY, 0.0f) / maskScale);
            maskSrcRect.set(0, srcTop, maskBitmap.getWidth(), maskBitmap.getHeight());
            canvas.drawBitmap(maskBitmap, maskSrcRect, maskDstRect, securityPaint);
        }

        scanMatrix.reset();
        scanMatrix.setScale(scanScale, scanScale);
        // Moving down, the normal image sits above scanOffset with its bottom scanRadius below it;
        // moving up, the mirrored image hangs below scanOffset with its top scanRadius above it.
        if (scanProgress == 1.0f) {
            scanMatrix.postTranslate(0.0f, scanOffset - scanBitmap.getHeight() * scanScale + scanRadius);
            canvas.drawBitmap(scanBitmap, scanMatrix, securityPaint);
        } else {
            scanMatrix.postTranslate(0.0f, scanOffset - scanRadius);
            canvas.drawBitmap(flippedScanBitmap, scanMatrix, securityPaint);
        }
        canvas.restore();

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Fixed fractions of the width: with a width of 520 px the mask becomes about 350 px wide,
        // the blur layer 409 px and the icon 349 px.
        maskScale = (width / (float) maskBitmap.getWidth()) * 337.0f / 500.0f;
        blurScale = (width / (float) blurBitmap.getWidth()) * 409.0f / 520.0f;

        if (securityBitmap != null && !securityBitmap.isRecycled()) {
            securityScale = (width / (float) securityBitmap.getWidth()) * 349.0f / 520.0f;
            securityMatrix.setScale(securityScale, securityScale);
        }

        if (scanBitmap != null && !scanBitmap.isRecycled()) {
            // The scan image is scaled to span the full width, and its height scales by the same
            // factor.
            scanScale = (width / (float) scanBitmap.getWidth());
            scanRadius = scanBitmap.getHeight() * scanScale / 10.0f;
            scanMatrix.setScale(scanScale, scanScale);
        }
    }

    /**
     * Reloads the icon, scan and blur bitmaps from the red or the normal set and rebuilds the
     * mirrored scan line; the mask bitmap is the same in both states.
     */
    public void setDanger(boolean isDanger) {
        this.danger = isDanger;
        if (isDanger) {
            securityBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_home_security_red, bitmapOptions);
            scanBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_scan_img_red, bitmapOptions);
            blurBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_home_security_blur_red, bitmapOptions);
        } else {
            securityBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_home_security, bitmapOptions);
            scanBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_scan_img, bitmapOptions);
            blurBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_home_security_blur, bitmapOptions);
        }
        // setScale(1, -1) replaces any earlier matrix content, giving a clean vertical flip, and
        // reset afterwards leaves the matrix neutral until onDraw sets it.
        securityMatrix.setScale(1.0f, -1.0f);
        flippedScanBitmap = Bitmap.createBitmap(scanBitmap, 0, 0, scanBitmap.getWidth(), scanBitmap.getHeight(), securityMatrix, true);
        securityMatrix.reset();
        invalidate();
    }

    public void setStartAnimate(boolean startAnimate) {
        // Repeated calls with the same value return early, so an already running sweep is not
        // restarted.
        if (this.startAnimate == startAnimate) {
            return;
        }
        this.startAnimate = startAnimate;

        if(startAnimate){
            if(fadeInAnimator != null){
                // Starting the fade-in begins the loop, playing it from its first value.
                fadeInAnimator.start();
            }
        }else {
            if(fadeInAnimator != null) {
                // Animator.pause() exists from API 19; older versions cancel instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    fadeInAnimator.pause();
                } else {
                    fadeInAnimator.cancel();
                }
            }

            if(fadeOutAnimator != null){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    fadeOutAnimator.pause();
                } else {
                    fadeOutAnimator.cancel();
                }
            }
        }
    }
}
