/*
 * Robolectric journeys through the junk clean screen, from the home screen through clean and
 * result, and across rotation and restore from saved state. Each test builds its device with
 * JunkDevice: made files, an app cache and a TestScheduler standing in for the computation
 * scheduler. Time moves only in JunkDevice.run and step, so every check follows enough steps for
 * the scan, the clean ticker or the result page to finish.
 */
package com.vellaria.speed.booster.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.ui.clean.CleanActivity;
import com.vellaria.speed.booster.ui.common.OptimzeResultActivity;
import com.vellaria.speed.booster.util.SizeFormatter;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.time.Duration;

/** Home -> junk files -> clean: the selected made files are gone and the result page shows their size. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JunkDevice.AppCacheStats.class)
public class JunkCleanJobTest {

    @After
    public void resetRx() {
        // JunkDevice.granted points the Rx computation scheduler at a TestScheduler, and the reset
        // keeps that handler from leaking into later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void homeJunkCleanDeletesTheSelectedFilesAndShowsTheirSize() throws Exception {
        Activity home = AppLaunch.launchAndAccept();
        JunkDevice device = JunkDevice.granted();
        // File sizes in bytes: log 100, temporary 200, empty 0, apk 400, app cache 800, song 1600.
        File log = device.file("logs/app.log", 100);
        File tmp = device.file("tmp/part.bin", 200);
        File empty = device.file("Documents/empty.txt", 0);
        File apk = device.file("Download/old.apk", 400);
        File cache = device.appWithCache("com.example.game", 800);
        File keep = device.file("Music/song.mp3", 1600);

        JunkDevice.tapText(home, R.string.icon_junk_files);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CleanActivity.class.getName(), next.getComponent().getClassName());
        Activity clean = Robolectric.buildActivity(CleanActivity.class, next).setup().get();
        // Three seconds is 30 steps of 100 ms for the scan to finish.
        JunkDevice.run(3);

        // app cache, log, temporary file and empty file are preselected; the obsolete apk is not
        TextView cleanButton = clean.findViewById(R.id.btn_clean);
        // The expected total is 1100: cache 800 + log 100 + temporary 200 + empty 0. The apk's 400
        // and the song's 1600 are left out.
        SizeFormatter.FormattedSize selected = SizeFormatter.formatSize(1100);
        assertEquals(clean.getString(R.string.clean_junk_format, selected.value + selected.unit),
                ((TextView) clean.findViewById(R.id.tv_size)).getText().toString());
        cleanButton.performClick();
        // the optimize step shows every cleaned name, the last one too
        Set<String> shown = new HashSet<>();
        // The ticker replaces the name as time moves, so the name is sampled after every step (80
        // steps is 8 s). A missing view is skipped.
        for (int i = 0; i < 80; i++) {
            JunkDevice.step();
            TextView name = clean.findViewById(R.id.tv_scanning_pkg_name);
            if (name != null) {
                shown.add(name.getText().toString());
            }
        }
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("com.example.game", log.getPath(), tmp.getPath(), empty.getPath())));

        assertFalse(log.exists());
        assertFalse(tmp.exists());
        assertFalse(empty.exists());
        // cache is the folder that appWithCache returned, so the whole cache folder must be gone.
        assertFalse(cache.exists());
        assertTrue(apk.exists());
        assertTrue(keep.exists());
        Intent result = shadowOf(clean).getNextStartedActivity();
        assertEquals(OptimzeResultActivity.class.getName(), result.getComponent().getClassName());
        // The result extra is expected in the platform's file-size format, not in SizeFormatter's
        // value and unit.
        String size = Formatter.formatFileSize(clean, 1100);
        assertEquals(size, result.getStringExtra("KEY_TITLE"));
        Activity page = Robolectric.buildActivity(OptimzeResultActivity.class, result).setup().get();
        AppLaunch.idle(Duration.ofSeconds(1));
        assertTrue(JunkDevice.texts(page).contains(size));

        // a second run soon after skips the scan and goes to the result
        Activity again = Robolectric.buildActivity(CleanActivity.class).setup().get();
        JunkDevice.run(3);
        assertEquals(OptimzeResultActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(keep.exists() && apk.exists());
    }

    @Test
    public void junkScanSurvivesRotationAndProcessRestore() throws Exception {
        AppLaunch.prepareDevice();
        JunkDevice device = JunkDevice.granted();
        device.file("logs/app.log", 100);

        // rotated mid-scan: one page in the container, and the scan still reaches its result
        ActivityController<CleanActivity> rotated = Robolectric.buildActivity(CleanActivity.class).setup();
        rotate(rotated);
        // Counts fragments placed in the container; two would mean the recreated activity added a
        // page next to the restored one.
        assertEquals(1, containerFragments(rotated.get()));
        JunkDevice.run(3);
        assertTrue("scan result after rotation", resultShown(rotated.get()));

        // restored from saved state after the process was killed: the scan starts again and ends
        ActivityController<CleanActivity> killed = Robolectric.buildActivity(CleanActivity.class).setup();
        Bundle state = new Bundle();
        // Runs the lifecycle an activity passes through before its process dies, so the bundle
        // holds what a real restore would pass to a new instance.
        killed.pause().stop().saveInstanceState(state).destroy();
        Activity restored = Robolectric.buildActivity(CleanActivity.class).setup(state).get();
        JunkDevice.run(3);
        assertTrue("scan result after process restore", resultShown(restored));
    }

    @Test
    public void junkCleanTurnedMidwayStillOpensTheResult() throws Exception {
        AppLaunch.prepareDevice();
        JunkDevice.granted().file("logs/app.log", 100);
        ActivityController<CleanActivity> clean = Robolectric.buildActivity(CleanActivity.class).setup();
        JunkDevice.run(3);
        // Clicked after the scan's three seconds. One more second puts the rotation in the middle
        // of the clean.
        clean.get().findViewById(R.id.btn_clean).performClick();
        JunkDevice.run(1);
        rotate(clean);
        JunkDevice.run(10);
        // clean.get() is the activity recreated by the rotation, so the result must be started
        // from the new instance.
        Intent result = shadowOf(clean.get()).getNextStartedActivity();
        assertEquals(OptimzeResultActivity.class.getName(), result.getComponent().getClassName());
    }

    private static boolean resultShown(Activity clean) {
        // Null when the current layout has no clean button. isShown also needs every ancestor to
        // be visible.
        View button = clean.findViewById(R.id.btn_clean);
        return button != null && button.isShown();
    }

    private static int containerFragments(Activity activity) {
        int count = 0;
        // Fragments in other containers or without a view are ignored; only those whose id is the
        // container are counted.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.container) {
                count++;
            }
        }
        return count;
    }

    /** Turns the device to landscape: the screen's activity is destroyed and created again. */
    private static void rotate(ActivityController<?> screen) {
        // Adds landscape to the current qualifiers, and it stays set for the rest of the test.
        // visible() attaches the recreated activity's window so its views can be found.
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange().visible();
    }
}
