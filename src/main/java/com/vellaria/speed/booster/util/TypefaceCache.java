/*
 * Caches Typeface objects created from files in the assets fonts folder, keyed by file name, so
 * each font is built once and then shared.
 */
package com.vellaria.speed.booster.util;

import androidx.collection.ArrayMap;

import android.graphics.Typeface;

import com.vellaria.speed.booster.App;

import java.util.Map;

/**
 * caches typefaces loaded from the fonts folder of the assets
 */
public class TypefaceCache {

    private static final Map<String, Typeface> cache = new ArrayMap<>();

    public static Typeface loadTypeface(String path) {
        try {
            // The lock covers both the check and the insert, so two threads cannot create the same
            // font twice.
            synchronized (cache) {
                if(!cache.containsKey(path)) {
                    Typeface t = Typeface.createFromAsset(App.getInstance().getAssets(),
                            "fonts/" + path);
                    cache.put(path, t);
                }
                return cache.get(path);
            }
        }catch (Exception e){
            // A missing or unreadable font returns null and nothing is cached for it, so the next
            // call tries again.
            return null;
        }
    }

    public static Typeface getRegularTypeface(){
        return loadTypeface("Iceberg-Regular.ttf");
    }

    /**
     * Returns the same cached object as getRegularTypeface.
     */
    public static Typeface getDefaultTypeface(){
        return loadTypeface("Iceberg-Regular.ttf");
    }
}
