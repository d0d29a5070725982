/*
 * Tests the notification cleaner against a bound AppNotificationListenerService. Notifications are
 * added as active entries on the listener's shadow and then handed to onNotificationPosted.
 * Results are read from the listener's active list, from ProManager's live data and from the
 * summary notification in the NotificationManager shadow. The switch and the chosen-app set come
 * from AppSettings and, with the collected list, are process-wide, so they are reset before each
 * test. Screens are built from intents the app started, via startNext, and rows are found by text
 * after a forced layout. AppLockTest reuses several of these helpers.
 */
package com.vellaria.speed.booster.notiflock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.ProManager;
import com.vellaria.speed.booster.databinding.ToolsFunctionItemBinding;
import com.vellaria.speed.booster.model.NotificationModel;
import com.vellaria.speed.booster.service.AppNotificationListenerService;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.ui.common.OptimzeResultActivity;
import com.vellaria.speed.booster.ui.main.FunctionToolsFragment;
import com.vellaria.speed.booster.ui.notificationclean.NotificationAppsActivity;
import com.vellaria.speed.booster.ui.notificationclean.NotificationCleanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Notification cleaner: the tools grid item, the app picker, the listener and "clean all". */
@RunWith(RobolectricTestRunner.class)
public class NotifCleanTest {

    private static final String CHAT = "com.example.chat";
    private static final String NEWS = "com.example.news";
    /**
     * Id under which the summary notification is looked up in the NotificationManager shadow.
     */
    private static final int SUMMARY_ID = 139810;

    /** The settings and the collected list live in process-wide singletons: start each test clean. */
    @Before
    public void resetSingletons() {
        AppSettings.getInstance().setNotificationCleanApps(null);
        AppSettings.getInstance().setNotificationCleanSwitch(false);
        ProManager.getInstance().setNotifications(new ArrayList<>());
        AppNotificationListenerService.cleanNotifications = new ArrayList<>();
        // Lets any main-thread work posted by the setters run before the test starts.
        AppLaunch.idle(Duration.ofMillis(10));
    }

