/*
 * Holds home-screen state as LiveData that setters fill with postValue, so values can be pushed
 * from any thread and reach observers on the main thread. The constructor posts two fixed shortcut
 * lists and subscribes to PowerEvent on the event bus. onCleared disposes that subscription and
 * the storage monitor. Temperature setters remember the last CPU and battery readings so they can
 * post a combined pair. refreshRiskSummary turns saved scan data into (days, installed risky
 * apps), and loadJunkSize sums app cache sizes into the storage usage pair.
 */
package com.vellaria.speed.booster.ui.main;

import android.content.Context;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.ProManager;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.data.AppCacheLoader;
import com.vellaria.speed.booster.data.SystemStatusSource;
import com.vellaria.speed.booster.model.InstalledAppModel;
import com.vellaria.speed.booster.model.AdCollageItem;
import com.vellaria.speed.booster.model.BoostResult;
import com.vellaria.speed.booster.model.AppItem;
import com.vellaria.speed.booster.rx.RxSchedulers;
import com.vellaria.speed.booster.rx.event.PowerEvent;
import com.vellaria.speed.booster.rx.transformer.SchedulerTransformer;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.util.MemoryUtil;
import com.vellaria.speed.booster.util.PermissionUtil;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HomeViewModel extends AndroidViewModel {

    private MutableLiveData<Pair<Integer, Integer>> riskSummary = new MutableLiveData<>();
    private MutableLiveData<List<AdCollageItem>> boosterItems = new MutableLiveData<>();
    private MutableLiveData<List<AdCollageItem>> toolItems = new MutableLiveData<>();
    private MutableLiveData<Pair<Long, Long>> storageStats = new MutableLiveData<>();
    private MutableLiveData<Pair<Integer, Integer>> batteryEstimate = new MutableLiveData<>();
    private MutableLiveData<BoostResult> securityStatus = new MutableLiveData<>();
    private MutableLiveData<Float> cpuTemperature = new MutableLiveData<>();
    private MutableLiveData<Pair<Float, Float>> temperatures = new MutableLiveData<>();
    private MutableLiveData<Boolean> boostInProgress = new MutableLiveData<>();
    private MutableLiveData<Float> batteryTemperature = new MutableLiveData<>();
    /**
     * Latest readings, kept so the combined temperatures pair can be posted once both sides are
     * known.
     */
    private Float lastCpuTemperature;
    private Float lastBatteryTemperature;
    private MutableLiveData<Pair<Long, Long>> memoryUsage = new MutableLiveData<>();
    private MutableLiveData<Pair<Long, Long>> storageUsage = new MutableLiveData<>();
    private Context appContext;

    private Disposable scanSubscription;
    private AppCacheLoader cleanRepository;

    private long cachedSize = 0;
    /**
     * Running result of loadJunkSize, read in onComplete.
     */
    private long junkSize = 0;

    private AppSettings appConfig;
    private Disposable eventSubscription;
    private MutableLiveData<Integer> permissionState = new MutableLiveData<>();
    private MutableLiveData<Pair<Long, Long>> batteryTime = new MutableLiveData<>();
    private MutableLiveData<Float> cpuUsage = new MutableLiveData<>();

    @Inject
    HomeViewModel(App application, AppSettings appConfig, AppCacheLoader repository) {
        super(application);
        this.appContext = application;
        cleanRepository = repository;
        this.appConfig = appConfig;

        // postValue works from any thread, and observers that attach later still receive the last
        // posted list.
        boosterItems.postValue(createBoosterItems());
        toolItems.postValue(createToolItems());
        // Kept for disposal in onCleared. Only events with type 0 are acted on, posting true to
        // boostInProgress.
        eventSubscription = base.event.bus.rx.RxBus.getDefault().toObservable(PowerEvent.class).compose(SchedulerTransformer.create())
                .subscribe(event -> {
                    if (event.type == 0) {
                        boostInProgress.postValue(true);
                    }
                });
    }

    /**
     * Built once in the constructor, and its entries keep this add order.
     */
    private List<AdCollageItem> createBoosterItems() {
        List<AdCollageItem> list = new ArrayList<>();
        list.add(new AdCollageItem(1, R.drawable.ico_booster, R.string.icon_phone_booster, 0, false));
        list.add(new AdCollageItem(0, R.drawable.ico_clean, R.string.icon_junk_files, 0, false));
        list.add(new AdCollageItem(3, R.drawable.ico_battery, R.string.icon_battery_saver, 0, false));
        list.add(new AdCollageItem(4, R.drawable.ico_app_manager, R.string.app_manager, 0, false));
        return list;
    }

    private List<AdCollageItem> createToolItems() {
        List<AdCollageItem> list = new ArrayList<>();
        list.add(new AdCollageItem(6, R.drawable.ico_lock, R.string.applock, 0, false));
        list.add(new AdCollageItem(2, R.drawable.ico_cooler, R.string.icon_cpu_cooler, 0, false));
        list.add(new AdCollageItem(10, R.drawable.ico_notifications, R.string.clean_notification_title, 0, false));
        list.add(new AdCollageItem(11, R.drawable.ico_gamebox, R.string.gameboost, 0, false));
        // The only entry built with the six-argument constructor, passing true as its last value.
        list.add(new AdCollageItem(7, R.drawable.ico_photos, R.string.photo_cleaner, 0, false, true));
        return list;
    }

    /**
     * Posts the single reading, then posts the combined (cpu, battery) pair only if a CPU reading
     * exists. For example, CPU 40 and then battery 30 yield (40.0, 30.0), but a battery reading
     * alone posts no pair.
     */
    void setBatteryTemperature(Float temperature) {
        batteryTemperature.postValue(temperature);
        lastBatteryTemperature = temperature;
        if (lastCpuTemperature != null) {
            temperatures.postValue(Pair.create(lastCpuTemperature, temperature));
        }
    }

    LiveData<Pair<Float, Float>> getTemperatures() {
        return temperatures;
    }

    LiveData<Float> getCpuTemperature() {
        return cpuTemperature;
    }

    LiveData<Float> getBatteryTemperature() {
        return batteryTemperature;
    }

    public LiveData<List<AdCollageItem>> getBoosterItems() {
        return boosterItems;
    }

    LiveData<BoostResult> getSecurityStatus() {
        return securityStatus;
    }

    public LiveData<Integer> getPermissionState() {
        return permissionState;
    }

    public LiveData<Pair<Integer, Integer>> getRiskSummary() {
        return riskSummary;
    }

    LiveData<Pair<Long, Long>> getMemoryUsage() {
        return memoryUsage;
    }

    LiveData<Boolean> getBoostInProgress() {
        return boostInProgress;
    }

    public LiveData<List<AdCollageItem>> getToolItems() {
        return toolItems;
    }

    LiveData<Pair<Long, Long>> getStorageStats() {
        return storageStats;
    }

    /**
     * Returns live data owned by AppSettings rather than by this view model.
     */
    public LiveData<Integer> getPendingCount() {
        return appConfig.liveData.getVipTypeLiveData();
    }

    /**
     * Each list from AppCacheLoader replaces junkSize with its summed cache sizes; for example,
     * sizes 10, 20 and 30 give 60. onComplete then posts (junkSize, total storage) as storage
     * usage. An error posts nothing, so the previous pair stays.
     */
    void loadJunkSize() {
        cleanRepository.execute(new DisposableObserver<List<InstalledAppModel>>() {
            @Override
            public void onNext(List<InstalledAppModel> models) {
                long cacheSize = 0;
                for (int i = 0; i < models.size(); i++) {
                    cacheSize += models.get(i).getCacheSize();
                }
                junkSize = cacheSize;
            }

            @Override
            public void onComplete() {
                setStorageUsage(junkSize, SystemStatusSource.readStorage().second);
            }

            @Override
            public void onError(Throwable e) {

            }
        }, null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the storage monitor as well as the event bus subscription, so neither posts after
        // the view model is gone.
        cancelScan();

        if (eventSubscription != null && !eventSubscription.isDisposed()) {
            eventSubscription.dispose();
        }
    }

    /**
     * With no scheduler given, the filter and the subscribe run synchronously on the calling
     * thread, checking each saved app with MemoryUtil.isAppInstalled. For example, three saved
     * apps with one uninstalled post (days, 2), and a null list posts (days, 0).
     */
    public void refreshRiskSummary() {

        int days = AppPrefs.getDaysSinceVirusScan();
        ArrayList<AppItem> appItems = AppPrefs.getVirusApps();
        if (appItems != null) {
            Observable.fromIterable(appItems).filter(installedAppModel ->
                    MemoryUtil.isAppInstalled(getApplication(), installedAppModel.getPackageName())
            ).toList().subscribe(installedAppModels -> {
                if (installedAppModels != null) {
                    riskSummary.postValue(new Pair<>(days, installedAppModels.size()));
                } else {
                    riskSummary.postValue(new Pair<>(days, 0));
                }
            });
        } else {
            riskSummary.postValue(new Pair<>(days, 0));
        }

    }

    /**
     * True only when the notification clean is due and either the user isn't pro, or is pro but
     * has the switch off or the listener disabled. A pro user with both on gets false.
     */
    boolean needsPermissionPrompt() {
        if (AppPrefs.isNotificationCleanDue()) {
            if (!ProManager.getInstance().isPro()) {
                return true;
            } else if (!AppSettings.getInstance().isNotificationCleanSwitchOn() || !PermissionUtil.isNotificationListenerEnabled(getApplication())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Disposes any previous monitor first, so only one subscription posts to storageStats.
     */
    public void startStorageMonitor() {
        cancelScan();
        scanSubscription = SystemStatusSource.observeStatus().compose(RxSchedulers.ioToMain()).subscribe((data) -> {
            storageStats.postValue(data);
        });
    }

    /**
     * Nulls the field after disposing, so repeated calls find nothing left to dispose.
     */
    public void cancelScan() {
        if (scanSubscription != null && !scanSubscription.isDisposed()) {
            scanSubscription.dispose();
            scanSubscription = null;
        }
    }

    void setMemoryUsage(long free, long total) {
        memoryUsage.postValue(new Pair<>(free, total));
    }

    void setSecurityStatus(BoostResult boostResult) {
        this.securityStatus.postValue(boostResult);
    }

    LiveData<Pair<Integer, Integer>> getBatteryEstimate() {
        return batteryEstimate;
    }

    /**
     * Mirror of setBatteryTemperature, with the pair also ordered (cpu, battery).
     */
    void setCpuTemperature(Float temperature) {
        cpuTemperature.postValue(temperature);
        lastCpuTemperature = temperature;
        if (lastBatteryTemperature != null) {
            temperatures.postValue(Pair.create(temperature, lastBatteryTemperature));
        }
    }

    /**
     * Scales a full-charge figure of 1440 minutes plus a random offset of -2, -1 or 0 by the
     * percentage, then truncates. At 50% with offset -1, 50 × 1439 / 100 = 719.5, which becomes
     * 719. Posts (percentage, minutes).
     */
    void setBatteryLevel(int percentage) {
        Random random = new Random();
        int i = random.nextInt(3) - 2;
        int minutes = 1440 + i;

        minutes = (int) (percentage * ((float) minutes) / 100);

        batteryEstimate.postValue(new Pair<>(percentage, minutes));
    }

    public LiveData<Pair<Long, Long>> getStorageUsage() {
        return storageUsage;
    }

    public void setStorageUsage(long used, long total) {
        this.storageUsage.postValue(new Pair<>(used, total));
    }

    /**
     * Posted, so the fragment's observer sees the value later on the main thread rather than
     * inside onResume.
     */
    public void setPermissionState(int state) {
        this.permissionState.postValue(state);
    }

    /**
     * The RAM reading of the booster list; it feeds the same live data as setSecurityStatus.
     */
    void setMemoryUsage(BoostResult boostResult) {
        setSecurityStatus(boostResult);
    }

    /**
     * The booster list's device refresh. The pair kept is (used, total) time as TimeUtils reports
     * it; the storage of the data partition is read again for the junk row, (free, total), and the
     * app manager row, (used, total).
     */
    void setBatteryEstimate(long used, long total) {
        batteryTime.postValue(new Pair<>(used, total));
        Pair<Long, Long> storage = SystemStatusSource.readStorage();
        setMemoryUsage(storage.first, storage.second);
        // For example, a read of (20, 64) posts memoryUsage (20, 64) and storageUsage (44, 64).
        setStorageUsage(storage.second - storage.first, storage.second);
    }

    /**
     * CPU usage as a fraction, 0 to 1.
     */
    void setCpuUsage(float usage) {
        cpuUsage.postValue(usage);
    }
}
