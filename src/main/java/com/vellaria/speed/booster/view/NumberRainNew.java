/*
 * Builds in the constructor a fixed list of falling "0"/"1" drops laid out in columns across
 * widthLimit and rows down heightLimit. Each column gets its own random speed, gap and start
 * offset, and opacity rises row by row down each column. onDraw draws every drop with the shared
 * paint, moves it down by its speed and wraps it once it passes 1.1 × heightLimit. It requests the
 * next frame while running is true, which start sets and stop clears.
 */
package com.vellaria.speed.booster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NumberRainNew extends View {
    public int fontSize;

    public float heightLimit;
    public float widthLimit;
    public final Paint paint;

    public static final int COLOR_TEAL = 0x146C8D;
    public static final int COLOR_BLUE = 0xC0FF;
    public final Random random;

    public List<NumberRainNewDrop> drops = new ArrayList<>();

    public float columnOffset = 0;

    public int spacing;
    public int column = 1;
    public int row = 1;

    public int minSpeed;
    public int[] textSizes = new int[6];
    public int[] gaps = new int[3];
    public float[] textSizesF = new float[4];

    public boolean running = false;
    public int baseOffset = 0;
    public int lastGap = 0;
    public int lastSpeed = 0;
    public int lastTextSize = 0;
    public int speed = 0;
    public int gap = 0;
    public float scaleFactor = 1.1f;

    public int speedRange = 5;


    public NumberRainNew(Context context) {
        this(context, null);
    }

    public NumberRainNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberRainNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        gaps[0] = DisplayUtils.dpToPx(getContext(), 10);
        gaps[1] = DisplayUtils.dpToPx(getContext(), 15);
        gaps[2] = DisplayUtils.dpToPx(getContext(), 20);

        textSizes[0] = 0;
        textSizes[1] = DisplayUtils.dpToPx(getContext(), 100);
        textSizes[2] = DisplayUtils.dpToPx(getContext(), 65);
        textSizes[3] = DisplayUtils.dpToPx(getContext(), 58);
        textSizes[4] = DisplayUtils.dpToPx(getContext(), 70);
        textSizes[5] = DisplayUtils.dpToPx(getContext(), 75);


        textSizesF[0] = DisplayUtils.dpToPx(getContext(), 10);
        textSizesF[1] = DisplayUtils.dpToPx(getContext(), 16);
        textSizesF[2] = DisplayUtils.dpToPx(getContext(), 26);
        textSizesF[3] = DisplayUtils.dpToPx(getContext(), 40);

        // heightLimit is two thirds of the screen width and widthLimit is the screen height, as
        // returned by DisplayUtils.
        heightLimit = DisplayUtils.getScreenWidth(context) * 2 / 3.0f;
        widthLimit = DisplayUtils.getScreenHeight(context);
        fontSize = DisplayUtils.dpToPx(getContext(), 10);
        spacing = DisplayUtils.dpToPx(getContext(), 5);
        minSpeed = DisplayUtils.dpToPx(getContext(), 4);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(fontSize);
        // All drops share this paint; onDraw changes only its alpha per drop.
        paint.setColor(getResources().getColor(R.color.colorBlue));
        random = new Random();

        populate();
    }

    /**
     * Takes one random pick from the six values and repeats only while it equals the previous
     * pick; populate uses the result as a vertical start offset.
     */
    public final int pickTextSize(int column) {
        int i = Math.abs(random.nextInt(100));
        int pickIndex = i % textSizes.length;
        int textSize = 0;
        if (pickIndex < textSizes.length) {
            textSize = textSizes[pickIndex];
        }
        while (textSize == lastTextSize) {
            i = Math.abs(random.nextInt(100));
            pickIndex = i % textSizes.length;
            if (pickIndex < textSizes.length) {
                textSize = textSizes[pickIndex];
            }
        }
        lastTextSize = textSize;

        return textSize;
    }

    public final void populate() {
        // This local shadows the lastGap field: it tracks the x edge reached by the next column,
        // while pickGap compares against the field.
        int lastGap = 0;
        // Example with fontSize 30: column 1 sits at x 30, and a 45 px gap then puts column 2 at
        // 45 + 2 × 30 = 105.
        while (lastGap + fontSize < widthLimit) {
            pickSpeed();
            int textSize = pickTextSize(column);
            int digit = 1;
            // Rows continue until the bottom of the previous drop, one fontSize past its y,
            // reaches heightLimit.
            while (columnOffset < heightLimit) {
                NumberRainNewDrop drop = new NumberRainNewDrop();
                // nextInt() % 2 is -1, 0 or 1, so the absolute value gives "0" or "1".
                drop.text = String.valueOf(Math.abs(random.nextInt() % 2));
                if (digit == 1) {
                    drop.color = COLOR_TEAL;
                    drop.textSize = 20;
                } else {
                    drop.textSize = 16;
                    drop.color = COLOR_BLUE;
                }
                drop.x = (column * fontSize + baseOffset);
                drop.y = row * (fontSize + spacing);
                // Alpha follows where the previous drop ended: the first drop gets 0, and with
                // heightLimit 720 a drop after an offset of 360 gets 127; it stays below 255
                // because the loop only runs while columnOffset < heightLimit.
                drop.alpha = (int) (columnOffset / heightLimit * 255.0f);
                drop.speed = speed;

                this.drops.add(drop);

                columnOffset = fontSize + drop.y;
                // Shifts the column up by heightLimit minus the picked offset, so it starts mostly
                // above the view and falls in.
                drop.y = drop.y - heightLimit + textSize;
                digit++;
                digit = digit % 4 + 1;

                row++;
            }

            pickGap();

            baseOffset += gap;
            // Right edge the next column will reach; the outer loop stops once one more font width
            // would pass widthLimit.
            lastGap = baseOffset + (column + 1) * fontSize;
            columnOffset = 0;
            column += 1;
            row = 1;
        }
    }

    /**
     * Pick another gap for next drop column
     */
    public final void pickGap() {
        // One random pick from the three gaps, repeated only while it equals the gap stored in the
        // field.
        int i = Math.abs(random.nextInt(100));
        int pickIndex = i % gaps.length;
        if (pickIndex < gaps.length) {
            gap = gaps[pickIndex];
        }
        while (gap == lastGap) {
             i = Math.abs(random.nextInt(100));
             pickIndex = i % gaps.length;
            if (pickIndex < gaps.length) {
                gap = gaps[pickIndex];
            }
        }

        lastGap = gap;
    }


    public void start() {
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Positions advance on every draw whether or not running is set; running only decides
        // whether another frame is requested.
        for (NumberRainNewDrop drop : drops) {
            paint.setAlpha(drop.alpha);
            canvas.drawText(drop.text, drop.x, drop.y, paint);

            drop.y = drop.y + drop.speed;

            // Example: with heightLimit 720 a drop reaching 792 is moved back by 792, keeping any
            // overshoot.
            if (drop.y >= heightLimit * scaleFactor) {
                drop.y -= heightLimit * scaleFactor;
            }
        }


        if (running) {
            invalidate();
        }
    }

    /**
     * Pick another speed for next drop column
     */
    public final void pickSpeed() {
        int i;
        int pickIndex;
        i = Math.abs(random.nextInt(100));
        // With minSpeed 12 px this gives 12 to 16 px per frame, repicked while it equals the
        // previous column's speed.
        pickIndex = i % speedRange + minSpeed;
        speed = pickIndex;

        while (speed == lastSpeed) {
            i = Math.abs(random.nextInt(100));
            pickIndex = i % speedRange + minSpeed;
             speed = pickIndex;
        }
        lastSpeed = speed;
    }

    public static class NumberRainNewDrop {
        public int alpha = 255;
        public int color = COLOR_TEAL;
        public float speed = 0.0f;
        public String text = "1";
        public float x = 0f;
        public float y = 0f;
        public float textSize = 20.0f;
    }
}
