package com.vellaria.speed.booster.ui.memory;

import android.os.Handler;
import android.text.format.Formatter;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.data.RunningAppScanner;
import com.vellaria.speed.booster.model.RunningAppInfo;
import com.vellaria.speed.booster.rx.event.StateEvent;
import com.vellaria.speed.booster.service.NotificationService;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.util.MemoryUtil;
import com.vellaria.speed.booster.util.ThreadUtil;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the phone booster: the running apps found by the scan, the scan-finished and
 * boost-start signals and the result texts. Starting the boost kills the selected apps.
 */
public class MemoryViewModel extends AndroidViewModel {

    /**
     * The scanning screen stays up at least this long.
     */
    private static final long MIN_SCAN_TIME = 2000L;

    private final RunningAppScanner scanner;

    private final MutableLiveData<List<RunningAppInfo>> appListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Void> scanFinishedLiveData = new MutableLiveData<>();
    private final MutableLiveData<Void> optimizeStartLiveData = new MutableLiveData<>();

    /**
     * The apps the next boost kills, taken from the list by prepareCleaning.
     */
    private List<RunningAppInfo> appsToClean;

    /**
     * Set once the boost has started: the Boost button and the scan's end both ask for it.
     */
    private boolean boostStarted;

    private String resultTitle;
    private String resultDesc;

    @Inject
    MemoryViewModel(App app, RunningAppScanner scanner) {
        super(app);
        this.scanner = scanner;
    }

    LiveData<List<RunningAppInfo>> getAppListLiveData() {
        return appListLiveData;
    }

    LiveData<Void> getScanFinishedLiveData() {
        return scanFinishedLiveData;
    }

    LiveData<Void> getOptimizeStartLiveData() {
        return optimizeStartLiveData;
    }

    void startScanning() {
        final long startTime = System.currentTimeMillis();
        scanner.execute(new DisposableObserver<List<RunningAppInfo>>() {
            @Override
            public void onNext(List<RunningAppInfo> apps) {
                appListLiveData.setValue(apps);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                finishScan(startTime);
            }

            @Override
            public void onComplete() {
                finishScan(startTime);
            }
        }, null);
    }

    private void finishScan(long startTime) {
        long delay = Math.max(MIN_SCAN_TIME - (System.currentTimeMillis() - startTime), 0L);
        new Handler().postDelayed(() -> scanFinishedLiveData.setValue(null), delay);
    }

    /**
     * Used when no scan runs. Must be called on a looper thread.
     */
    void autoScanningFinish(long delayMillis) {
        new Handler().postDelayed(() -> scanFinishedLiveData.setValue(null), delayMillis);
    }

    /**
     * The selection lives on the item itself, so the next boost sees it.
     */
    void onAppClicked(RunningAppInfo appInfo) {
    }

    private List<RunningAppInfo> selectedApps() {
        List<RunningAppInfo> selected = new ArrayList<>();
        List<RunningAppInfo> apps = appListLiveData.getValue();
        if (apps != null) {
            for (RunningAppInfo app : apps) {
                if (app.isSelected()) {
                    selected.add(app);
                }
            }
        }
        return selected;
    }

    void prepareCleaning() {
        appsToClean = selectedApps();
    }

    boolean hasAppsToClean() {
        return !(appsToClean != null ? appsToClean : selectedApps()).isEmpty();
    }

    /**
     * Kills the apps to clean in the background and starts the rocket. Unless a screen set one,
     * the result title is the memory those apps held. With nothing to clean no rocket starts: the
     * activity then goes to the result. A screen boosts once.
     */
    void startCleanOptimize() {
        if (boostStarted) {
            return;
        }
        if (appsToClean == null) {
            prepareCleaning();
        }
        if (appsToClean.isEmpty()) {
            return;
        }
        boostStarted = true;
        final List<String> packages = new ArrayList<>();
        long freed = 0;
        for (RunningAppInfo app : appsToClean) {
            packages.add(app.getPackageName());
            freed += app.getMemory();
        }
        if (resultTitle == null) {
            resultTitle = Formatter.formatFileSize(getApplication(), freed);
        }
        ThreadUtil.runInBackground(() -> MemoryUtil.killBackgroundProcesses(getApplication(), packages));
        optimizeStartLiveData.setValue(null);
    }

    /**
     * The apps being boosted, largest memory first, for the rocket's flying icons.
     */
    Observable<List<RunningAppInfo>> getTopApps() {
        return Observable.just(appsToClean != null ? appsToClean : selectedApps());
    }

    /**
     * Turns notifications on only when they are off and have not been closed, as the junk clean
     * does.
     */
    void controlNotification() {
        if (!AppSettings.isNotificationToggleOn(getApplication()) && !AppSettings.isNotificationClosed(getApplication())) {
            AppSettings.setNotificationToggle(getApplication(), true);
            base.event.bus.rx.RxBus.getDefault().post(StateEvent.create(3));
            NotificationService.start(getApplication());
        }
    }

    String getResultTitle() {
        return resultTitle;
    }

    void setResultTitle(String resultTitle) {
        this.resultTitle = resultTitle;
    }

    String getResultDesc() {
        return resultDesc;
    }

    void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    @Override
    protected void onCleared() {
        scanner.dispose();
    }
}
