/*
 * Lays out text made only of digits and dots with every digit in a cell as wide as the widest
 * measured character, so changing numbers keep a steady width; any other text falls back to normal
 * TextView measuring and drawing. init measures each character with the view's paint, and setText
 * decides whether the monospaced path applies. onMeasure and onDraw both walk monospaceText with
 * the same cell widths, so the measured width matches what is drawn.
 */
package com.vellaria.speed.booster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonospaceNumberTextView extends CustomTextView {


    /**
     * Limit to the number chars
     */
    private static final List<Character> digitChars = Arrays.asList('.','0', '1', '2', '3', '4', '5', '6', '7', '8', '9');

    private CharSequence monospaceText;
    /**
     * Width of each char in digitChars
     */
    private Map<Character, Float> charWidths = new HashMap<>();


    /**
     * Widest of all measured characters, dot included; every non-dot character advances by this
     * cell width.
     */
    private float maxCharWidth;
    /**
     * width of digit '.'
     */
    private float digitWidth;


    /**
     * If the chars in text are all chars above
     */
    private boolean monospaced;

    private TextPaint textPaint;


    public MonospaceNumberTextView(Context context) {
        this(context, null);
    }

    public MonospaceNumberTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonospaceNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Characters missing from the map fall back to the cell width, which gives a centring offset
     * of 0.
     */
    private float getCharWidth(Character c) {
        Float f = charWidths.get(c);
        return f == null ? maxCharWidth : f;
    }

    private boolean isDot(Character c){
        // Reference comparison works here because boxing a char below 128 returns a cached
        // Character instance.
        return digitChars.get(0) == c;
    }

    /**
     * calculate the width foreach digit
     */
    private void init() {

        textPaint = getPaint();
        //text color
        textPaint.setColor(getCurrentTextColor());
        //dot width
        digitWidth = textPaint.measureText(String.valueOf(digitChars.get(0)));
        charWidths.clear();
        maxCharWidth = 0.0f;

        for(Character c : digitChars) {
            float w = textPaint.measureText(String.valueOf(c));
            charWidths.put(c, w);
            maxCharWidth = Math.max(maxCharWidth, w);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (monospaced) {
            //draw every digit centered in a cell of the same width, the dot in its own width
            textPaint.setColor(getCurrentTextColor());

            float x = 0.0f;
            Character tc;

            for (int index = 0; index < monospaceText.length(); index++) {
                tc = monospaceText.charAt(index);

                boolean dot = isDot(tc);
                float xOffset;
                if(dot){
                    xOffset = 0.0f;
                }else {
                    // Example: with a 20 px cell and a '1' that is 12 px wide, the '1' is drawn 4
                    // px into its cell.
                    xOffset = (maxCharWidth - getCharWidth(tc)) / 2;
                }
                canvas.drawText(monospaceText, index, index + 1, x + xOffset, getBaseline(),
                        textPaint);
                x += isDot(tc) ? digitWidth : maxCharWidth;
            }
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (monospaced) {
            float w = 0.0f;
            for (int index = 0; index < monospaceText.length(); index++) {
                // Example: "12.5" measures three digit cells plus one dot width, which is then
                // forced as an EXACTLY width.
                w += isDot(monospaceText.charAt(index)) ? digitWidth : maxCharWidth;
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec((int) w, MeasureSpec.EXACTLY),
                    heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null text takes the normal path, while empty text counts as monospaced and measures 0
        // wide.
        monospaced = text != null;
        if (monospaced) {
            for(int index =0; index<text.length(); index++) {
                if (!digitChars.contains(text.charAt(index))) {
                    monospaced = false;
                    break;
                }
            }
        }
        // monospaceText is only replaced for qualifying text; the other paths never read it.
        if (monospaced) {
            monospaceText = text;
        }
        super.setText(text, type);
    }

    @Override
    public void setTextSize(int unit, float size) {
        // Cell and dot widths depend on the paint's text size, so they are measured again and
        // layout is requested because the monospaced width changes too.
        super.setTextSize(unit, size);
        //recalculate size
        init();
        requestLayout();
    }
}
