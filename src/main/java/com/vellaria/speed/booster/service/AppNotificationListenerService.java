/*
 * Listens to other apps' notifications and, while cleaning is enabled, takes clearable ones from
 * monitored packages out of the status bar. Each is stored as a NotificationModel at the front of
 * the shared static list cleanNotifications, then the original is cancelled. LiveData observers
 * tied to this service's lifecycle feed the stored list, the clean switch and the monitored
 * package set. showCleanNotification builds one ongoing summary notification off the main thread,
 * showing the count and up to six distinct app icons. Its clear button sends ACTION_CLEAN_ALL back
 * to onStartCommand, which opens NotificationCleanActivity.
 */
package com.vellaria.speed.booster.service;

import androidx.core.util.ObjectsCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.ProManager;
import com.vellaria.speed.booster.model.NotificationModel;
import com.vellaria.speed.booster.rx.RxSchedulers;
import com.vellaria.speed.booster.ui.notificationclean.NotificationCleanActivity;
import com.vellaria.speed.booster.settings.AppSettings;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *
 * 通知清理
 */
@RequiresApi(api = 18)
public class AppNotificationListenerService extends NotificationListenerLifecycleService {

    private static final String CHANNEL_ID = "NOTIFICATION_CLEAN";

    // notification id for notification clean
    private static final int NOTIFICATION_ID = 139810;


    private static final String ACTION_PREFIX = "com.vellaria.speed.booster.service.AppNotificationListenerService.";

    private static final String ACTION_CLEAN_ALL = ACTION_PREFIX + "ACTION_CLEAN_ALL_NOTIFICATION";


    /**
     * Shared, mutable list, newest first. A LiveData value replaces it wholesale, and the listener
     * callbacks edit it in place before pushing it to ProManager.
     */
    public static List<NotificationModel> cleanNotifications = new ArrayList<>();


    private Disposable pollingSubscription;

    /**
     * Written by the main-thread LiveData observer and read in listener callbacks, hence atomic;
     * it stays false until the first value arrives.
     */
    private AtomicBoolean cleanEnabled = new AtomicBoolean(false);

    /**
     * Null until the package set is delivered, and while null isCleanable rejects everything.
     */
    private Set<String> monitoredPackages;


