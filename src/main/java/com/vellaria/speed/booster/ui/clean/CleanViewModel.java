/*
 * Runs the junk scan for CleanActivity and its fragments and publishes the results through
 * LiveData. executeIntalledAppScan starts two scans side by side: installed-app caches through
 * CleanManager and file items through SettingsRepository. Each scan adds to a running size that
 * junkSize sums, and each sets its finish flag on completion or error. checkScaningFinish waits
 * for both flags, fills the progress bars to 100, and emits the scan-finish event 300 ms later.
 * The UI then drives cleaning through clearFiles, setCleanOptimizeSize and startCleanOptimize, and
 * onCleared disposes both scanners.
 */
package com.vellaria.speed.booster.ui.clean;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.data.CleanManager;
import com.vellaria.speed.booster.data.FileDeleter;
import com.vellaria.speed.booster.data.SettingsRepository;
import com.vellaria.speed.booster.model.FileGroupModel;
import com.vellaria.speed.booster.model.InstalledAppModel;
import com.vellaria.speed.booster.model.item.CacheItem;
import com.vellaria.speed.booster.rx.event.StateEvent;
import com.vellaria.speed.booster.service.NotificationService;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.util.AnalyticsLogger;
import com.vellaria.speed.booster.util.AppConstants;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CleanViewModel extends AndroidViewModel {

    private App app;

    private CleanManager useCase;
    private SettingsRepository fileScanningFlowUseCase;

    private Disposable initDisposable;
    private Disposable finishDisposable;

    /**
     * Latest list delivered by the app scan. It stays null until the first delivery, so
     * getClearableAppList must not be called before that.
     */
    private List<InstalledAppModel> appModelList;

    private MutableLiveData<List<InstalledAppModel>> installedAppLiveData = new MutableLiveData<>();
    private MutableLiveData<List<CacheItem>> apkLiveData = new MutableLiveData<>();
    private MutableLiveData<List<CacheItem>> tempCacheLiveData = new MutableLiveData<>();
    private MutableLiveData<List<CacheItem>> adCacheLiveData = new MutableLiveData<>();
    private MutableLiveData<List<CacheItem>> largeFileLiveData = new MutableLiveData<>();
    /**
     * Becomes true once the scan is treated as over, either because both scans finished or because
     * autoScanningFinish timed out.
     */
    private MutableLiveData<Boolean> appScanFinishLiveData = new MutableLiveData<>();
    /**
     * Carries no value: each setValue(null) is an optimize-start signal.
     */
    private MutableLiveData<Void> cleanOptimizeLiveData = new MutableLiveData<>();

    private MutableLiveData<Integer> adCacheProgressLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> cacheJunkProgressLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> obsoleteApkProgressLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> residualFileProgressLiveData = new MutableLiveData<>();

    private MutableLiveData<Long> totalJunkSizeLiveData = new MutableLiveData<>();

    /**
     * Both flags must be true before checkScaningFinish ends the scan, and each
     * executeIntalledAppScan resets them.
     */
    private boolean isAppScanFinished = false;
    private boolean isFileScanFinished = false;
    private List<String> selCachePathList;
    /**
     * appCacheSize sums the installed-app sizes and clearableSize sums the size of every file
     * item. junkSize returns the two added together.
     */
    private long appCacheSize = 0;
    private long clearableSize = 0;
    private long scanningTime;

    /**
     * apkCount counts file paths in type 0 items, and adCacheCount counts the paths in types 20 to
     * 23. Neither counter is reset between scans.
     */
    private int apkCount = 0;
    private int adCacheCount = 0;
    private int largeSize = 0;

    private String resultTitle;
    private String resultDesc;

    /**
     * Set by the UI before startCleanOptimize, and read when CleanActivity builds the cleaning
     * fragment.
     */
    private long cleanOptimizeSize = 0;

    @Inject
    CleanViewModel(App app, CleanManager useCase, SettingsRepository fileScanningFlowUseCase) {
        super(app);
        this.app = app;
        this.useCase = useCase;
        this.fileScanningFlowUseCase = fileScanningFlowUseCase;

    }

    /**
     * Called when each of the two scans completes. Only the call that finds both flags set runs
     * the finish sequence, and initDisposable is dropped whenever it is present.
     */
    private void checkScaningFinish() {

        if (initDisposable != null && !initDisposable.isDisposed()) {
            initDisposable.dispose();
            initDisposable = null;
        }

        if (isAppScanFinished && isFileScanFinished) {

            if (finishDisposable != null && !finishDisposable.isDisposed()) {
                finishDisposable.dispose();
                finishDisposable = null;
            }

            // The two cache bars jump straight to 100, while the APK and residual bars are
            // animated below.
            cacheJunkProgressLiveData.setValue(100);
            adCacheProgressLiveData.setValue(100);
            // Each timer emits 1 to 20 every 10 ms starting at once, and multiplying by 5 gives 5,
            // 10, … 100, so both bars reach 100 after about 200 ms. doOnComplete runs on the main
            // thread after observeOn, so the Handler created there posts the finish event to the
            // main looper 300 ms later.
            Observable.merge(Observable.intervalRange(1, 20, 0, 10, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext((aLong) -> obsoleteApkProgressLiveData.setValue(aLong.intValue() * 5)),
                    Observable.intervalRange(1, 20, 0, 10, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext((aLong) -> residualFileProgressLiveData.setValue(aLong.intValue() * 5)))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnComplete(() -> new Handler().postDelayed(() -> appScanFinishLiveData.setValue(true), 300))
                    .subscribe();
        }
    }

    /**
     * Raises the cache bar by 15 while it is below 75. Starting from the scan's initial 5, it goes
     * 20, 35, 50, 65, 80 and then stays there. A null value starts it at 15.
     */
    private void plusJunkProgress(){
        Integer current = cacheJunkProgressLiveData.getValue();
        if(current != null){
            if(current < 75){
                cacheJunkProgressLiveData.setValue(current + 15);
            }
        }else {
            cacheJunkProgressLiveData.setValue(15);
        }

    }

    /**
     * Emits the scan-finish event after the delay without scanning. Handler() binds to the calling
     * thread's Looper, so this must be called from a thread that has one, here the main thread.
     */
    void autoScanningFinish(long delayMillis) {
        new Handler().postDelayed(() -> appScanFinishLiveData.setValue(true), delayMillis);

    }

    /**
     * Runs only below API 23. It finds PackageManager.freeStorageAndNotify by reflection and
     * invokes the first match once with Long.MAX_VALUE and a null callback. The loop breaks after
     * that single attempt whether or not it threw.
     */
    public void cleanAppsCacheForBelowM() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return;

        // get our Package Manager
        final PackageManager packageManager = getApplication().getPackageManager();

        final Method[] methods = PackageManager.class.getMethods();

        for (Method method : methods) {
            if (!"freeStorageAndNotify".equals(method.getName())) {
                continue;
            }

            try {
                method.invoke(packageManager, Long.MAX_VALUE, null);
                break;
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
    }


    LiveData<List<CacheItem>> getAdCacheLiveData() {
        return adCacheLiveData;
    }

    LiveData<Integer> getAdCacheProgressLiveData() {
        return adCacheProgressLiveData;
    }

    LiveData<List<CacheItem>> getApkLiveData() {
        return apkLiveData;
    }

    LiveData<Boolean> getAppScanFinishLiveData() {
        return appScanFinishLiveData;
    }

    /**
     * Returns the packages of non-system apps that are still selected, followed by the paths last
     * passed to clearFiles. For example, two selected user apps and three paths give five entries.
     */
    ArrayList<String> getClearableAppList() {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < appModelList.size(); i++) {
            InstalledAppModel m = appModelList.get(i);
            if (m.isSelected() && !m.isSystemApp()) {
                result.add(m.getPackageName());
            }
        }

        if (selCachePathList != null) result.addAll(selCachePathList);
        return result;
    }

    LiveData<Integer> getCacheJunkProgressLiveData() {
        return cacheJunkProgressLiveData;
    }

    LiveData<List<InstalledAppModel>> getInstalledLiveData() {
        return installedAppLiveData;
    }

    LiveData<List<CacheItem>> getLargeFileLiveData() {
        return largeFileLiveData;
    }

    LiveData<Integer> getObsoleteApkProgressLiveData() {
        return obsoleteApkProgressLiveData;
    }

    LiveData<Void> getOptimizeStartLiveData() {
        return cleanOptimizeLiveData;
    }

    LiveData<Integer> getResidualFileProgressLiveData() {
        return residualFileProgressLiveData;
    }

    String getResultDesc() {
        return resultDesc;
    }

    String getResultTitle() {
        return resultTitle;
    }

    LiveData<List<CacheItem>> getTempCacheLiveData() {
        return tempCacheLiveData;
    }

    LiveData<Long> getTotalSizeLiveData() {
        return totalJunkSizeLiveData;
    }


    @Override
    protected void onCleared() {
        useCase.dispose();
        fileScanningFlowUseCase.dispose();
    }

    void setCleanOptimizeSize(long size) {
        this.cleanOptimizeSize = size;
    }

    void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    void setResultTitle(String resultTitle) {
        this.resultTitle = resultTitle;
    }

    /**
     * Fires the optimize-start signal that makes CleanActivity build the cleaning fragment.
     */
    void startCleanOptimize() {
        cleanOptimizeLiveData.setValue(null);
    }

    /**
     * Remembers the paths so getClearableAppList includes them, then deletes them. A null list is
     * ignored and leaves the earlier paths in place.
     */
    void clearFiles(List<String> cachePathList) {
        if (cachePathList == null) return;
        selCachePathList = cachePathList;
        AppConstants.deleteFiles(cachePathList);
    }

    /**
     * Turns notifications on only when they are off and the user has not closed them. It then
     * saves the toggle, posts StateEvent 3 on the bus and starts the service.
     */
    public void controlNotification() {
        if (!AppSettings.isNotificationToggleOn(getApplication()) && !AppSettings.isNotificationClosed(getApplication())) {
            AppSettings.setNotificationToggle(getApplication(), true);
            base.event.bus.rx.RxBus.getDefault().post(StateEvent.create(3));
            NotificationService.start(getApplication());
        }
    }

    @SuppressLint("CheckResult")
    void executeIntalledAppScan() {

        // Sizes and finish flags are reset so a repeated scan does not add onto the last one.
        appCacheSize = 0;
        clearableSize = 0;
        isAppScanFinished = false;
        isFileScanFinished = false;

        scanningTime = System.currentTimeMillis();

        // The cache bar starts at 5, so plusJunkProgress steps up from there.
        cacheJunkProgressLiveData.setValue(5);

        useCase.scanInstalledApps(new DisposableObserver<List<InstalledAppModel>>() {
            @Override
            protected void onStart() {

            }

            @Override
            public void onNext(List<InstalledAppModel> appModels) {
                // If the scanner emits more than once, sizes keep adding up while appModelList
                // holds only the latest list.
                for (InstalledAppModel i : appModels) {
                    appCacheSize += i.size();
                }

                appModelList = appModels;

                installedAppLiveData.setValue(appModels);

                totalJunkSizeLiveData.setValue(junkSize());
                plusJunkProgress();

            }

            // An error ends the app scan the same way as completion.
            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                onComplete();
            }

            @Override
            public void onComplete() {
                isAppScanFinished = true;
                checkScaningFinish();
            }
        }, null);

        fileScanningFlowUseCase.scanFiles(new DisposableObserver<CacheItem>() {

            private ArrayList<CacheItem> apkList = new ArrayList<>();
            private ArrayList<CacheItem> adCacheList = new ArrayList<>();
            private ArrayList<CacheItem> bakAdsList = new ArrayList<>();
            private ArrayList<CacheItem> cachesList = new ArrayList<>();
            private ArrayList<CacheItem> residualFilesList = new ArrayList<>();
            private ArrayList<CacheItem> emptyFilesList = new ArrayList<>();

            @Override
            public void onNext(CacheItem item) {

                // Types 0 and 1 fill the APK and ad-cache lists, and 20 to 23 fill the four groups
                // shown together as temporary files. Types 20 and 21 also advance the cache bar.
                // Any other type only adds to the size.
                switch (item.clearType()) {

                    case 0:
                        apkCount += item.filePaths().size();
                        apkList.add(item);
                        break;

                    case 1:
                        // an empty item marks the end of the ad cache results
                        if (item.size() == 0) {
                            adCacheLiveData.setValue(adCacheList);
                            // The empty marker publishes the ad-cache list collected so far and
                            // logs it once.
                            report();

                        } else {
                            adCacheList.add(item);
                        }
                        break;

                    case 20:
                        adCacheCount += item.filePaths().size();
                        bakAdsList.add(item);

                        plusJunkProgress();

                        break;

                    case 21:
                        adCacheCount += item.filePaths().size();
                        cachesList.add(item);

                        plusJunkProgress();

                        break;

                    case 22:
                        adCacheCount += item.filePaths().size();
                        residualFilesList.add(item);
                        break;

                    case 23:
                        adCacheCount += item.filePaths().size();
                        emptyFilesList.add(item);
                        break;
                }

                // Every item adds its size, including the marker (which adds 0) and items of
                // unknown type. The running total is republished after each one.
                clearableSize += item.size();
                totalJunkSizeLiveData.setValue(junkSize());

            }

            @Override
            public void onComplete() {
                apkLiveData.setValue(apkList);

                // The log, temporary, empty and residual lists are grouped for display.
                List<CacheItem> tempFiles = Arrays.asList(new FileGroupModel(bakAdsList, app.getApplicationContext().getString(R.string.log_files)),
                        new FileGroupModel(cachesList, app.getApplicationContext().getString(R.string.temporary_files)),
                        new FileGroupModel(emptyFilesList, app.getApplicationContext().getString(R.string.empty_files)),
                        new FileGroupModel(residualFilesList, app.getApplicationContext().getString(R.string.residual_files)));
                tempCacheLiveData.setValue(tempFiles);
                // This flag is set only after all the lists are published, so observers see them
                // before the finish sequence starts.
                isFileScanFinished = true;
                checkScaningFinish();
            }

            @SuppressLint("CheckResult")
            private void report() {
                if (adCacheList != null && adCacheList.size() > 0) {
                    // toSortedList emits a single list, so take(20) passes that one list and every
                    // ad-cache item is logged, smallest first. Each item produces one AdCacheScan
                    // event with its name, first path and size, and the map is cleared and reused
                    // between events.
                    Observable.fromIterable(adCacheList).toSortedList((o1, o2) -> (int) (o1.size() - o2.size())).toObservable().take(20L).subscribe(list -> {
                        try {
                            HashMap<String, String> params = new HashMap<>();
                            for (int i = 0; i < list.size(); i++) {
                                CacheItem e = list.get(i);
                                params.put("name", e.getName());
                                params.put("path", e.filePaths().get(0));
                                params.put("size", String.valueOf(e.size()));
                                AnalyticsLogger.logEventWithParams("AdCacheScan", params);
                                params.clear();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    });
                }
            }

            // An error publishes the lists gathered so far and ends the file scan.
            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                onComplete();
            }
        }, null);



    }

    /**
     * Delivers the large-file list on the main thread and destroys loader 0 when the stream
     * completes. Errors are only logged and leave largeFileLiveData unchanged.
     */
    void executeLargeFiles(androidx.loader.app.LoaderManager loaderManager) {
        FileDeleter.scanLargeFiles(loaderManager)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(largeFiles -> largeFileLiveData.setValue(largeFiles), Throwable::printStackTrace, () -> loaderManager.destroyLoader(0));
    }

    long cleanOptimizeSize() {
        return cleanOptimizeSize;
    }

    /**
     * Sum of installed-app cache sizes and clearable file sizes. For example, 300 plus 200 gives
     * 500.
     */
    long junkSize() {
        return appCacheSize + clearableSize;
    }
}
