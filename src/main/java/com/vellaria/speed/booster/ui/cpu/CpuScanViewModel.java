/*
 * Holds the state shared by the CPU screens: the published app list, the scan-done flag, the
 * temperature, the result texts and a per-package selection cache. startScan loads running apps
 * through the repository, applies cached selections, publishes the list and keeps it for cleaning.
 * It then signals scan-done no sooner than 2000 ms after the load began. autoScanningFinish
 * signals scan-done without loading anything. cleanSelectedApps passes the selected package names
 * to a background process kill.
 */
package com.vellaria.speed.booster.ui.cpu;

import android.annotation.SuppressLint;
import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.data.AppRepository;
import com.vellaria.speed.booster.model.RunningAppInfo;
import com.vellaria.speed.booster.model.SelectableAppInfo;
import com.vellaria.speed.booster.rx.ResultObserver;
import com.vellaria.speed.booster.util.MemoryUtil;
import com.vellaria.speed.booster.util.ThreadUtil;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CpuScanViewModel extends AndroidViewModel {

    private MutableLiveData<List<RunningAppInfo>> appListLiveData;

    private MutableLiveData<Boolean> scanDoneLiveData;

    private MutableLiveData<Float> temperatureLiveData;

    private MutableLiveData<Void> optimizeStartLiveData;


    /**
     * Refilled on each scan and read by cleanSelectedApps.
     */
    private List<RunningAppInfo> selectedApps;

    private String resultTitle;
    private String resultDesc;

    private AppRepository repository;

    private long scanStartTime ;

    /**
     * Maps package name to selection flag. Never null once the constructor has run.
     */
    private Map<String, Boolean> selectionMap;


    @Inject
    CpuScanViewModel(App application,
                     AppRepository repository) {
        super(application);
        appListLiveData = new MutableLiveData<>();
        scanDoneLiveData = new MutableLiveData<>();
        temperatureLiveData = new MutableLiveData<>();
        optimizeStartLiveData = new MutableLiveData<>();
        selectedApps = new ArrayList<>();

        this.repository = repository;

        loadSelectionCache();
    }

    private void loadSelectionCache() {
        selectionMap = AppPrefs.getOptimizedItemSelection();
        if (selectionMap == null) {
            selectionMap = new HashMap<>();
        }
    }

    /**
     * new Handler() binds to the calling thread's looper. The activity calls this from onCreate on
     * the main thread, where setValue must run.
     */
    void autoScanningFinish(long duration) {
        new Handler().postDelayed(() ->
                scanDoneLiveData.setValue(true),
                duration);
    }

    boolean hasResult() {
        // True once any non-null list has been published, even an empty one.
        return appListLiveData.getValue() != null;
    }

    LiveData<Void> getOptimizeStartLiveData() {
        return optimizeStartLiveData;
    }

    String getResultDesc() {
        return resultDesc;
    }

    String getResultTitle() {
        return resultTitle;
    }

    void saveSelections() {

        // Writes the in-memory selection map to preferences.
        AppPrefs.saveOptimizedItemSelection(selectionMap);
    }


    void startCleaning() {
        cleanSelectedApps();
    }

    void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    void setResultTitle(String resultTitle) {
        this.resultTitle = resultTitle;
    }

    void startScan() {
        repository.loadRunningApps(new ResultObserver<List<RunningAppInfo>>() {

            @Override
            protected void onStart() {
                scanStartTime = System.currentTimeMillis();
                // Clears the kept list so that a repeated scan does not add the apps twice.
                selectedApps.clear();
            }

            @Override
            public void onResult(List<RunningAppInfo> runningApps) {
                if (runningApps == null)
                    return;

                if (selectionMap != null) {
                    for (RunningAppInfo info : runningApps) {
                        // Only packages with a stored entry are changed. Others keep their default
                        // flag.
                        if (selectionMap != null && selectionMap.get(info.getPackageName()) != null) {
                            info.setSelected(selectionMap.get(info.getPackageName()));
                        }
                    }
                }


                appListLiveData.setValue(runningApps);
                selectedApps.addAll(runningApps);
            }

            @Override
            public void onComplete() {
                // Pads the scan to at least 2000 ms. A 500 ms load waits 1500 ms more, and a 3000
                // ms load signals at once.
                long delay = Math.max(2000L - (System.currentTimeMillis() - scanStartTime), 0L);
                new Handler().postDelayed(() ->
                        scanDoneLiveData.setValue(true),
                        delay);
            }
        }, null);



    }

    LiveData<Float> getTemperatureLiveData() {
        return temperatureLiveData;
    }

    LiveData<List<RunningAppInfo>> getAppListLiveData() {
        return appListLiveData;
    }

    LiveData<Boolean> getScanDoneLiveData() {
        return scanDoneLiveData;
    }

    void setTemperature(float temperature) {
        temperatureLiveData.setValue(temperature);
    }

    @SuppressLint("CheckResult")
    void cleanSelectedApps() {

        // Selection flags are read at call time, so taps made after the scan count. The kill runs
        // on a background thread, and errors in the stream are ignored.
        io.reactivex.Observable.fromIterable(selectedApps)
                .filter(SelectableAppInfo::isSelected)
                .map(RunningAppInfo::getPackageName)
                .toList()
                .subscribe(list-> {
                    ThreadUtil.runInBackground(() -> MemoryUtil.killBackgroundProcesses(App.getInstance(), list));
        }, throwable -> {});
    }

    void saveSelection(RunningAppInfo label) {
        // Updates only the in-memory map. saveSelections writes it to preferences.
        selectionMap.put(label.getPackageName(), label.isSelected());
    }
}
