package com.vellaria.speed.booster.ui.notificationclean;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.ProManager;
import com.vellaria.speed.booster.model.NotificationModel;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.util.PermissionUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Notification cleaner: the notifications the listener service has taken off the status bar
 * (ProManager), turning cleaning on, and clearing the collected ones.
 */
public class NotificationCleanViewModel extends AndroidViewModel {

    @Inject
    public NotificationCleanViewModel(@NonNull App application) {
        super(application);
    }

    public LiveData<List<NotificationModel>> getNotifications() {
        return ProManager.getInstance().notificationsLiveData();
    }

    /**
     * Cleaning works only with the clean switch on and notification access granted.
     */
    public boolean isCleaningOn() {
        return AppSettings.getInstance().isNotificationCleanSwitchOn()
                && PermissionUtil.isNotificationListenerEnabled(getApplication());
    }

    public boolean hasListenerAccess() {
        return PermissionUtil.isNotificationListenerEnabled(getApplication());
    }

    /**
     * Turns the clean switch on. With no app chosen yet, every installed non-system app is
     * watched.
     */
    public void enableCleaning() {
        AppSettings settings = AppSettings.getInstance();
        if (settings.getNotificationCleanApps() == null) {
            Set<String> packages = new HashSet<>();
            PackageManager pm = getApplication().getPackageManager();
            for (ApplicationInfo info : pm.getInstalledApplications(0)) {
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                        && !info.packageName.equals(getApplication().getPackageName())) {
                    packages.add(info.packageName);
                }
            }
            settings.setNotificationCleanApps(packages);
        }
        settings.setNotificationCleanSwitch(true);
    }

    public boolean shouldAskBeforeClean() {
        return AppSettings.getInstance().shouldAskRemoveNotifications();
    }

    public void setDontAskBeforeClean() {
        AppSettings.getInstance().setDontAskRemoveNotifications();
    }

    /**
     * Drops one collected notification.
     */
    public void remove(NotificationModel model) {
        List<NotificationModel> current = getNotifications().getValue();
        if (current == null) {
            return;
        }
        List<NotificationModel> left = new ArrayList<>(current);
        left.remove(model);
        ProManager.getInstance().setNotifications(left);
    }

    /**
     * Returns how many were cleared.
     */
    public int clearAll() {
        List<NotificationModel> current = getNotifications().getValue();
        int count = current == null ? 0 : current.size();
        ProManager.getInstance().setNotifications(new ArrayList<>());
        AppPrefs.setLastNotificationCleanTime(System.currentTimeMillis());
        AppSettings.getInstance().setCleanedNotification();
        return count;
    }
}
