package com.vellaria.speed.booster.binding;

import android.graphics.Typeface;
import android.widget.TextView;

import com.vellaria.speed.booster.util.TypefaceCache;

/**
 * Binding adapters of the layouts. The font adapter sets the typeface of a text view from a font
 * file in assets/fonts; when the file cannot be loaded the view keeps its font.
 */
public class BindingAdapters {

    private BindingAdapters() {
    }

    public static void setFont(TextView textView, String fontName) {
        if (textView == null || fontName == null) {
            return;
        }
        Typeface typeface = TypefaceCache.loadTypeface(fontName);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }

    /**
     * The font adapter under the name an older binding calls; its value is a font name, not text.
     */
    public static void setText(TextView textView, String fontName) {
        setFont(textView, fontName);
    }
}