    /**
     * Full path through the screens: enable cleaning, narrow the picked apps, post three
     * notifications and clean them all.
     */
    @Test
    public void pickAppPostTwoAndCleanAll() throws Exception {
        Activity home = AppLaunch.launchAndAccept();
        install(CHAT, "Chat");
        install(NEWS, "News");
        grantListenerAccess();

        // The screen first shows the enable panel; enabling turns the switch on and brings up the
        // content panel.
        NotificationCleanActivity screen = (NotificationCleanActivity) startNext(home, tapTool(home, 10));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ly_enable).getVisibility());
        screen.findViewById(R.id.btn_enable).performClick();
        AppLaunch.idle(Duration.ofSeconds(1));
        assertTrue(AppSettings.getInstance().isNotificationCleanSwitchOn());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ly_content).getVisibility());

        // The picker lists both apps switched on; the user switches News off.
        screen.onOptionsItemSelected(new RoboMenuItem(1));
        // Menu item id 1 starts the app picker, whose intent is then built as an activity.
        NotificationAppsActivity picker = (NotificationAppsActivity) startNext(screen, shadowOf(screen).getNextStartedActivity());
        RecyclerView apps = picker.findViewById(R.id.recycler_view);
        // The app rows load asynchronously, so this waits until both exist.
        waitFor(() -> apps.getAdapter().getItemCount() >= 2);
        // Both apps start switched on; one tap switches News off and leaves Chat alone.
        rowWithText(apps, "News").performClick();
        AppLaunch.idle(Duration.ofSeconds(1));
        assertTrue(AppSettings.getInstance().getNotificationCleanApps().contains(CHAT));
        assertFalse(AppSettings.getInstance().getNotificationCleanApps().contains(NEWS));
        picker.finish();

        AppNotificationListenerService listener = bindListener();
        post(listener, CHAT, 1, "Alice", "Hi there");
        post(listener, NEWS, 7, "Headline", "Story");
        post(listener, CHAT, 2, "Bob", "See you");

        // Both Chat notifications are gone from the bar; News is not picked and stays.
        List<StatusBarNotification> left = active(listener);
        assertEquals(1, left.size());
        assertEquals(NEWS, left.get(0).getPackageName());
        waitFor(() -> shadowOf(notificationManager()).getNotification(SUMMARY_ID) != null);

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // measure(0, 0) uses an unspecified spec; the layout makes the rows exist so their text
        // can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Newest first: Bob, posted last, is row 0 and Alice row 1.
        assertEquals("Bob", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("See you", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Alice", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        screen.findViewById(R.id.btn_clean).performClick();
        // Clean asks for confirmation in a dialog, found as the latest dialog shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();
        AppLaunch.idle(Duration.ofSeconds(1));

        assertTrue(ProManager.getInstance().notificationsLiveData().getValue().isEmpty());
        assertNull(shadowOf(notificationManager()).getNotification(SUMMARY_ID));
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(OptimzeResultActivity.class.getName(), result.getComponent().getClassName());
        // Clearing empties the list, removes the summary, starts the result screen and finishes
        // the cleaner.
        assertTrue(screen.isFinishing());
    }

    /**
     * Only clearable notifications of picked apps are taken, and only while the switch is on.
     */
    @Test
    public void onlyClearableNotificationsOfPickedAppsWhileSwitchOn() throws Exception {
        install(CHAT, "Chat");
        AppSettings settings = AppSettings.getInstance();
        settings.setNotificationCleanApps(new HashSet<>(Arrays.asList(CHAT)));
        AppNotificationListenerService listener = bindListener();

        post(listener, CHAT, 1, "Off", "switch still off");
        assertEquals(1, active(listener).size());
        // The live data may hold no value yet, so null also counts as nothing collected.
        assertTrue(collected() == null || collected().isEmpty());

        settings.setNotificationCleanSwitch(true);
        AppLaunch.idle(Duration.ofMillis(100));
        Notification ongoing = notification("Music", "playing");
        // FLAG_ONGOING_EVENT marks the notification as not clearable.
        ongoing.flags |= Notification.FLAG_ONGOING_EVENT;
        post(listener, CHAT, 2, ongoing);
        post(listener, NEWS, 3, notification("News", "not picked"));
        // The app's own package posts id 4.
        post(listener, RuntimeEnvironment.getApplication().getPackageName(), 4, notification("Own", "app"));
        Notification withSub = notification("Carol", "Lunch?");
        // Sets a sub text so the collected model's subText can be checked.
        withSub.extras.putCharSequence(Notification.EXTRA_SUB_TEXT, "Work chat");
        post(listener, CHAT, 5, withSub);

        // The clearable one of the picked app goes (with the one that was there before the switch);
        // ongoing, unpicked and own notifications stay.
        List<String> left = new ArrayList<>();
        for (StatusBarNotification n : active(listener)) {
            left.add(n.getPackageName() + ":" + n.getId());
        }
        // Left are the ongoing Chat one, the unpicked News one and the app's own; Chat 1 and 5 are
        // gone.
        assertEquals(new HashSet<>(Arrays.asList(CHAT + ":2", NEWS + ":3",
                RuntimeEnvironment.getApplication().getPackageName() + ":4")), new HashSet<>(left));
        // Carol, the newest, heads the list; her tag holds the source package.
        NotificationModel carol = collected().get(0);
        assertEquals("Carol", carol.getTitle());
        assertEquals("Lunch?", carol.getContent());
        assertEquals("Work chat", carol.getSubText());
        assertEquals(CHAT, carol.getTag());
        assertEquals(2, collected().size());

        // Switching cleaning off removes the summary and collects nothing more.
        waitFor(() -> shadowOf(notificationManager()).getNotification(SUMMARY_ID) != null);
        settings.setNotificationCleanSwitch(false);
        AppLaunch.idle(Duration.ofMillis(100));
        // With the switch off the summary is cancelled, and Dan's post below is not collected.
        assertNull(shadowOf(notificationManager()).getNotification(SUMMARY_ID));
        post(listener, CHAT, 6, notification("Dan", "later"));
        assertEquals(2, collected().size());
    }

    @Test
    public void sameNotificationKeptOnceAndUpdatedInPlace() throws Exception {
        AppSettings.getInstance().setNotificationCleanApps(new HashSet<>(Arrays.asList(CHAT)));
        AppSettings.getInstance().setNotificationCleanSwitch(true);
        AppNotificationListenerService listener = bindListener();
        // The returned StatusBarNotification is kept to be re-added to the bar below.
        StatusBarNotification first = post(listener, CHAT, 1, notification("Alice", "1 new message"));
        assertEquals(1, collected().size());

        // The same notification is met again among the active ones (not yet gone from the bar),
        // once unchanged and once with new text: it stays one entry, with the latest text.
        shadowOf(listener).addActiveNotification(first);
        // The News post gives the listener a new callback; News is not picked, so it adds nothing.
        post(listener, NEWS, 9, notification("News", "other app"));
        assertEquals(1, collected().size());
        // cloneShallow keeps the same package, id and key but carries the new text, so it is the
        // same notification updated.
        shadowOf(listener).addActiveNotification(first.cloneShallow(notification("Alice", "2 new messages")));
        post(listener, NEWS, 10, notification("News", "other app"));
        assertEquals(1, collected().size());
        assertEquals("2 new messages", collected().get(0).getContent());
        // The Chat entry has been removed from the bar again.
        assertFalse(packages(active(listener)).contains(CHAT));

        // The summary's clear button opens the cleaner with clear-immediately: the list empties.
        waitFor(() -> shadowOf(notificationManager()).getNotification(SUMMARY_ID) != null);
        // This is the action the summary's clear button sends; the service answers by starting the
        // cleaner.
        listener.onStartCommand(new Intent(RuntimeEnvironment.getApplication(), AppNotificationListenerService.class)
                .setAction("com.vellaria.speed.booster.service.AppNotificationListenerService.ACTION_CLEAN_ALL_NOTIFICATION"), 0, 1);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent asks the cleaner to clear at once.
        assertTrue(open.getBooleanExtra("KEY_INTENT_CLEAR_IMMEDIATELY", false));
        NotificationCleanActivity screen = Robolectric.buildActivity(NotificationCleanActivity.class, open).setup().get();
        AppLaunch.idle(Duration.ofSeconds(1));
        // Building the screen from that intent is enough to empty the list, drop the summary and
        // start the result screen.
        assertTrue(collected().isEmpty());
        assertNull(shadowOf(notificationManager()).getNotification(SUMMARY_ID));
        assertEquals(OptimzeResultActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void screenListsLatePostedNotificationOnceAndNoNullText() throws Exception {
        AppSettings.getInstance().setNotificationCleanApps(new HashSet<>(Arrays.asList(CHAT)));
        AppSettings.getInstance().setNotificationCleanSwitch(true);
        AppNotificationListenerService listener = bindListener();
        // Bob's notification is in the bar, but its post reaches the listener only after Alice's
        // (a title without text), which collects both.
        shadowOf(listener).addActiveNotification(CHAT, 2, notification("Bob", "See you"));
        // The only active notification so far, kept to post it late.
        StatusBarNotification bob = active(listener).get(0);
        // A title with no content text, which the row must show as empty.
        post(listener, CHAT, 1, new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setSmallIcon(android.R.drawable.sym_def_app_icon).setContentTitle("Alice").build());
        // Bob's late post finds him already collected, so the list still has two rows.
        listener.onNotificationPosted(bob);
        AppLaunch.idle(Duration.ofMillis(100));

        NotificationCleanActivity screen = Robolectric.buildActivity(NotificationCleanActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // The row for a notification with no text shows "" rather than the text "null".
        assertEquals("", ((TextView) rowWithText(list, "Alice").findViewById(R.id.tv_content)).getText().toString());
    }

    // ---- helpers ----

    static void install(String pkg, String label) {
        // Installs a package with the label as its non-localized label, which is how the app rows
        // in these tests are found by text.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.name = label;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = "/data/app/" + pkg + "/base.apk";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static void grantListenerAccess() {
        Context context = RuntimeEnvironment.getApplication();
        // Writes the listener's flattened component name into the secure setting
        // enabled_notification_listeners.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, AppNotificationListenerService.class).flattenToString());
    }

    /** Taps the tools grid item of the given type on the home screen; returns the started intent. */
    static Intent tapTool(Activity home, int type) {
        // The tools fragment may sit inside another fragment, so child fragment managers are
        // searched too.
        FunctionToolsFragment tools = findFragment(((FragmentActivity) home).getSupportFragmentManager().getFragments());
        RecyclerView grid = findRecycler(tools.getView());
        // Laid out 4000 px tall so the grid's items are created and bound.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 4000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Items are matched by their binding's tool type, not by position in the grid.
            ViewDataBinding binding = DataBindingUtil.getBinding(grid.getChildAt(i));
            if (binding instanceof ToolsFunctionItemBinding
                    && ((ToolsFunctionItemBinding) binding).getToolsFunction().type == type) {
                grid.getChildAt(i).performClick();
                // The click starts an activity; its intent is returned for startNext to build.
                return shadowOf(home).getNextStartedActivity();
            }
        }
        // The type was not among the laid-out items.
        throw new AssertionError("no tool " + type);
    }

    /**
     * Depth-first; returns the first RecyclerView or null.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first over fragments and their child fragments; null if none is a
     * FunctionToolsFragment.
     */
    private static FunctionToolsFragment findFragment(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof FunctionToolsFragment) {
                return (FunctionToolsFragment) fragment;
            }
            FunctionToolsFragment inner = findFragment(fragment.getChildFragmentManager().getFragments());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    static Activity startNext(Activity from, Intent intent) throws Exception {
        assertNotNull(intent);
        // The class comes from the intent's component; asSubclass throws if it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity next = Robolectric.buildActivity(type, intent).setup().get();
        // A second of looper time lets the new screen's start-up work finish.
        AppLaunch.idle(Duration.ofSeconds(1));
        return next;
    }

    static View rowWithText(RecyclerView list, String text) {
        // Lays the list out before searching so its rows exist; throws if none holds the text.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first search for a TextView with exactly this text, the same as AppLockTest.hasText.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static AppNotificationListenerService bindListener() {
        // Created and bound like a system-bound listener; the short idle lets its start-up work
        // run.
        AppNotificationListenerService service = Robolectric.buildService(AppNotificationListenerService.class)
                .create().bind().get();
        AppLaunch.idle(Duration.ofMillis(100));
        return service;
    }

    static Notification notification(String title, String text) {
        // Channel id "c" and the platform's default app icon.
        return new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle(title).setContentText(text).build();
    }

    static StatusBarNotification post(AppNotificationListenerService listener, String pkg, int id, String title, String text) {
        // Builds the notification from title and text and posts it like the overload below.
        return post(listener, pkg, id, notification(title, text));
    }

    /** The app posts a notification: it becomes active, then the system tells the listener. */
    static StatusBarNotification post(AppNotificationListenerService listener, String pkg, int id, Notification notification) {
        // addActiveNotification returns the key; the matching entry is read back from the active
        // list, so the callback gets the object the listener will find there.
        String key = shadowOf(listener).addActiveNotification(pkg, id, notification);
        StatusBarNotification sbn = null;
        for (StatusBarNotification n : listener.getActiveNotifications()) {
            if (n.getKey().equals(key)) {
                sbn = n;
            }
        }
        // If no active entry had the key, null is passed.
        listener.onNotificationPosted(sbn);
        // Idles so work triggered by the post runs before the caller checks.
        AppLaunch.idle(Duration.ofMillis(100));
        return sbn;
    }

    static List<String> packages(List<StatusBarNotification> list) {
        // Package names in list order, duplicates kept.
        List<String> names = new ArrayList<>();
        for (StatusBarNotification n : list) {
            names.add(n.getPackageName());
        }
        return names;
    }

    static List<StatusBarNotification> active(AppNotificationListenerService listener) {
        // Copies getActiveNotifications' array into a list.
        List<StatusBarNotification> list = new ArrayList<>();
        for (StatusBarNotification n : listener.getActiveNotifications()) {
            list.add(n);
        }
        return list;
    }

    static NotificationManager notificationManager() {
        // The NotificationManager whose shadow holds the summary.
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The summary is built on the io scheduler and posted on the main thread. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 tries, each 20 ms of sleep plus 50 ms of looper time, before the final
        // assertion.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            AppLaunch.idle(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    static List<NotificationModel> collected() {
        // The live data's current value; it can be null before anything is collected.
        return ProManager.getInstance().notificationsLiveData().getValue();
    }
}
