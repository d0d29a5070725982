/*
 * Progress ring view: a translucent black circle outline with a white arc drawn over it clockwise
 * from the top. onSizeChanged derives the radius, centre and arc bounds from the view size, and
 * setProgress stores a fraction of a full turn and asks for a redraw.
 */
package com.vellaria.speed.booster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.vellaria.speed.booster.util.DeviceStats;

public class CountTimeView extends View {

    public CountTimeView(Context context) {
        this(context, null);
    }

    public CountTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountTimeView(Context context, AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PointF center = new PointF();
    private float radius = 0f;
    private RectF arcBounds = new RectF();
    private float progress = 0.0f;
    private void initialize(Context context) {
        this.configurePaint();

    }

    private void configurePaint() {
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);

        // This 2dp stroke width is read again in onSizeChanged to shrink the radius.
        paint.setStrokeWidth(DeviceStats.dpToPx(getResources(), 2f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //黑色背景
        paint.setColor(Color.argb(122,0,0,0));

        canvas.drawCircle(center.x, center.y, radius, paint);





        paint.setColor(Color.argb(255,255,255,255));
        if(progress > 0){
            // progress is a fraction of a full turn: 0.25 sweeps 90 degrees, and zero or less
            // draws no arc.
            canvas.drawArc(arcBounds, -90, 360 * progress, false, paint);//顺时针
        }



    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float arcWidth = paint.getStrokeWidth();
        // Half the smaller side, using integer division, minus the stroke width so the ring fits
        // inside the view: 101 by 200 with a 6 pixel stroke gives 50 - 6 = 44.
        radius = Math.min(w, h) / 2 - arcWidth;
        this.center.set(w/2, h/2);
        this.arcBounds.set(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // postInvalidate allows this to be called from a thread other than the UI thread.
        postInvalidate();
    }

}
