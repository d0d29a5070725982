package com.vellaria.speed.booster;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.speed.booster.model.NotificationModel;
import com.vellaria.speed.booster.settings.AppSettings;

import java.util.List;

/**
 * Pro (VIP) state and the notifications the notification cleaner has taken from the status bar.
 */
public class ProManager {

    private static final ProManager INSTANCE = new ProManager();

    private final MutableLiveData<List<NotificationModel>> notifications = new MutableLiveData<>();

    private ProManager() {
    }

    public static ProManager getInstance() {
        return INSTANCE;
    }

    /**
     * Pro means a VIP level was bought.
     */
    public boolean isPro() {
        return AppSettings.isVip(App.getInstance());
    }

    public LiveData<List<NotificationModel>> notificationsLiveData() {
        return notifications;
    }

    /**
     * Callable from any thread; observers get the list on the main thread.
     */
    public void setNotifications(List<NotificationModel> list) {
        notifications.postValue(list);
    }
}
