/*
 * Loads bitmaps from the app's assets through the App singleton, building asset paths from a theme
 * type and a theme number. It also offers a helper for rectangles centred on a point.
 */
package com.vellaria.speed.booster.util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;

import com.vellaria.speed.booster.App;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmaps {
    public static Bitmap getThemeBitmap(int themeType, int theme, String name, boolean active) {
        // themeType 1 selects the pattern folder and any other value selects the number folder.
        // For example, themeType 1, theme 3, name "dot" and active true give
        // pattern/theme_3/dot_active.png.
        String path = ((themeType == 1)?"pattern":"number") + "/theme_" + theme + "/" + name;
        return loadAssetBitmap(active ? path + "_active.png" : path + "_normal.png");
    }

    public static Bitmap getBackgroundBitmap(int themeType,int theme) {
        return loadAssetBitmap(((themeType == 1)?"pattern":"number") + "/theme_" + theme + "/bg.jpg");
    }

    public static Bitmap loadAssetBitmap(String name) {
        // A null or empty name returns null without touching the asset manager.
        if (name == null || name.length() == 0) {
            return null;
        }

        Bitmap bitmap = null;
        AssetManager assetManager = App.getInstance().getAssets();
        InputStream stream = null;
        try {
            stream = assetManager.open(name);
            if (stream != null) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // RGB_565 uses two bytes per pixel and has no alpha channel, so transparency
                    // in PNG assets is not kept.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    bitmap = BitmapFactory.decodeStream(stream, null, options);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The stream is closed after a successful or failed decode. A missing asset leaves the
        // stream null and the result null.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public static RectF centeredRect(float x, float y, float w, float h) {
        // For example, centre (10,10) with width 4 and height 2 gives left 8, top 9, right 12 and
        // bottom 11.
        return new RectF(x - w/2f, y - h/2f, x + w/2f, y + h/2f);
    }

}
