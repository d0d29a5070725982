package com.vellaria.speed.booster.model.map;

import com.vellaria.speed.booster.model.RunningAppInfo;
import com.vellaria.speed.booster.task.TaskProcess;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.functions.Function;

/**
 * A running app (package, label, app info, memory) as the boost and cooler lists show it. New
 * entries start selected.
 */
@Singleton
public class RunningAppMapper {

    @Inject
    public RunningAppMapper() {
    }

    public final Function<TaskProcess, RunningAppInfo> mapFunction = process -> {
        String label = process.getLabel() != null ? process.getLabel() : process.getPackageName();
        RunningAppInfo appInfo = new RunningAppInfo(process.getPackageName(), label);
        appInfo.setApplicationInfo(process.getApplicationInfo());
        appInfo.setMemory(process.getMemory());
        appInfo.setSelected(true);
        return appInfo;
    };
}
