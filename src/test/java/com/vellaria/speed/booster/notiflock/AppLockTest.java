/*
 * Drives the app lock under Robolectric through the pattern and security-question screens, the app
 * picker, and the overlay a lock service adds for a chosen app in front. AppLockService or
 * NotificationService is the lock service, depending on the notification bar setting. Foreground
 * changes are faked as usage events or, without usage access, as running processes. pass moves the
 * wall clock and the looper together so the loop keeps ticking. Patterns are synthetic touch
 * events on a 300 px pad. overlay and waitForOverlay read the views the service added to the
 * window manager. Install, tool taps, row lookup and polling come from NotifCleanTest.
 */
package com.vellaria.speed.booster.notiflock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.takwolf.android.lock9.Lock9View;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.service.AppLockService;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.service.NotificationService;
import com.vellaria.speed.booster.ui.applock.AppLockMainActivity;
import com.vellaria.speed.booster.view.applock.AppLockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Arrays;

/** App lock: setting the pattern, choosing apps, and the lock overlay of the lock loop. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    private static final String GALLERY = "com.example.gallery";
    private static final String CHAT = "com.example.chat";
    /**
     * The string the pad stores when nodes 1, 2, 3 and 6 are drawn in that order.
     */
    private static final String PATTERN = "1236";

    /**
     * Full path through the screens: set a pattern, skip the question, choose Gallery, hide the
     * path, then unlock Gallery from the overlay.
     */
    @Test
    public void setPatternLockAppForegroundThenUnlock() throws Exception {
        // The home screen is needed first because the lock screen is reached from its tools grid.
        Activity home = AppLaunch.launchAndAccept();
        installLauncherApp(GALLERY, "Gallery");
        grantUsageAndOverlay();

        AppLockMainActivity lock = (AppLockMainActivity) NotifCleanTest.startNext(home, NotifCleanTest.tapTool(home, 6));
        // Drawn twice, once to set and once to confirm; node 6 lies at (250, 150) on the pad.
        draw(lock.findViewById(R.id.lock_9_view), 1, 2, 3, 6);
        draw(lock.findViewById(R.id.lock_9_view), 1, 2, 3, 6);
        pass(Duration.ofSeconds(1));
        assertEquals(PATTERN, AppPrefs.getPassword());
        // The security question follows the new pattern; the user skips it.
        lock.findViewById(R.id.btn_skip).performClick();
        // Gives the skip time to lead to the app list before its rows are read.
        pass(Duration.ofSeconds(1));

        RecyclerView apps = lock.findViewById(R.id.recycler_view);
        NotifCleanTest.waitFor(() -> apps.getAdapter().getItemCount() > 0);
        // Tapping the Gallery row chooses it and, as checked next, turns the app lock switch on.
        NotifCleanTest.rowWithText(apps, "Gallery").performClick();
        pass(Duration.ofSeconds(1));
        assertTrue(AppPrefs.isPackageSelected(GALLERY));
        assertTrue(((CompoundButton) lock.findViewById(R.id.switch_app_lock)).isChecked());
        lock.findViewById(R.id.switch_hide_path).performClick();
        assertTrue(AppPrefs.isHidePathEnabled());

        // With the notification bar on (the default) NotificationService runs the lock loop.
        Service service = startLockService(NotificationService.class);
        // A MOVE_TO_FOREGROUND event for a chosen app makes the loop add an overlay bound to that
        // package.
        foreground(GALLERY);
        AppLockView overlay = waitForOverlay(service);
        assertEquals(GALLERY, overlay.getPackageName());

        // "Hide the pattern path" is on: no line is drawn while the pattern is drawn
        assertEquals(0, linesDrawnMidPattern(findLock9(overlay), 1, 2, 3));
        // The right pattern on the overlay removes it from the window manager.
        draw(findLock9(overlay), 1, 2, 3, 6);
        pass(Duration.ofSeconds(1));
        assertNull(overlay(service));
    }

    /**
     * Covers unchosen apps, a wrong pattern, and relocking after leaving when the three-minute
     * option is off.
     */
    @Test
    public void wrongPatternKeepsLockAndOnlyChosenAppsLock() throws Exception {
        AppLockService service = lockServiceFor(GALLERY);
        foreground(CHAT);
        pass(Duration.ofSeconds(1));
        // Chat is installed but not chosen, so its coming to the front adds no overlay.
        assertNull(overlay(service));

        foreground(GALLERY);
        AppLockView overlay = waitForOverlay(service);
        // 1-5-9 is the diagonal, not the saved 1-2-3-6.
        draw(findLock9(overlay), 1, 5, 9);
        pass(Duration.ofSeconds(1));
        // The same overlay instance stays on screen, now carrying the wrong-pattern text.
        assertSame(overlay, overlay(service));
        assertTrue(hasText(overlay, RuntimeEnvironment.getApplication().getString(R.string.lock_view_wrong_pattern)));
        draw(findLock9(overlay), 1, 2, 3, 6);
        pass(Duration.ofSeconds(1));
        assertNull(overlay(service));

        // Staying in the unlocked app does not lock it again; leaving and coming back does
        // (the 3-minute option is off), and nothing is recorded.
        pass(Duration.ofSeconds(2));
        // Two seconds of ticks with Gallery still in front bring no new overlay.
        assertNull(overlay(service));
        foreground(CHAT);
        pass(Duration.ofSeconds(1));
        foreground(GALLERY);
        assertNotNull(waitForOverlay(service));
        // With the three-minute option off, the unlock leaves no record.
        assertFalse(AppPrefs.isPackageRecentlyUnlocked(GALLERY));
    }

    @Test
    public void threeMinuteRuleAndScreenOffClearsUnlocks() throws Exception {
        // Turned on before the service is built and any unlock happens.
        AppPrefs.setThreeMinutesLockEnabled(true);
        AppLockService service = lockServiceFor(GALLERY);
        foreground(GALLERY);
        draw(findLock9(waitForOverlay(service)), 1, 2, 3, 6);
        pass(Duration.ofSeconds(1));
        assertTrue(AppPrefs.isPackageRecentlyUnlocked(GALLERY));

        // Within three minutes of the unlock, leaving and returning shows no lock.
        leaveAndReturn();
        assertNull(overlay(service));

        // Three minutes after the unlock the app locks again.
        AppPrefs.setPackagesDetail(GALLERY + "|" + (System.currentTimeMillis() - 3 * 60 * 1000 - 1) + ",");
        // The record is rewritten in the 'package|millis,' form with a time 180001 ms ago, one
        // millisecond past three minutes, so this return counts as expired and locks.
        leaveAndReturn();
        // The new unlock is recorded afresh, so the next return stays open.
        draw(findLock9(waitForOverlay(service)), 1, 2, 3, 6);
        pass(Duration.ofSeconds(1));
        leaveAndReturn();
        assertNull(overlay(service));

        // Screen off forgets the unlocks: after screen on the app locks again at once.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Polls until the screen-off broadcast has cleared Gallery's unlock record.
        NotifCleanTest.waitFor(() -> !AppPrefs.isPackageRecentlyUnlocked(GALLERY));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        leaveAndReturn();
        assertNotNull(waitForOverlay(service));
    }

    /**
     * Usage access is refused when the service starts and granted later; each loop must notice the
     * grant without a restart.
     */
    @Test
    public void usageAccessGrantedAfterServiceStartStillLocks() throws Exception {
        NotifCleanTest.install(GALLERY, "Gallery");
        AppPrefs.setPassword(PATTERN);
        AppPrefs.addSelectedPackage(GALLERY);
        AppPrefs.setAppLockEnabled(true);
        // Each lock loop in turn: AppLockService (bar off), then NotificationService (bar on).
        for (boolean bar : new boolean[]{false, true}) {
            // Access is withheld before the service is built.
            setUsageAccess(AppOpsManager.MODE_IGNORED);
            AppSettings.setNotificationToggle(RuntimeEnvironment.getApplication(), bar);
            AppLockService.start(RuntimeEnvironment.getApplication());
            Service service = bar ? startLockService(NotificationService.class) : startLockService(AppLockService.class);
            foreground(GALLERY);
            pass(Duration.ofSeconds(1));
            // Without usage access the usage event alone brings no lock.
            assertNull(overlay(service));

            // The grant reaches the running service; Chat then Gallery gives the loop a fresh
            // foreground event after the grant.
            grantUsageAndOverlay();
            foreground(CHAT);
            pass(Duration.ofMillis(500));
            foreground(GALLERY);
            draw(findLock9(waitForOverlay(service)), 1, 2, 3, 6);
            pass(Duration.ofSeconds(1));
            assertNull(overlay(service));
            // Destroyed so the second pass starts with no running service or overlay from the
            // first.
            service.onDestroy();
        }
    }

    @Test
    public void usageAccessRevokedAfterServiceStartStillLocksAndDestroyRemovesOverlay() throws Exception {
        NotifCleanTest.install(GALLERY, "Gallery");
        AppPrefs.setPassword(PATTERN);
        AppPrefs.addSelectedPackage(GALLERY);
        AppPrefs.setAppLockEnabled(true);
        // A Gallery process at foreground importance, for the running-process fallback.
        ActivityManager.RunningAppProcessInfo gallery = new ActivityManager.RunningAppProcessInfo(
                GALLERY, 2000, new String[]{GALLERY});
        gallery.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        // Each lock loop in turn: AppLockService (bar off), then NotificationService (bar on).
        for (boolean bar : new boolean[]{false, true}) {
            grantUsageAndOverlay();
            AppSettings.setNotificationToggle(RuntimeEnvironment.getApplication(), bar);
            AppLockService.start(RuntimeEnvironment.getApplication());
            Service service = bar ? startLockService(NotificationService.class) : startLockService(AppLockService.class);

            // Without usage access the loop reads the foreground app from the running processes.
            setUsageAccess(AppOpsManager.MODE_IGNORED);
            // The process list is set on the service's own ActivityManager, the one the loop
            // reads.
            shadowOf(service.getSystemService(ActivityManager.class)).setProcesses(Arrays.asList(gallery));
            // Fails the test if no overlay appears within its wait, so this also checks the
            // fallback.
            waitForOverlay(service);
            // The service ends while the lock shows: the overlay goes with it.
            service.onDestroy();
            pass(Duration.ofMillis(500));
            // Half a second after onDestroy no AppLockView is left in the window manager.
            assertNull(overlay(service));
        }
    }

    /**
     * Pattern rules on the set screen, then the security question, then the forgotten-pattern path
     * with a wrong and a right answer.
     */
    @Test
    public void securityQuestionSetThenForgottenPatternReset() throws Exception {
        // Built with no pattern saved, so the draws below set one.
        AppLockMainActivity screen = Robolectric.buildActivity(AppLockMainActivity.class).setup().get();
        pass(Duration.ofSeconds(1));
        // Two nodes are refused as too short.
        draw(screen.findViewById(R.id.lock_9_view), 1, 2);
        assertText(screen, R.id.tv_tip, R.string.applock_pattern_too_short);
        draw(screen.findViewById(R.id.lock_9_view), 1, 2, 3, 6);
        // The confirmation differs in its last node (5 for 6), so nothing is saved.
        draw(screen.findViewById(R.id.lock_9_view), 1, 2, 3, 5);
        assertText(screen, R.id.tv_tip, R.string.applock_pattern_mismatch);
        assertFalse(AppPrefs.hasPassword());
        draw(screen.findViewById(R.id.lock_9_view), 1, 2, 3, 6);
        draw(screen.findViewById(R.id.lock_9_view), 1, 2, 3, 6);
        pass(Duration.ofSeconds(1));

        // Question page: an empty answer is refused; question 2 with "Rex" is saved.
        screen.findViewById(R.id.btn_save).performClick();
        // Saving with no answer leaves the stored answer empty.
        assertEquals("", AppPrefs.getSecurityAnswer());
        ((Spinner) screen.findViewById(R.id.question_spinner)).setSelection(2);
        ((TextView) screen.findViewById(R.id.answer_edit_text)).setText("Rex");
        // Question position 2 with "Rex" is stored as index 2 and that text.
        screen.findViewById(R.id.btn_save).performClick();
        pass(Duration.ofSeconds(1));
        assertEquals(2, AppPrefs.getSecurityQuestion());
        assertEquals("Rex", AppPrefs.getSecurityAnswer());
        ((CompoundButton) screen.findViewById(R.id.switch_three_minutes)).performClick();
        ((CompoundButton) screen.findViewById(R.id.switch_vibrate)).performClick();
        // Each click flips its switch: the three-minute lock ends on, vibrate ends off.
        assertTrue(AppPrefs.isThreeMinutesLockEnabled());
        assertFalse(AppPrefs.isVibrateEnabled());
        screen.finish();

        // Opening again asks for the pattern; "forgot" leads to the saved question.
        screen = Robolectric.buildActivity(AppLockMainActivity.class).setup().get();
        // A second screen, now with a pattern saved, opens on draw-pattern.
        pass(Duration.ofSeconds(1));
        assertText(screen, R.id.tv_tip, R.string.applock_draw_pattern);
        // btn_more leads to the forgot page, whose spinner shows the saved question.
        screen.findViewById(R.id.btn_more).performClick();
        pass(Duration.ofSeconds(1));
        assertEquals(2, ((Spinner) screen.findViewById(R.id.question_spinner)).getSelectedItemPosition());
        ((TextView) screen.findViewById(R.id.answer_edit_text)).setText("Max");
        // A wrong answer sets the text layout's error and keeps the old pattern.
        screen.findViewById(R.id.btn_reset).performClick();
        pass(Duration.ofSeconds(1));
        assertEquals(screen.getString(R.string.applock_wrong_answer),
                String.valueOf(((TextInputLayout) screen.findViewById(R.id.answer_input_layout)).getError()));
        assertEquals(PATTERN, AppPrefs.getPassword());
        ((TextView) screen.findViewById(R.id.answer_edit_text)).setText("Rex");
        // The right answer returns to setting a pattern: 1-4-7-8 drawn twice replaces 1236.
        screen.findViewById(R.id.btn_reset).performClick();
        pass(Duration.ofSeconds(1));
        draw(screen.findViewById(R.id.lock_9_view), 1, 4, 7, 8);
        draw(screen.findViewById(R.id.lock_9_view), 1, 4, 7, 8);
        pass(Duration.ofSeconds(1));
        assertEquals("1478", AppPrefs.getPassword());
        // After the reset the screen shows the settings with the lock switch.
        assertNotNull(screen.findViewById(R.id.switch_app_lock));
    }

    // ---- helpers ----

    /** Lock set up without the screens: pattern, one chosen app, bar off so AppLockService runs, usage access. */
    static AppLockService lockServiceFor(String pkg) throws InterruptedException {
        // Both apps are installed so either can come to the front; only pkg is chosen.
        NotifCleanTest.install(GALLERY, "Gallery");
        NotifCleanTest.install(CHAT, "Chat");
        AppPrefs.setPassword(PATTERN);
        AppPrefs.addSelectedPackage(pkg);
        AppPrefs.setAppLockEnabled(true);
        AppSettings.setNotificationToggle(RuntimeEnvironment.getApplication(), false);
        grantUsageAndOverlay();
        // The start request comes before startLockService, which reads the requests the app made.
        AppLockService.start(RuntimeEnvironment.getApplication());
        return startLockService(AppLockService.class);
    }

    /**
     * Chat to the front, then Gallery, one second each, so the loop sees Gallery return.
     */
    static void leaveAndReturn() throws InterruptedException {
        foreground(CHAT);
        pass(Duration.ofSeconds(1));
        foreground(GALLERY);
        pass(Duration.ofSeconds(1));
    }

    static void assertText(Activity screen, int id, int text) {
        assertEquals(screen.getString(text), ((TextView) screen.findViewById(id)).getText().toString());
    }

    /**
     * Depth-first search for a TextView whose text equals the string; contentEquals compares a
     * CharSequence such as a Spanned by its characters.
     */
    static boolean hasText(View view, String text) {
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

    /**
     * Adds a MAIN/LAUNCHER resolve entry so the package shows as a launchable app. Its
     * applicationInfo is taken from the installed package, and get() throws if install did not
     * happen first.
     */
    static void installLauncherApp(String pkg, String label) {
        NotifCleanTest.install(pkg, label);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        info.activityInfo.applicationInfo = RuntimeEnvironment.getApplication().getPackageManager()
                .getInstalledApplications(0).stream().filter(a -> a.packageName.equals(pkg)).findFirst().get();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, info);
    }

    static void grantUsageAndOverlay() {
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        // Both are needed for the loop to lock: usage events to see the front app, the overlay
        // permission to show the lock.
        ShadowSettings.setCanDrawOverlays(true);
    }

    static void setUsageAccess(int mode) {
        Context context = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Sets GET_USAGE_STATS for this app's own uid and package; the tests pass MODE_ALLOWED to
        // grant and MODE_IGNORED to withhold.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), mode);
    }

    /** The last start of the given lock service the app asked for, created and given its start command. */
    static <T extends Service> T startLockService(Class<T> type) throws InterruptedException {
        // Lets queued work run first so pending start requests have been made.
        pass(Duration.ofSeconds(1));
        Intent last = null;
        // Drains the whole started-service queue and keeps the last intent of the type; started
        // services read here are gone for later calls.
        for (Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); started != null;
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
            if (type.getName().equals(started.getComponent().getClassName())) {
                last = started;
            }
        }
        assertNotNull(last);
        // startCommand(0, 1) delivers the intent with no flags and start id 1.
        return Robolectric.buildService(type, last).create().startCommand(0, 1).get();
    }

    /** A MOVE_TO_FOREGROUND usage event for the package, now (wall-clock time, as the lock loop reads it). */
    static void foreground(String pkg) throws InterruptedException {
        // Sleeps 2 ms so back-to-back events get later wall-clock stamps and the newest one is the
        // latest.
        Thread.sleep(2);
        UsageStatsManager usm = (UsageStatsManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.USAGE_STATS_SERVICE);
        ShadowUsageStatsManager shadow = shadowOf(usm);
        shadow.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(pkg)
                .setTimeStamp(System.currentTimeMillis())
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
    }

    static AppLockView overlay(Service service) {
        WindowManager wm = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        // Shadow.extract gives the Robolectric window manager, whose getViews lists the views
        // currently added.
        ShadowWindowManagerImpl shadow = Shadow.extract(wm);
        for (View view : shadow.getViews()) {
            if (view instanceof AppLockView) {
                return (AppLockView) view;
            }
        }
        // Null when no AppLockView is attached, which the tests take as unlocked.
        return null;
    }

    static AppLockView waitForOverlay(Service service) throws InterruptedException {
        // Up to 200 steps of 50 ms, about ten seconds, before the assertion fails.
        for (int i = 0; i < 200 && overlay(service) == null; i++) {
            pass(Duration.ofMillis(50));
        }
        assertNotNull(overlay(service));
        return overlay(service);
    }

    /**
     * Runs the main looper with the wall clock keeping pace: the lock loop's Rx interval times its
     * next tick by the wall clock, so looper time alone would space the ticks ever wider.
     */
    static void pass(Duration duration) throws InterruptedException {
        // One step per 50 ms: 1 s gives 20 steps and 500 ms gives 10; each step sleeps real time
        // and then idles the looper by the same amount.
        for (long ms = 0; ms < duration.toMillis(); ms += 50) {
            Thread.sleep(50);
            AppLaunch.idle(Duration.ofMillis(50));
        }
    }

    /**
     * Depth-first; returns the first pad found or null.
     */
    static Lock9View findLock9(View view) {
        if (view instanceof Lock9View) {
            return (Lock9View) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Lock9View found = findLock9(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The lines the pad draws while the finger is still down after passing over the nodes. */
    static int linesDrawnMidPattern(View pad, int... nodes) {
        // The finger stays down after the last node, so the pad is mid-gesture when it is drawn.
        long t = press(pad, nodes);
        int[] lines = {0};
        // The Canvas subclass only counts drawLine calls; other draw calls fall through to the
        // plain Canvas.
        pad.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lines[0]++;
            }
        });
        // ACTION_CANCEL ends the gesture without the UP that would submit a pattern.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + nodes.length, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        return lines[0];
    }

    /** Draws the nodes (1 top left .. 9 bottom right) with one finger on a 300 px pad. */
    static void draw(View pad, int... nodes) {
        long t = press(pad, nodes);
        // UP one millisecond after the last move ends the gesture and submits the nodes passed
        // over.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + nodes.length, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Passes one finger, still down, over the nodes of a 300 px pad; returns the time it went down. */
    static long press(View pad, int... nodes) {
        // Laid out at 300 × 300 px so each node sits at the centre of a 100 px cell.
        pad.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 300, 300);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < nodes.length; i++) {
            // Node 6: x = (5 % 3 + 0.5) × 100 = 250, y = (5 / 3 + 0.5) × 100 = 150 with integer
            // division.
            float x = ((nodes[i] - 1) % 3 + 0.5f) * 100;
            float y = ((nodes[i] - 1) / 3 + 0.5f) * 100;
            // All events share down time t and have event times t, t+1, …; the first is DOWN, the
            // rest MOVE.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        return t;
    }
}
