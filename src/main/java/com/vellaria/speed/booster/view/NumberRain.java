/*
 * Builds, once in the constructor, a fixed list of falling 0/1 drops arranged in columns across
 * widthLimit and rows down heightLimit. Each column gets its own random speed, gap and start
 * offset. onDraw draws every drop, moves it down by its speed, flips its digit on a step counter
 * and wraps it back once it passes 1.1 × heightLimit. It then requests another frame while running
 * is true, which start sets and stop clears.
 */
package com.vellaria.speed.booster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.vellaria.speed.booster.util.DisplayUtils;
import com.vellaria.speed.booster.util.TypefaceCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Falling 0/1 digits animation
 */
public class NumberRain extends View {
    public int fontSize;

    public float heightLimit;
    public float widthLimit;
    public final Paint paint;

    public static final int COLOR_DARK = -15438707;
    public static final int COLOR_BLUE = -16727809;
    public final Random random;

    public List<NumberRainDrop> drops = new ArrayList<>();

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


    public NumberRain(Context context) {
        this(context, null);
    }

    public NumberRain(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberRain(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        gaps[0] = DisplayUtils.dpToPx(getContext(), 10);
        gaps[1] = DisplayUtils.dpToPx(getContext(), 25);
        gaps[2] = DisplayUtils.dpToPx(getContext(), 40);

        textSizes[0] = 0;
        textSizes[1] = DisplayUtils.dpToPx(getContext(), 100);
        textSizes[2] = DisplayUtils.dpToPx(getContext(), 65);
        textSizes[3] = DisplayUtils.dpToPx(getContext(), 58);
        textSizes[4] = DisplayUtils.dpToPx(getContext(), 70);
        textSizes[5] = DisplayUtils.dpToPx(getContext(), 75);


        textSizesF[0] = DisplayUtils.dpToPx(getContext(), 14);
        textSizesF[1] = DisplayUtils.dpToPx(getContext(), 26);
        textSizesF[2] = DisplayUtils.dpToPx(getContext(), 38);
        textSizesF[3] = DisplayUtils.dpToPx(getContext(), 52);

        // heightLimit is two thirds of the screen width and widthLimit is the screen height, as
        // returned by DisplayUtils.
        heightLimit = DisplayUtils.getScreenWidth(context) * 2 / 3.0f;
        widthLimit = DisplayUtils.getScreenHeight(context);
        fontSize = DisplayUtils.dpToPx(getContext(), 14);
        spacing = DisplayUtils.dpToPx(getContext(), 5);
        minSpeed = DisplayUtils.dpToPx(getContext(), 3);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(fontSize);
        paint.setColor(NumberRain.COLOR_BLUE);
        paint.setTypeface(TypefaceCache.getRegularTypeface());
        random = new Random();

        populate();
    }

    /**
     * Draws again until the value differs from the previous pick, so neighbouring columns get
     * different values; populate uses it as a vertical start offset, and index 0 gives offset 0.
     */
    public final int pickTextSize(int column) {
        int textSize = lastTextSize;
        while (textSize == lastTextSize){
            int i = Math.abs(random.nextInt(100));
            int pickIndex = i % textSizes.length;
            if(pickIndex < textSizes.length){
                textSize = textSizes[pickIndex];
            }
        }
        lastTextSize = textSize;

        return textSize;
    }

    public final void populate() {
        // This local shadows the lastGap field: here it is the x edge reached by the next column,
        // while pickGap keeps reading the field.
        int lastGap = 0;
        // number of large drops placed so far, shared by all columns
        int largeDrops = 0;
        // Example with fontSize 42 and baseOffset 0: column 1 sits at x 42, and a 30 px gap then
        // puts column 2 at 30 + 2 × 42 = 114.
        while (lastGap + fontSize < widthLimit) {
            pickSpeed();
            int textSize = pickTextSize(column);
            int counter = 1;
            // Rows continue until the bottom of the previous drop, one fontSize past its y,
            // reaches heightLimit.
            while (columnOffset < heightLimit) {
                NumberRainDrop drop = new NumberRainDrop();
                drop.digit = Math.abs(random.nextInt() % 2);
                drop.textSize = textSizesF[0];
                drop.x = (column * fontSize + baseOffset);
                drop.y = row * (fontSize + spacing);
                drop.alpha = 127;
                drop.speed = speed;

                // Only drops with counter 1 to 14 are added; later ones are still built so the row
                // and the large-drop count advance, which leaves empty rows.
                if (counter < 15) {
                    this.drops.add(drop);
                }

                columnOffset = fontSize + drop.y;
                // Shifts the column up by heightLimit minus the picked offset, so it starts mostly
                // above the view and falls in.
                drop.y = drop.y - heightLimit + textSize;
                counter++;
                // The 14th added drop becomes the large opaque head and counts one large drop. The
                // next seven unadded drops bring the count to 8, which resets counter, so a column
                // repeats 13 small drops, one head and seven empty rows. The count carries over
                // between columns, so a later column can start mid-cycle.
                if (counter >= 15){
                    counter = 16;
                    drop.step = 0;

                    drop.textSize = textSizesF[1];
                    // Moves the larger glyph half a font width left (integer division) and half
                    // the large size down.
                    drop.x -= fontSize / 2;
                    drop.y += textSizesF[1] / 2.0f;
                    drop.alpha = 255;

                    largeDrops++;
                }else {
                    drop.step = 2;
                }
                row++;
                if (largeDrops >= 8) {
                    largeDrops = 0;
                    counter = 1;
                }
            }

            pickGap();

            baseOffset += gap;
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
        // Draws from the three gaps until the result differs from the gap stored in the field.
        gap = lastGap;
        while (gap == lastGap) {
            int i = Math.abs(random.nextInt(100));
            gap = gaps[i % gaps.length];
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
        for (NumberRainDrop drop : drops) {
            paint.setAlpha(drop.alpha);
            paint.setTextSize(drop.textSize);
            canvas.drawText(String.valueOf(drop.digit), drop.x, drop.y, paint);

            drop.y = drop.y + drop.speed;
            // step counts up to 24 and is then reset to 1, toggling the digit at steps 0, 7, 14
            // and 21; a large drop starts at 0 and flips on its first frame, small drops start at
            // 2.
            if (drop.step < 25) {
                if (drop.step % 7 == 0) {
                    drop.digit = (drop.digit + 1) % 2;
                }
                drop.step++;
            } else if(drop.step < 50){
                drop.step = 1;
            }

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
        speed = lastSpeed;
        while (speed == lastSpeed) {
            // Gives minSpeed to minSpeed + 4 pixels per frame, always different from the previous
            // column's speed.
            speed = Math.abs(random.nextInt(100)) % speedRange + minSpeed;
        }
        lastSpeed = speed;
    }

    public static class NumberRainDrop {
        public int alpha = 255;
        public int color = COLOR_DARK;
        public int step = 5;
        public float speed = 0.0f;
        public int digit = 1;
        public float x = 0f;
        public float y = 0f;
        public float textSize = 20.0f;
    }
}
