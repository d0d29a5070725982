/*
 * Paints a dark radial gradient stretched into an ellipse, and masks it with a tiled bitmap so the
 * gradient shows only where that bitmap is opaque. onSizeChanged computes the vertical squash
 * factor and rebuilds the gradient, and onDraw composites gradient and mask in an offscreen layer.
 */
package com.vellaria.speed.booster.ui.main;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.vellaria.anticleaner.R;

public class FunctionButtonItemBackgroundView extends View {

    private float verticalScale = 1f;
    private RadialGradient radialGradient;

    private BitmapShader bitmapShader;
    private PorterDuffXfermode xfermode;
    private Paint paint;

    private int width;
    private int height;

    public FunctionButtonItemBackgroundView(Context context) {
        super(context);
        init();
    }

    public FunctionButtonItemBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FunctionButtonItemBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Drawing is forced into a software layer; the bitmap decoded below is tiled in both
        // directions to serve as the mask.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        bitmapShader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.bg_split_function_item), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An offscreen layer is needed so DST_IN affects only the gradient drawn into it, not
        // whatever lies beneath the view.
        int count = canvas.saveLayer(0, 0, width, height, paint, Canvas.ALL_SAVE_FLAG);

        // Scaling y by 1/verticalScale turns the circular gradient into an ellipse, and the rect
        // is drawn height × verticalScale tall so it still covers the whole view. The second scale
        // restores the identity matrix before the mask is drawn.
        canvas.scale(1, 1/verticalScale);
        paint.setShader(radialGradient);
        canvas.drawRect(0, 0, width, height* verticalScale, paint);

        canvas.scale(1, verticalScale);
        // DST_IN keeps the gradient only where the bitmap has alpha, multiplied by that alpha.
        paint.setXfermode(xfermode);
        paint.setShader(bitmapShader);
        canvas.drawRect(0 , 0, width, height, paint);

        paint.setXfermode(null);
        canvas.restoreToCount(count);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // With w = 400 and h = 100, verticalScale is 2, so the centre (200, −200) lands one view
        // height above the top after scaling. The 400 radius then spans 200 pixels vertically, and
        // Math.max(1, w) keeps the radius positive as RadialGradient requires.
        verticalScale = (w/2f)/h;
        radialGradient = new RadialGradient(w / 2f ,-h * verticalScale, Math.max(1,w), new int[]{
                        Color.parseColor("#1E4F9A"), Color.parseColor("#151756")}
                , null, Shader.TileMode.CLAMP);
    }
}
