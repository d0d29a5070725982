/*
 * Custom view that paints one filled circle of 30dp radius centred 50dp right and 50dp down from
 * its top left corner, coloured from a five entry palette. Every constructor calls initView to set
 * up the paint and centre, and nextColor steps through the palette and requests a redraw.
 */
package com.vellaria.speed.booster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.vellaria.speed.booster.util.DensityUtil;

public class CircleCanvas extends View {

    private Paint paint;

    private String[] colors = {"#009688","#4caf50","#8bc34a","#ffc107","#ff7043"};

    public CircleCanvas(Context context) {
        super(context);

        initView();
    }

    public CircleCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CircleCanvas(Context context, AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[0]));


        // The centre is fixed in dp instead of following the view size, so the circle reaches 80dp
        // from the top left edge in each direction.
        centerX = DensityUtil.dp2px(getContext(),50f);
        centerY = DensityUtil.dp2px(getContext(),50f);
    }

    private int centerX=0;  //圆的x坐标
    private int centerY=0;   //圆的y坐标
    private int colorIndex = 0;

    // Switches to the next color in the palette, wrapping around.
    public void nextColor(){
        try {
            colorIndex++;
            // Wraps after the last of the five entries, so index 4 steps back to 0.
            if(colorIndex>4){
                colorIndex=0;
            }
            paint.setColor(Color.parseColor(colors[colorIndex]));

            invalidate();
        }catch (Throwable ignore){}
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawCircle(centerX, centerY, DensityUtil.dp2px(getContext(),30f), paint);
    }

}
