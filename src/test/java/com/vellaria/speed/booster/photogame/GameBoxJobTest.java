/*
 * Drives the game box end to end under Robolectric. It launches the home screen, installs one
 * package flagged as a game and one plain package, opens the game box from the tools grid, and
 * expects only the game to be listed. Tapping that row must start the booster. Its wait runs on
 * the RxJava computation scheduler, which the test swaps for a TestScheduler so three seconds pass
 * at once. The test then checks that the game's launcher activity was started and recorded as the
 * last launched package.
 */
package com.vellaria.speed.booster.photogame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.ui.gamebox.GameBoosterActivity;
import com.vellaria.speed.booster.ui.gamebox.GameBoxActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/** Tools grid -> game box: the made game is listed, the other app is not; a tap boosts and starts the game. */
@RunWith(RobolectricTestRunner.class)
public class GameBoxJobTest {

    @After
    public void resetRx() {
        // Undoes the computation scheduler override set before the tap, so later tests in the same
        // process get the normal RxJava schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void toolsGridGameBoxListsTheGameAndLaunchesIt() throws Exception {
        Activity home = AppLaunch.launchAndAccept();
        GameDevice.install("com.made.game", "Made Game", ApplicationInfo.FLAG_IS_GAME, null);
        GameDevice.install("com.made.notes", "Made Notes", 0, null);

        // Position 3 of the tools grid is the tile this test expects to open GameBoxActivity; the
        // class name assertion below fails if the grid order changes.
        PhotoCleanJobTest.toolsGrid(home).getChildAt(3).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(GameBoxActivity.class.getName(), next.getComponent().getClassName());
        Activity box = Robolectric.buildActivity(GameBoxActivity.class, next).setup().get();
        RecyclerView list = box.findViewById(R.id.recycler_view);
        GameDevice.idleUntil(() -> list.getChildCount() > 0);

        // The plain package, installed with flags 0 and no meta-data, must not appear, so only one
        // row is expected.
        assertEquals(1, list.getChildCount());
        assertEquals("Made Game", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        TestScheduler clock = new TestScheduler();
        // Set before the booster is built by the setup call, so scheduler lookups made from then
        // on get this clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        list.getChildAt(0).performClick();
        Intent boost = shadowOf(box).getNextStartedActivity();
        assertEquals(GameBoosterActivity.class.getName(), boost.getComponent().getClassName());
        Activity booster = Robolectric.buildActivity(GameBoosterActivity.class, boost).setup().get();
        // Advances virtual time by three seconds, then idles the main looper briefly so work
        // posted back to it runs before the started intent is read.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        AppLaunch.idle(Duration.ofMillis(100));

        Intent game = shadowOf(booster).getNextStartedActivity();
        assertEquals(GameDevice.launcherOf("com.made.game"), game.getComponent());
        assertEquals("com.made.game", AppSettings.GameBoostPrefs.getLastLauncher(booster));
    }
}
