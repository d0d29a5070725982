package com.vellaria.speed.booster;


import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): launches the manifest's launcher activity with App as the application, runs the
 * main looper until the splash is done and writes what the screen shows to target/start/ (screen.png and
 * screen.txt). With -Dstart.accept=true it also taps the privacy splash's start button, as a first-time user
 * would, and writes home.png / home.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void start() throws Exception {
        Activity activity = AppLaunch.launch(Duration.ofSeconds(12));
        File dir = new File("target/start");
        dir.mkdirs();
        write(activity, dir, "screen");
        if (Boolean.getBoolean("start.accept") && activity.findViewById(com.vellaria.anticleaner.R.id.btn_start) != null) {
            AppLaunch.acceptPrivacy(activity);
            // The splash leaves with a 300 ms view animation that moves only as the window is drawn: draw, let it end,
            // draw; the next frame's pre-draw takes the splash away.
            render(activity);
            AppLaunch.idle(Duration.ofSeconds(1));
            render(activity);
            write(activity, dir, "home");
        }
    }

    static void write(Activity activity, File dir, String name) throws Exception {
        Bitmap bitmap = render(activity);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        Files.write(new File(dir, name + ".txt").toPath(), texts, StandardCharsets.UTF_8);
    }

    /**
     * Lays the window out at 480x800 and draws it once, as a frame of the window would: pre-draw listeners first, at
     * the clock's drawing time (Robolectric draws no frames of its own, so the time view animations read stays 0).
     */
    static Bitmap render(Activity activity) {
        View root = activity.getWindow().getDecorView();
        ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        root.getViewTreeObserver().dispatchOnPreDraw();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
