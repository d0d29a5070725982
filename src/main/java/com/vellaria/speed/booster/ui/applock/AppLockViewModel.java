package com.vellaria.speed.booster.ui.applock;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.model.LauncherAppInfo;
import com.vellaria.speed.booster.data.LauncherAppsLoader;
import com.vellaria.speed.booster.service.AppLockService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.observers.DisposableObserver;

/**
 * App lock: the launcher apps that can be locked, which of them are locked (AppPrefs selected
 * packages), the lock password, and starting or stopping the lock service to match.
 */
public class AppLockViewModel extends AndroidViewModel {

    /**
     * Password type of a drawn pattern; AppPrefs stores 1 (pattern) or 2 (PIN).
     */
    public static final int TYPE_PATTERN = 1;

    private final LauncherAppsLoader appsLoader;

    private final MutableLiveData<List<LauncherAppInfo>> apps = new MutableLiveData<>();

    @Inject
    public AppLockViewModel(@NonNull App application, LauncherAppsLoader appsLoader) {
        super(application);
        this.appsLoader = appsLoader;
    }

    public LiveData<List<LauncherAppInfo>> getApps() {
        return apps;
    }

    public void loadApps() {
        final List<LauncherAppInfo> result = new ArrayList<>();
        appsLoader.execute(new DisposableObserver<LauncherAppInfo>() {
            @Override
            public void onNext(LauncherAppInfo info) {
                result.add(info);
            }

            @Override
            public void onError(Throwable e) {
                apps.setValue(result);
            }

            @Override
            public void onComplete() {
                apps.setValue(result);
            }
        }, null);
    }

    public boolean hasPassword() {
        return AppPrefs.hasPassword();
    }

    public boolean checkPassword(String password) {
        return password != null && password.equals(AppPrefs.getPassword());
    }

    public void savePattern(String pattern) {
        AppPrefs.setPassword(pattern);
        AppPrefs.setPasswordType(TYPE_PATTERN);
    }

    public boolean hasSecurityAnswer() {
        return !TextUtils.isEmpty(AppPrefs.getSecurityAnswer());
    }

    public void saveSecurityQuestion(int question, String answer) {
        AppPrefs.setSecurityQuestion(question);
        AppPrefs.setSecurityAnswer(answer);
    }

    public int getSecurityQuestion() {
        return AppPrefs.getSecurityQuestion();
    }

    public boolean checkSecurityAnswer(String answer) {
        return AppPrefs.checkSecurityAnswer(answer);
    }

    /**
     * The app-lock switch: the lock service runs only while it is on.
     */
    public void setAppLockEnabled(boolean enabled) {
        AppPrefs.setAppLockEnabled(enabled);
        if (enabled) {
            AppLockService.start(getApplication());
        } else {
            AppLockService.stop(getApplication());
        }
    }

    public boolean isLocked(String packageName) {
        return AppPrefs.isPackageSelected(packageName);
    }

    /**
     * Locking the first app turns app lock on and starts the service; unlocking the last one
     * turns it off. In between the app-lock switch stays as the user set it.
     */
    public void setLocked(String packageName, boolean locked) {
        if (locked) {
            AppPrefs.addSelectedPackage(packageName);
        } else {
            AppPrefs.removeSelectedPackage(packageName);
        }
        String[] selected = AppPrefs.getSelectedPackageArray();
        boolean any = selected != null && selected.length > 0;
        if (!any || locked && selected.length == 1) {
            setAppLockEnabled(any);
        } else if (AppPrefs.isAppLockEnabled()) {
            AppLockService.start(getApplication());
        }
    }

    @Override
    protected void onCleared() {
        appsLoader.dispose();
        super.onCleared();
    }
}