    @Override
    public void onCreate() {
        super.onCreate();
        // An empty or null list from ProManager cancels the summary notification rather than
        // posting it.
        ProManager.getInstance().notificationsLiveData().observe(this, notifications -> {
            cleanNotifications = notifications;
            showCleanNotification(notifications);
        });

        AppSettings.getInstance().liveData.getCleanSwitchLiveData().observe(this, enable -> {
            cleanEnabled.set(enable);
            // Switching cleaning off removes the summary but leaves cleanNotifications as it is.
            if (!enable) {
                cancelCleanNotification();
            }
        });

        AppSettings.getInstance().liveData.getCleanAppsLiveData().observe(this, packages -> {
            monitoredPackages = packages;
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        try {
            // Notifications from this app, including its own summary, are ignored so the summary
            // is never absorbed into the list it summarises.
            if (sbn != null && sbn.isClearable() && !ObjectsCompat.equals(sbn.getPackageName(), getPackageName())) {
                if (!cleanEnabled.get()) {
                    return;
                }
                updateNotificationList(sbn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleClearAction(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }


    /**
     * A notification qualifies only if it is clearable, cleaning is on, and its package is in the
     * monitored set.
     */
    private boolean isCleanable(StatusBarNotification notification) {
        if (!notification.isClearable()) {
            return false;
        }

        if (!cleanEnabled.get()) {
            return false;
        }

        if (monitoredPackages == null) {
            return false;
        }
        if (!monitoredPackages.contains(notification.getPackageName())) {
            return false;
        }
        return true;
    }

    /**
     * Fallback used only when getActiveNotifications returns null: it handles just the posted
     * notification.
     */
    private void handleNotificationPosted(StatusBarNotification sbn) {
        NotificationModel notificationItem = toNotificationItem(sbn);
        if (notificationItem == null) {
            return;
        }
        if (!isCleanable(sbn)) {
            return;
        }

        if (cleanNotifications == null) {
            cleanNotifications = new ArrayList<>();
        }

        boolean needUpdate = true;
        // Entries are matched with NotificationModel.equals; isSameAs then decides whether the
        // stored content changed and the summary needs rebuilding.
        if (cleanNotifications.contains(notificationItem)) {
            int index = cleanNotifications.indexOf(notificationItem);
            needUpdate = !cleanNotifications.get(index).isSameAs(notificationItem);
            cleanNotifications.set(index, notificationItem);
        } else {
            cleanNotifications.add(0, notificationItem);
        }
        // The original is cancelled even when nothing changed in the list.
        cancelStatusBarNotification(sbn);

        if (!needUpdate) {
            return;
        }

        showCleanNotification(cleanNotifications);
        ProManager.getInstance().setNotifications(cleanNotifications);
    }

    /**
     * Handles the posted notification, then sweeps all active notifications to absorb cleanable
     * ones not yet taken, such as those posted before cleaning was switched on.
     */
    private void updateNotificationList(StatusBarNotification posted) {
        try {
            StatusBarNotification[] notifications = getActiveNotifications();
            if (notifications == null) {
                handleNotificationPosted(posted);
                return;
            }
            boolean needUpdate = false;
            if (cleanNotifications == null) {
                cleanNotifications = new ArrayList<>();
            }

            NotificationModel postedItem = toNotificationItem(posted);
            if (postedItem != null && isCleanable(posted)) {
                // Removing before re-adding moves an existing entry to the front instead of
                // duplicating it. This path always triggers a rebuild.
                cleanNotifications.remove(postedItem);
                cleanNotifications.add(0, postedItem);
                cancelStatusBarNotification(posted);
                needUpdate = true;
            }

            for (StatusBarNotification n : notifications) {
                NotificationModel item = toNotificationItem(n);
                if (item == null) {
                    continue;
                }
                // Skips the active entry for the notification already handled above.
                if (item.isSameAs(postedItem)) {
                    continue;
                }
                if (!isCleanable(n)) {
                    continue;
                }
                if (cleanNotifications.contains(item)) {
                    // Known entries keep their position and only count as a change if their
                    // content differs.
                    int index = cleanNotifications.indexOf(item);
                    if (!cleanNotifications.get(index).isSameAs(item)) {
                        needUpdate = true;
                    }
                    cleanNotifications.set(index, item);

                } else {
                    // New entries go to the front. Example: with [X] stored, posting cleanable Y
                    // while an unseen cleanable Z is active gives [Y, X] and then [Z, Y, X].
                    cleanNotifications.add(0, item);
                    needUpdate = true;
                }
                cancelStatusBarNotification(n);
            }

            if (!needUpdate) {
                return;
            }

            showCleanNotification(cleanNotifications);
            ProManager.getInstance().setNotifications(cleanNotifications);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCleanNotification(List<NotificationModel> models) {
        if (models == null || models.isEmpty()) {
            cancelCleanNotification();
            return;
        }
        // A build still in flight is ended, so cancelCleanNotification stops every build.
        if (pollingSubscription != null) {
            pollingSubscription.dispose();
        }
        // A copy is mapped, so edits to cleanNotifications during the background build do not
        // affect it. Building runs through RxSchedulers.ioToMain() and the result is posted in the
        // subscriber.
        pollingSubscription = Observable.just((List<NotificationModel>) new ArrayList<>(models))
                .map(notificationModels -> {
                    RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification_clean_apps);
                    views.setOnClickPendingIntent(R.id.btn_clear, createClearAllIntent());
                    views.setTextViewText(R.id.tv_num, String.valueOf(notificationModels.size()));
                    views.removeAllViews(R.id.ly_icon_container);
                    // icon
                    int num = Math.min(notificationModels.size(), 8);
                    List<NotificationModel> iconModel = new ArrayList<>();
                    RemoteViews childView;
                    PackageManager packageManager = getPackageManager();
                    for (int i = 0; i < num; i++) {
                        NotificationModel note = notificationModels.get(i);
                        childView = null;
                        try {
                            if (iconModel.contains(note) || iconModel.size() > 5) {
                                continue;
                            }
                            iconModel.add(note);

                            childView = new RemoteViews(getPackageName(), R.layout.notification_app_icon);
                            // The model's tag holds the package name set in toNotificationItem, so
                            // it identifies whose icon to load.
                            final Drawable icon = packageManager.getApplicationIcon(note.getTag());
                            childView.setImageViewBitmap(R.id.img_app_icon, drawableToBitmap(icon));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        views.addView(R.id.ly_icon_container, childView);

                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        createChannel();
                    }

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                            .setSmallIcon(R.drawable.ic_quiet_notification_statusbar)
                            .setContent(views)
                            .setPriority(Notification.PRIORITY_DEFAULT)
                            .setContentIntent(createContentIntent())
                            .setSound((Uri) null)
                            .setVibrate((long[]) null)
                            .setAutoCancel(false);

                    final Notification notification = builder.build();
                    // Assigning rather than OR-ing replaces every flag the builder set, leaving
                    // only ongoing, so the user cannot swipe the summary away.
                    notification.flags = Notification.FLAG_ONGOING_EVENT;
                    return notification;
                })
                .compose(RxSchedulers.ioToMain())
                .subscribe(notification -> {
                    NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification);
                });
    }

    /**
     * Draws the drawable at its intrinsic size: ARGB_8888 when it has transparency, RGB_565 when
     * it is opaque. A drawable without an intrinsic size reports -1, createBitmap throws, and null
     * is returned.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    private void cancelCleanNotification() {
        // Disposing the pending build keeps a summary that is still being built from being posted
        // again after the cancel.
        if (pollingSubscription != null && !pollingSubscription.isDisposed()) {
            pollingSubscription.dispose();
        }
        // if cleanNotification is running, cancel it
        NotificationManagerCompat.from(this)
                .cancel(NOTIFICATION_ID);
    }

    public void cancelAllCleanNotifications() {
        // Asks the system to dismiss every clearable notification this listener can see, not only
        // the cleaned ones.
        cancelAllNotifications();
    }

    private void cancelStatusBarNotification(StatusBarNotification sbn) {
        // Cancels by key from API 21, and by package, tag and id before that.
        if (Build.VERSION.SDK_INT >= 21) {
            cancelNotification(sbn.getKey());
        } else {
            cancelNotification(sbn.getPackageName(), sbn.getTag(), sbn.getId());
        }
    }


    /**
     * Returns null for notifications that are not clearable or have no Notification object;
     * otherwise copies id, post time, package name (as the tag), texts, content intent and, from
     * API 23, the small icon.
     */
    private NotificationModel toNotificationItem(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        if (!sbn.isClearable() || notification == null) {
            return null;
        }
        int notificationId = sbn.getId();
        long when = sbn.getPostTime();
        String tag = sbn.getPackageName();
        Icon icon = null;

        String title = null;
        String text = null;
        String subText = null;
        PendingIntent pendingIntent;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                icon = notification.getSmallIcon();
            }

            // A missing title, text or subtext stays null.
            if (Build.VERSION.SDK_INT >= 19 && notification.extras != null) {
                // Bundle.getString gives null when the title is stored as a non-String
                // CharSequence, and the ticker text below then serves as the title.
                title = notification.extras.getString(Notification.EXTRA_TITLE);
                Object textValue = notification.extras.get(Notification.EXTRA_TEXT);
                // String.valueOf flattens a styled CharSequence to plain text.
                text = textValue != null ? String.valueOf(textValue) : null;
                Object subTextValue = notification.extras.get(Notification.EXTRA_SUB_TEXT);
                subText = subTextValue != null ? String.valueOf(subTextValue) : null;
            }
            if (title == null && notification.tickerText != null) {
                title = notification.tickerText.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        pendingIntent = notification.contentIntent;
        return new NotificationModel(notificationId, text, subText, title, pendingIntent, tag, when, icon);
    }

    /**
     * 启动清理的activity
     */
    private void handleClearAction(Intent intent) {
        // Start commands without an action, including ordinary service starts, do nothing here.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case ACTION_CLEAN_ALL:
                try {
                    Intent ui = new Intent(this, NotificationCleanActivity.class);
                    ui.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Set only on this path, so the activity clears at once when opened from the
                    // clear button, but not when opened by tapping the notification.
                    ui.putExtra("KEY_INTENT_CLEAR_IMMEDIATELY", true);
                    ui.putExtra("KEY_FROM_NOTIFICATION", true);
                    startActivity(ui);
                    // Collapses the notification shade so the opened activity is visible.
                    NotificationService.collapseStatusBar(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel() {
        try {
            NotificationManager service = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = service.getNotificationChannel(CHANNEL_ID);
            // The channel is created once; an existing channel, with any user changes, is left
            // untouched.
            if (channel == null) {
                channel = new NotificationChannel(CHANNEL_ID, "Notification Cleaner", NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(false);
                channel.setLightColor(Color.GREEN);
                channel.setShowBadge(false);
                channel.setSound(null, null);
                channel.setVibrationPattern(null);
                channel.enableVibration(false);
                channel.enableLights(false);
                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                service.createNotificationChannel(channel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private PendingIntent createContentIntent() {
        Intent intent = new Intent(this, NotificationCleanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("KEY_FROM_NOTIFICATION", true);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras each time.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return contentIntent;
    }

    private PendingIntent createClearAllIntent() {
        Intent intent = new Intent(this, AppNotificationListenerService.class);
        intent.setAction(ACTION_CLEAN_ALL);
        // Targets this service, so the clear button arrives in onStartCommand as ACTION_CLEAN_ALL.
        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
