package com.vellaria.speed.booster.ui.notificationclean;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.data.AppCacheLoader;
import com.vellaria.speed.booster.model.InstalledAppModel;
import com.vellaria.speed.booster.settings.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import io.reactivex.observers.DisposableObserver;

/**
 * The apps whose notifications the cleaner takes off the status bar, and switching each on or
 * off.
 */
public class NotificationAppsViewModel extends AndroidViewModel {

    private final AppCacheLoader appsLoader;

    private final MutableLiveData<List<InstalledAppModel>> apps = new MutableLiveData<>();

    @Inject
    public NotificationAppsViewModel(@NonNull App application, AppCacheLoader appsLoader) {
        super(application);
        this.appsLoader = appsLoader;
    }

    public LiveData<List<InstalledAppModel>> getApps() {
        return apps;
    }

    public void loadApps() {
        appsLoader.execute(new DisposableObserver<List<InstalledAppModel>>() {
            @Override
            public void onNext(List<InstalledAppModel> list) {
                List<InstalledAppModel> sorted = new ArrayList<>(list);
                Collections.sort(sorted, (a, b) -> String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName())));
                apps.setValue(sorted);
            }

            @Override
            public void onError(Throwable e) {
                apps.setValue(new ArrayList<>());
            }

            @Override
            public void onComplete() {
            }
        }, null);
    }

    public boolean isMonitored(String packageName) {
        Set<String> packages = AppSettings.getInstance().getNotificationCleanApps();
        return packages != null && packages.contains(packageName);
    }

    public void setMonitored(String packageName, boolean monitored) {
        if (monitored) {
            AppSettings.getInstance().addNotificationCleanApp(packageName);
        } else {
            AppSettings.getInstance().removeNotificationCleanApp(packageName);
        }
    }

    @Override
    protected void onCleared() {
        appsLoader.dispose();
        super.onCleared();
    }
}
