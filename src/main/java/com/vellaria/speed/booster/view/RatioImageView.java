package com.vellaria.speed.booster.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.vellaria.anticleaner.R;

/**
 * Image view whose height follows its width by a fixed aspect ratio
 */
public class RatioImageView extends AppCompatImageView {


    private static final float DEFAULT_ASPECT_RATIO = 1.91f;
    private float aspectRatio = DEFAULT_ASPECT_RATIO;



    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        // Index 0 is the first attribute of the styleable. A missing attribute keeps the default.
        aspectRatio = ta.getFloat(0, DEFAULT_ASPECT_RATIO);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to width divided by the ratio, and the given height spec is
        // ignored. For example, 1080 / 1.91 gives 565.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec)/aspectRatio), MeasureSpec.EXACTLY));
    }

    public void setAspectRatio(float ratio){
        aspectRatio = ratio;
        // The height follows the ratio, so the view is measured again.
        requestLayout();
    }
}
