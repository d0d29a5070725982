/*
 * Adds nothing to AppLockViewModel; it passes the application and launcher-apps loader to the
 * parent.
 */
package com.vellaria.speed.booster.ui.applock;

import androidx.annotation.NonNull;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.data.LauncherAppsLoader;

import javax.inject.Inject;

/**
 * The app-lock view model under the name ViewModelSubcomponent.applockViewModel() returns.
 */
public class ApplockViewModel extends AppLockViewModel {

    @Inject
    public ApplockViewModel(@NonNull App application, LauncherAppsLoader appsLoader) {
        super(application, appsLoader);
    }
}
