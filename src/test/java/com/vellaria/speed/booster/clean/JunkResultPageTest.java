/*
 * Robolectric test of the page opened after a junk clean. It forces one earlier clean and one
 * recently used tool into the app's preferences, starts the result page with a fixed size text and
 * steps time until the cards appear. It then opens two other tools from their cards, and drives
 * the rate dialog to the store with five stars and to a mail chooser with three.
 */
package com.vellaria.speed.booster.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppConfig;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.ui.common.OptimizeFinishFragment;
import com.vellaria.speed.booster.ui.common.OptimzeResultActivity;
import com.vellaria.speed.booster.ui.cpu.CpuOptizedActivity;
import com.vellaria.speed.booster.ui.main.FeedbackDialog;
import com.vellaria.speed.booster.ui.memory.CleanMemoryActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The result page after a junk clean: its texts, the cards for the other tools, and the rate dialog on the second clean. */
@RunWith(RobolectricTestRunner.class)
public class JunkResultPageTest {

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void resultCardsOpenTheOtherToolsAndTheSecondCleanAsksForARating() throws Exception {
        AppLaunch.prepareDevice();
        JunkDevice.granted();
        Application app = RuntimeEnvironment.getApplication();
        // The static flag is forced to false so the run starts with the result dialog not yet
        // shown.
        ReflectionHelpers.setStaticField(OptimizeFinishFragment.class, "sResultDialogShown", false);
        // a clean before this one
        AppSettings.CleanTimesPrefs.incrementCleanTimes(app);
        AppPrefs.recordItemOptimized("battery_saver");

        // A plain, unstarted activity that serves only as the context whose started intent is
        // captured.
        Activity junk = Robolectric.buildActivity(Activity.class).get();
        OptimzeResultActivity.start(junk, app.getString(R.string.icon_junk_files), "1.5 MB", app.getString(R.string.clean_result_title), 0);
        Intent intent = shadowOf(junk).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(OptimzeResultActivity.class, intent).setup().get();
        // Four seconds of steps for the page's timed animations and its suggestion list.
        JunkDevice.run(4);

        assertTrue(JunkDevice.texts(page).contains("1.5 MB"));
        List<View> cards = cards(page);
        List<String> titles = new ArrayList<>();
        for (View card : cards) {
            titles.add(((TextView) card.findViewById(R.id.tv_item_title)).getText().toString());
        }
        // no card for the tool just used, nor for one used recently
        assertFalse(titles.contains(page.getString(R.string.icon_junk_files)));
        assertFalse(titles.contains(page.getString(R.string.icon_battery_saver)));
        Class<?>[] opens = {CleanMemoryActivity.class, CpuOptizedActivity.class};
        int[] titleRes = {R.string.icon_phone_booster, R.string.icon_cpu_cooler};
        for (int i = 0; i < opens.length; i++) {
            // Each card is found by its title, so the order of the cards on the page does not
            // matter. 200 ms lets the click start its activity.
            cards.get(titles.indexOf(page.getString(titleRes[i]))).findViewById(R.id.btn_action).performClick();
            AppLaunch.idle(java.time.Duration.ofMillis(200));
            assertEquals(opens[i].getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }

        // second clean: the rate dialog; five stars lead to the store
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.rate_dialog_star_5).performClick();
        rate.findViewById(R.id.five_ok).performClick();
        Intent store = shadowOf(page).getNextStartedActivity();
        assertEquals(AppConfig.MARKET_URL, store.getDataString());
        assertTrue(AppSettings.RatePrefs.isRateFiveStarDone(app));

        // fewer stars lead to the feedback mail
        FeedbackDialog.showFeedbackDialog(((FragmentActivity) page).getSupportFragmentManager());
        JunkDevice.run(1);
        rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.rate_dialog_star_3).performClick();
        rate.findViewById(R.id.feedback_ok).performClick();
        Intent mail = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    /** The suggestion cards (rows with a title), laid out in full. */
    private static List<View> cards(Activity page) {
        RecyclerView list = null;
        // Keeps the last RecyclerView in tree order if the page holds more than one.
        for (View view : JunkDevice.views(page)) {
            if (view instanceof RecyclerView) {
                list = (RecyclerView) view;
            }
        }
        // Laid out by hand, as in the large files test, so the adapter binds its rows without a
        // window.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a title view, such as headers, are left out.
            if (list.getChildAt(i).findViewById(R.id.tv_item_title) != null) {
                cards.add(list.getChildAt(i));
            }
        }
        return cards;
    }
}
