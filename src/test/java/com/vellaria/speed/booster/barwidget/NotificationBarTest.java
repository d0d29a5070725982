/*
 * Robolectric tests of the app's background side: the foreground tools notification and its
 * buttons, the settings switch between NotificationService and AppLockService, restarts on boot
 * and unlock, the hourly reminder driven by alarm, job and time tick, and the uninstall reminder.
 * Input is made through system-service shadows (memory, battery, camera), through AppPrefs and the
 * shared preferences, and by moving the default time zone so the local clock reads a chosen hour.
 * Started and stopped services come from the application shadow's queues, which the helpers drain
 * in order. restoreZone puts the time zone back after each test.
 */
package com.vellaria.speed.booster.barwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.AppLaunch;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.service.AppLockService;
import com.vellaria.speed.booster.service.NotificationService;
import com.vellaria.speed.booster.service.TimeTickerService;
import com.vellaria.speed.booster.service.scheduler.LocNotificationJobService;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.ui.battery.BatteryAnalyzeActivity;
import com.vellaria.speed.booster.ui.clean.CleanActivity;
import com.vellaria.speed.booster.ui.common.RemindActivity;
import com.vellaria.speed.booster.ui.common.UninstallReminderActivity;
import com.vellaria.speed.booster.ui.cpu.CpuOptizedActivity;
import com.vellaria.speed.booster.ui.main.HomeActivity;
import com.vellaria.speed.booster.ui.memory.CleanMemoryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

