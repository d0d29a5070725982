/*
 * Opens home with both grants, lets it work for a second, then checks the rows of the booster and
 * tool RecyclerViews and six titles in the visible text. Tapping the junk title on the booster
 * list must start CleanActivity.
 */
package com.vellaria.speed.booster.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.ui.clean.CleanActivity;
import com.vellaria.speed.booster.ui.main.FunctionButtonFragment;
import com.vellaria.speed.booster.ui.main.FunctionToolsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The home job: launcher, privacy splash, home with its booster list and tools, a tap opens junk clean. */
@RunWith(RobolectricTestRunner.class)
public class ShellHomeJobTest {

    @Test
    public void homeShowsFourBoostersAndToolsAndJunkTapOpensClean() throws Exception {
        AppLaunch.grant(true, true);
        Activity activity = AppLaunch.launchAndAccept();
        ShellDevice.run(1000);

        RecyclerView boosters = (RecyclerView) ShellDevice.fragment(activity, FunctionButtonFragment.class).getView()
                .findViewById(R.id.recycler_view);
        RecyclerView tools = (RecyclerView) ShellDevice.fragment(activity, FunctionToolsFragment.class).getView()
                .findViewById(R.id.recycler_view);
        // getChildCount counts laid-out row views, not adapter items, so 4 and 5 are the rows
        // actually on screen.
        assertEquals(4, boosters.getChildCount());
        assertEquals(5, tools.getChildCount());
        View home = activity.findViewById(R.id.container);
        List<String> texts = ShellDevice.texts(home);
        // Titles come through getString, so the check follows the resources in use; the message
        // names the missing title.
        for (int title : new int[]{R.string.icon_phone_booster, R.string.icon_junk_files, R.string.icon_battery_saver,
                R.string.app_manager, R.string.applock, R.string.photo_cleaner}) {
            assertTrue(texts + " lacks " + activity.getString(title), texts.contains(activity.getString(title)));
        }

        // The tap searches only the booster list, so the same text elsewhere on the screen is
        // never hit.
        ShellDevice.tap(boosters, activity.getString(R.string.icon_junk_files));
        Intent started = ShellDevice.nextStarted(activity);
        assertEquals(CleanActivity.class.getName(), started.getComponent().getClassName());
    }
}
