/*
 * Checks which installed packages the game box lists and how the booster fails. The first test
 * installs six packages: one with the game flag, one with Play Games meta-data, one added
 * explicitly, one removed explicitly, a system game and a plain app. It expects three titles
 * sorted ignoring case. A long press then removes one game, and that removal must be written to
 * the shared preferences file. The second test starts the booster for a package that was never
 * installed. It expects a toast, a finished activity after three seconds of virtual time, and no
 * recorded last launcher.
 */
package com.vellaria.speed.booster.photogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Which apps the game box lists (flag, meta-data, added, removed), and the booster's failure path. */
@RunWith(RobolectricTestRunner.class)
public class GameBoxRulesTest {

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void listsFlaggedMetaDataAndAddedGamesButNotRemovedOrSystemOnes() throws Exception {
        AppLaunch.prepareDevice();
        Context context = RuntimeEnvironment.getApplication();
        Bundle playGames = new Bundle();
        // A package carrying this Play Games meta-data key is expected to count as a game even
        // with flags 0.
        playGames.putString("com.google.android.gms.games.APP_ID", "123");
        GameDevice.install("com.z.flag", "Zed Flagged", ApplicationInfo.FLAG_IS_GAME, null);
        GameDevice.install("com.a.meta", "alpha Meta", 0, playGames);
        GameDevice.install("com.m.added", "Mid Added", 0, null);
        GameDevice.install("com.r.removed", "Removed Game", ApplicationInfo.FLAG_IS_GAME, null);
        // Carries the game flag too, yet must stay out of the list because it is also marked as a
        // system app.
        GameDevice.install("com.s.system", "System Game", ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_IS_GAME, null);
        GameDevice.install("com.p.plain", "Plain App", 0, null);
        // The saved lists outrank the flag: an explicit add lists a plain app, and an explicit
        // remove hides a flagged game.
        AppSettings.GameBoostPrefs.addGameBoostApp(context, "com.m.added");
        AppSettings.GameBoostPrefs.removeGameBoostApp(context, "com.r.removed");

        Activity box = Robolectric.buildActivity(GameBoxActivity.class).setup().get();
        RecyclerView list = box.findViewById(R.id.recycler_view);
        GameDevice.idleUntil(() -> list.getChildCount() > 0);
        // Order is by title ignoring case; a case-sensitive sort would put "alpha Meta" last,
        // since lowercase letters sort after uppercase ones.
        assertEquals("[alpha Meta, Mid Added, Zed Flagged]", titles(list).toString());

        // a long press takes a game out of the box, for good
        list.getChildAt(2).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Child 2 was "Zed Flagged", so two rows must remain after the dialog is confirmed.
        GameDevice.idleUntil(() -> list.getChildCount() == 2);
        assertEquals("[alpha Meta, Mid Added]", titles(list).toString());
        // both lists reach the preferences file, not only the in-memory set
        android.app.QueuedWork.class.getMethod("waitToFinish").invoke(null);
        String file = new String(Files.readAllBytes(new File(context.getDataDir(),
                "shared_prefs/com.vellaria.anticleaner.xml").toPath()), StandardCharsets.UTF_8);
        // Cuts the XML from the remove-list key up to the end of its string set, so a package name
        // stored under another key, such as the added list, cannot satisfy the check.
        String removed = file.substring(file.indexOf("KEY_GAME_BOOST_REMOVE_LIST"));
        removed = removed.substring(0, removed.indexOf("</set>"));
        // Both the earlier explicit removal and the long-pressed game must be in the saved set;
        // the cut text doubles as the failure message.
        assertTrue(removed, removed.contains("com.r.removed") && removed.contains("com.z.flag"));
    }

    @Test
    public void boosterForAGameWithoutLauncherSaysSoAndRecordsNothing() throws Exception {
        AppLaunch.prepareDevice();
        Context context = RuntimeEnvironment.getApplication();
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The package was never installed, so no launcher activity resolves for it.
        GameBoosterActivity.start(host, "com.gone.game", "Gone");
        Intent boost = shadowOf(host).getNextStartedActivity();
        Activity booster = Robolectric.buildActivity(GameBoosterActivity.class, boost).setup().get();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        AppLaunch.idle(Duration.ofMillis(100));
        // After one second the booster must still be open, so it waits before giving up rather
        // than failing at once.
        assertTrue(!booster.isFinishing());
        // Two more seconds, three in all, must be enough for it to finish with the failure toast.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        AppLaunch.idle(Duration.ofMillis(100));

        assertTrue(booster.isFinishing());
        assertEquals(context.getString(R.string.app_cannot_open), ShadowToast.getTextOfLatestToast());
        // A failed launch must leave no last-launcher entry.
        assertNull(AppSettings.GameBoostPrefs.getLastLauncher(context));
    }

    /**
     * Reads each attached row's title in on-screen order; that covers every row for the few rows
     * these tests create.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }
}