/** The notification-bar tools, boot and unlock restarts, and the local reminders. */
@RunWith(RobolectricTestRunner.class)
public class NotificationBarTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so this holds the zone as it was when each test
     * began.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void toolsNotificationFromAppStart() throws Exception {
        // Total memory is 4000 MB and 1000 MB is free, so 3000 MB is used, which the boost text
        // shows as 75%.
        memory(4000L << 20, 1000L << 20);
        AppLaunch.launchAndAccept();
        // The service is built from the intent the launch itself started, so it runs with the same
        // extras. nextStarted skips the other services started on the way.
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class,
                nextStarted(NotificationService.class)).create().startCommand(0, 1);
        // The tools notification is posted in the foreground under id 21.
        assertEquals(21, shadowOf(service.get()).getLastForegroundNotificationId());
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        // Applying the RemoteViews into a FrameLayout gives real views whose click intents can be
        // performed.
        View bar = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("75%", ((TextView) bar.findViewById(R.id.tv_notification_boost)).getText().toString());

        // The two arrays run in parallel: button i must open tool i with KEY_FROM_NOTIFICATION
        // set.
        int[] buttons = {R.id.ly_notification_boost, R.id.icon_notification_cooling, R.id.icon_notification_battery,
                R.id.icon_notification_clean};
        Class<?>[] tools = {CleanMemoryActivity.class, CpuOptizedActivity.class, BatteryAnalyzeActivity.class,
                CleanActivity.class};
        Intent opened = null;
        for (int i = 0; i < buttons.length; i++) {
            bar.findViewById(buttons[i]).performClick();
            AppLaunch.idle(Duration.ofMillis(100));
            opened = shadowOf(app).getNextStartedActivity();
            assertEquals(tools[i].getName(), opened.getComponent().getClassName());
            assertTrue(opened.getBooleanExtra("KEY_FROM_NOTIFICATION", false));
        }
        // The intent from the last button opens CleanActivity, which must not finish at once when
        // started from the notification.
        Activity clean = Robolectric.buildActivity(CleanActivity.class, opened).setup().get();
        assertFalse(clean.isFinishing());

        // Tapping the body of the notification opens HomeActivity.
        notification.contentIntent.send();
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void iconsShowToolStateAndFlashlightToggles() throws Exception {
        memory(4000L << 20, 1000L << 20);
        // A battery level of 29 is just under the level that turns the battery icon red; at 30,
        // further down, it is no longer red.
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 29);
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // Camera "0" reports a flash unit, so the flashlight button has a torch to switch.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", flash);
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        View bar = bar(service);
        // nothing run yet, battery below 30 %: junk, cooler and battery are red
        assertTrue(isRed(bar, R.id.icon_notification_clean));
        assertTrue(isRed(bar, R.id.icon_notification_cooling));
        assertTrue(isRed(bar, R.id.icon_notification_battery));
        assertEquals("75%", ((TextView) bar.findViewById(R.id.tv_notification_boost)).getText().toString());

        // Recording these three items turns the clean and cooler icons from red and lowers the
        // boost figure: 2700 of 4000 is 67.5 %, shown as 67%.
        AppPrefs.recordItemOptimized("junk_files");
        AppPrefs.recordItemOptimized("cpu_cooler");
        AppPrefs.recordItemOptimized("phone_booster");
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 30);
        // A second start command, with start id 2, posts the notification again, so the bar is
        // read afresh.
        bar = bar(service.startCommand(0, 2));
        assertFalse(isRed(bar, R.id.icon_notification_clean));
        assertFalse(isRed(bar, R.id.icon_notification_cooling));
        assertFalse(isRed(bar, R.id.icon_notification_battery));
        // just boosted: used memory shows 10 % lower (3000 of 4000 used -> 2700)
        assertEquals("67%", ((TextView) bar.findViewById(R.id.tv_notification_boost)).getText().toString());

        // Each tap switches the torch of camera "0", first on and then off.
        bar.findViewById(R.id.icon_notification_flashlight).performClick();
        AppLaunch.idle(Duration.ofMillis(100));
        assertTrue(shadowOf(app.getSystemService(CameraManager.class)).getTorchMode("0"));
        bar.findViewById(R.id.icon_notification_flashlight).performClick();
        AppLaunch.idle(Duration.ofMillis(100));
        assertFalse(shadowOf(app.getSystemService(CameraManager.class)).getTorchMode("0"));
    }

    @Test
    public void settingToggleSwitchesBarAndAppLock() throws Exception {
        // With a password set, the toggle moves between the bar and the app lock. Dropping the
        // launch's service calls leaves only those made by the taps.
        Activity home = AppLaunch.launchAndAccept();
        AppPrefs.setPassword("1234");
        dropServiceCalls();
        // The first tap stops NotificationService and starts AppLockService; the second tap below
        // reverses both.
        home.findViewById(R.id.ly_notification).performClick();
        AppLaunch.idle(Duration.ofMillis(100));
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertNotNull(nextStarted(AppLockService.class));

        home.findViewById(R.id.ly_notification).performClick();
        AppLaunch.idle(Duration.ofMillis(100));
        assertEquals(AppLockService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertNotNull(nextStarted(NotificationService.class));
    }

    @Test
    public void bootAndUnlockStartTheChosenService() throws Exception {
        // No activity is launched here, so only the app's own start and the broadcasts below act.
        AppLaunch.prepareDevice();
        AppLaunch.idle(Duration.ofMillis(100));
        dropServiceCalls();
        // With the notification toggle at its default, boot completion starts NotificationService.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppLaunch.idle(Duration.ofMillis(100));
        assertNotNull(nextStarted(NotificationService.class));

        // With the toggle off and a password set, unlocking starts AppLockService.
        AppSettings.setNotificationToggle(app, false);
        AppPrefs.setPassword("1234");
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        AppLaunch.idle(Duration.ofMillis(100));
        assertNotNull(nextStarted(AppLockService.class));
        // USER_PRESENT reaches manifest receivers only below Android 8: App registers it at run time
        boolean registered = false;
        // Looks for a receiver class named UserPresentReceiver whose filter holds
        // ACTION_USER_PRESENT.
        for (org.robolectric.shadows.ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            registered |= wrapper.getBroadcastReceiver().getClass().getSimpleName().equals("UserPresentReceiver")
                    && wrapper.getIntentFilter().hasAction(Intent.ACTION_USER_PRESENT);
        }
        assertTrue(registered);
    }

    @Test
    public void alarmAndJobShowTheReminderHourlyFromTenToTwenty() throws Exception {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Job 1 is already pending from the app's start, before any test input is made.
        assertNotNull(app.getSystemService(JobScheduler.class).getPendingJob(1));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);

        // At 8:30, before the window, the alarm shows nothing and is moved to 10:00 today.
        localTime(8, 30);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        AppLaunch.idle(Duration.ofMillis(100));
        assertNull(reminder(notifications));
        assertEquals(todayAt(10), alarms.peekNextScheduledAlarm().getTriggerAtMs());

        // At 10:30 the reminder is shown and the next alarm is set 1 hour and 1 ms after the push
        // it records.
        localTime(10, 30);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        AppLaunch.idle(Duration.ofMillis(100));
        assertNotNull(reminder(notifications));
        assertEquals(AppPrefs.getLastLocalPushTime() + AlarmManager.INTERVAL_HOUR + 1, alarms.peekNextScheduledAlarm().getTriggerAtMs());
        // Firing again at once, less than an hour after that push, shows nothing.
        notifications.cancelAll();
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        AppLaunch.idle(Duration.ofMillis(100));
        assertNull(reminder(notifications));

        // At 19:30, with the last push two hours back, the job shows the reminder and reports
        // itself finished.
        localTime(19, 30);
        lastPush(System.currentTimeMillis() - 2 * AlarmManager.INTERVAL_HOUR);
        LocNotificationJobService job = Robolectric.buildService(LocNotificationJobService.class).create().get();
        job.onStartJob(null);
        assertTrue(shadowOf(job).getIsJobFinished());
        StatusBarNotification shown = reminder(notifications);
        assertNotNull(shown);
        // pushed at 19:30: the next one may come only tomorrow at 10:00
        assertEquals(todayAt(10) + AlarmManager.INTERVAL_DAY, alarms.peekNextScheduledAlarm().getTriggerAtMs());

        // the reminder opens RemindActivity, which cancels it and opens memory boost
        shown.getNotification().fullScreenIntent.send();
        Intent remind = shadowOf(app).getNextStartedActivity();
        assertEquals(RemindActivity.class.getName(), remind.getComponent().getClassName());
        Activity window = Robolectric.buildActivity(RemindActivity.class, remind).setup().get();
        // Creating RemindActivity is enough to take the reminder down.
        assertNull(reminder(notifications));
        window.findViewById(R.id.reminder_button).performClick();
        Intent boost = shadowOf(app).getNextStartedActivity();
        assertEquals(CleanMemoryActivity.class.getName(), boost.getComponent().getClassName());
        assertTrue(boost.getBooleanExtra("KEY_FROM_NOTIFICATION", false));
    }

    @Test
    public void timeTickStartsTheReminderHourlyInDaytime() throws Exception {
        AppLaunch.idle(Duration.ofMillis(100));
        dropServiceCalls();
        Robolectric.buildService(NotificationService.class).create();
        lastPush(System.currentTimeMillis() - 2 * AlarmManager.INTERVAL_HOUR);
        // Ticks at 9:30 and at 20:30 fall outside the window and start no service.
        localTime(9, 30);
        tick();
        assertNull(shadowOf(app).getNextStartedService());
        localTime(20, 30);
        tick();
        assertNull(shadowOf(app).getNextStartedService());

        // At 10:30 a tick starts TimeTickerService once; a second tick straight after starts
        // nothing more.
        localTime(10, 30);
        tick();
        Intent started = nextStarted(TimeTickerService.class);
        assertNotNull(started);
        tick();
        assertNull(shadowOf(app).getNextStartedService());
        // Running the started service with the intent it was given is what posts the reminder.
        Robolectric.buildService(TimeTickerService.class, started).create().startCommand(0, 1);
        assertNotNull(reminder(app.getSystemService(NotificationManager.class)));
    }

    @Test
    public void uninstallReminderComesAsAFullScreenNotification() throws Exception {
        // With IS_UNINSTALL_ACTION set, the service posts the uninstall reminder under the same id
        // 312, and its full-screen intent opens UninstallReminderActivity.
        Intent start = new Intent(app, TimeTickerService.class).putExtra("IS_UNINSTALL_ACTION", true);
        Robolectric.buildService(TimeTickerService.class, start).create().startCommand(0, 1);
        reminder(app.getSystemService(NotificationManager.class)).getNotification().fullScreenIntent.send();
        assertEquals(UninstallReminderActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Drops the service starts and stops of the app's launch. */
    private void dropServiceCalls() {
        // Each call takes one entry from its queue; the loop ends on the first pass in which both
        // queues are empty.
        while (shadowOf(app).getNextStartedService() != null || shadowOf(app).getNextStoppedService() != null) {
            // dropped
        }
    }

    private void tick() {
        // Idling 100 ms lets the receivers of the tick run before the test checks the result.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        AppLaunch.idle(Duration.ofMillis(100));
    }

    private static StatusBarNotification reminder(NotificationManager notifications) {
        for (StatusBarNotification shown : notifications.getActiveNotifications()) {
            // Both the hourly reminder and the uninstall reminder are posted under id 312.
            if (shown.getId() == 312) {
                return shown;
            }
        }
        return null;
    }

    /** Made input: the time of the last local push. */
    private static void lastPush(long millis) {
        // commit writes the key before the method returns, so the next read already sees the new
        // time.
        App.getSharedPrefs().edit().putLong("last_local_push_time", millis).commit();
    }

    /** Moves the default time zone so that the local time now is hour:minute. */
    private static void localTime(int hour, int minute) {
        // utcMinutes is the current UTC minute of the day. With UTC at 23:00 (1380) and 10:30
        // (630) wanted, 630 − 1380 = −750, which floorMod turns into 690, giving GMT+11:30. With
        // UTC at 01:00 (60) and 19:30 wanted, the offset is 1110, which is over 720 and so becomes
        // −330, giving GMT-05:30. The offset therefore stays between −12:00 and +12:00.
        long utcMinutes = System.currentTimeMillis() / 60000 % 1440;
        long offset = Math.floorMod(hour * 60 + minute - utcMinutes, 1440);
        if (offset > 720) {
            offset -= 1440;
        }
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+",
                Math.abs(offset) / 60, Math.abs(offset) % 60)));
    }

    private static long todayAt(int hour) {
        // Calendar.getInstance uses the current default zone, so after localTime this is the given
        // hour today in the moved zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private View bar(ServiceController<NotificationService> service) {
        // Builds the views again from the service's latest foreground notification.
        return shadowOf(service.get()).getLastForegroundNotification().contentView.apply(app, new FrameLayout(app));
    }

    private static boolean isRed(View bar, int id) {
        GradientDrawable icon = (GradientDrawable) ((ImageView) bar.findViewById(id)).getDrawable();
        // Compares the icon's fill colour with the single colour these tests count as red.
        return icon.getColor().getDefaultColor() == 0xFFE53935;
    }

    /**
     * Drains the queue up to and including the first intent for this service; entries before it
     * are dropped. If there is none, it returns null and leaves the queue empty.
     */
    private Intent nextStarted(Class<?> service) {
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent().getClassName().equals(service.getName())) {
                return started;
            }
        }
        return null;
    }

    /**
     * Sizes are in bytes, so callers shift megabytes left by 20.
     */
    static void memory(long total, long available) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = total;
        info.availMem = available;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setMemoryInfo(info);
    }
}
