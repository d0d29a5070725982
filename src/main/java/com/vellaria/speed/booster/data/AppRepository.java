package com.vellaria.speed.booster.data;

import com.vellaria.speed.booster.model.RunningAppInfo;
import com.vellaria.speed.booster.rx.ResultObserver;

import javax.inject.Inject;

import java.util.List;

/**
 * Running apps for the cooler: the list RunningAppScanner builds, delivered to a ResultObserver.
 */
public class AppRepository {

    private final RunningAppScanner runningAppScanner;

    @Inject
    AppRepository(RunningAppScanner runningAppScanner) {
        this.runningAppScanner = runningAppScanner;
    }

    public void loadRunningApps(ResultObserver<List<RunningAppInfo>> observer, Void params) {
        runningAppScanner.execute(observer, params);
    }
}
