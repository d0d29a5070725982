/*
 * Drives the virus scan screen by choosing between a cloud scan through CloudScanClient and a
 * replay of saved results, and reports the scanned package, the infected apps, a 0–100 progress
 * value and completion through LiveData. startVirusScan picks the path, and startCloudScan or
 * startFakeScan then moves progress up to 80. Both paths call finishScanAfterDelay when they end
 * or fail, and its animateFinish carries progress from 80 to 100 before setting scanDone.
 * Progress, infectedAppMap, scannedApps and the animation flags are shared between these paths and
 * the scan callbacks. Most LiveData writes use setValue, so they must run on the main thread.
 */
package com.vellaria.speed.booster.ui.security;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.ad.util.DebugLog;
import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.data.AppCacheLoader;
import com.vellaria.speed.booster.model.AppEntry;
import com.vellaria.speed.booster.model.AppItem;
import com.vellaria.speed.booster.model.InstalledAppModel;
import com.vellaria.speed.booster.util.AnalyticsLogger;
import com.vellaria.speed.booster.util.MemoryUtil;
import com.lorlebex.sdk.cloudscan.CloudScanClient;
import com.lorlebex.sdk.cloudscan.c_2;
import com.lorlebex.wifisdk.wifiscan.WifiScanClient;
import com.lorlebex.wifisdk.wifiscan.ScanCallback;
import com.lorlebex.wifisdk.wifiscan.ScanReport;

import io.reactivex.Observable;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class VirusScanViewModel extends AndroidViewModel {
    /**
     * Length in ms of the opening progress animation, which runs from 0 to 62.
     */
    private static final int TOTAL_TIME = 12000;
    /**
     * Target ms between the start of a cloud scan and the end of the finish animation;
     * finishScanAfterDelay uses whatever is left of it as the animation length, with a floor of
     * 1000 ms.
     */
    private static final int INTER_AD_TIME = 5000;

    AppCacheLoader dataSource;

    /**
     * Becomes true when the finish animation ends or markDoneAfterDelay fires; startVirusScan
     * resets it to false.
     */
    MutableLiveData<Boolean> scanDone = new MutableLiveData<>();
    /**
     * Set true by two of the cloud scan callbacks; nothing here sets it back to false.
     */
    MutableLiveData<Boolean> cloudScanDone = new MutableLiveData<>();
    /**
     * Whenever set, holds the same infectedAppMap instance, so each update republishes that map
     * after it has been mutated.
     */
    MutableLiveData<HashMap<String, AppItem>> infectedApps = new MutableLiveData<>();
    MutableLiveData<String> scanningPackage = new MutableLiveData<>();
    MutableLiveData<Integer> progress = new MutableLiveData<>();

    private CloudScanClient scanClient;

    /**
     * Maps a package name to its infected app; it is cleared at the start of each cloud scan but
     * not before a replay, so a replay adds to whatever is already there.
     */
    private HashMap<String, AppItem> infectedAppMap = new HashMap<>();

    /**
     * Holds every result of the last cloud scan, or the list loaded from
     * AppPrefs.getLastVirusApps; startVirusScan compares the installed apps against it to spot new
     * installs.
     */
    private ArrayList<AppItem> scannedApps = new ArrayList<>();

    /**
     * Set by the installed-app check in startVirusScan and read in that same observer's
     * onComplete.
     */
    private boolean hasNewApp = false;

    private ValueAnimator progressAnimator;

    /**
     * While this is true, the timed opening animation owns the progress value and cloud scan
     * results do not update it.
     */
    private boolean progressRunning = true;
    /**
     * Progress at the moment the c() callback stopped the opening animation; cloud scan progress
     * is only shown once it rises above this value.
     */
    private float lastProgress = 0;

    private String resultTitle;
    private String resultDesc;

    /**
     * Wall-clock ms when the last cloud scan started; it stays 0 until one starts.
     */
    private long lastScanTime;

    /**
     * Both scan paths list the installed apps through dataSource.execute.
     */
    @Inject
    public VirusScanViewModel(@NonNull App application, AppCacheLoader dataSource) {
        super(application);
        this.dataSource = dataSource;
    }

    /**
     * progressRunning is cleared first, so scan results take over the progress value even when no
     * animator exists yet.
     */
    private void cancelProgressAnimation() {
        progressRunning = false;
        if (progressAnimator != null){
            progressAnimator.cancel();
        }
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public String getResultTitle() {
        return resultTitle;
    }

    private void startWifiScan(){

        WifiScanClient wifiScanClient = new WifiScanClient.Builder(getApplication())
                .build();
        wifiScanClient.start(new ScanCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSsidFound(String ssid) {
                String zzz = "onScanReady: ssid) = " + ssid;
            }


            @Override
            public void onProgress(int currItem, int totalItems, com.lorlebex.wifisdk.wifiscan.CheckResult wifiItem) {
                String zzz = "onScanProgress: curr = " + currItem + ", total = " + totalItems
                        + ", wifiItem = " + wifiItem.getType() + ", isSafe = " + wifiItem.getValue();
            }

            @Override
            public void onError(int errorCode) {
                String zzz = "onScanError, code = " + errorCode;
            }

            @Override
            public void onComplete(ScanReport result) {
                String zzz = "onScanFinished: result = " + result.getResults();
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onCancelled() {

            }
        });

    }

    // Replays the saved scan results instead of running a cloud scan.
    private void startFakeScan() {
        DebugLog.logD("fakeScan");

        // Loads the installed apps and steps progress through that list, marking as infected any
        // package that is also in the saved virus apps; if the list fails to load, the code goes
        // straight to the finish animation.
        dataSource.execute(new io.reactivex.observers.DisposableObserver<List<InstalledAppModel>>() {
            @Override
            public void onNext(List<InstalledAppModel> installedAppModels) {
                HashMap<String, AppItem> oldInfectedApps = new HashMap<>();
                ArrayList<AppItem> savedVirusApps = AppPrefs.getVirusApps();
                // A saved app is kept only if it is still installed; each kept app is pre-selected
                // and given its ApplicationInfo when that is missing, and a failed lookup is
                // printed while the item is kept. The resulting map, keyed by package name,
                // replaces oldInfectedApps on the main thread, which is also where the ticks below
                // read it.
                if (savedVirusApps != null && savedVirusApps.size() > 0) {
                    Observable.fromIterable(savedVirusApps)
                            .filter(appItem -> MemoryUtil.isAppInstalled(App.getInstance(), appItem.getPackageName()))
                            .map(appItem -> {
                                try {
                                    appItem.setSelected(true);
                                    if (appItem.getApplicationInfo() == null) {
                                        appItem.setApplicationInfo(getApplication().getPackageManager().getApplicationInfo(appItem.getPackageName(), PackageManager.GET_META_DATA));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return appItem;
                            }).toMap(appItem -> appItem.getPackageName()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(map -> {
                                oldInfectedApps.clear();
                                oldInfectedApps.putAll(map);
                            });
                }

                // There are at least 100 ticks, 50 ms apart, so a replay lasts at least 5 s. With
                // 40 apps there are 100 ticks and the last 60 only move progress; with 250 apps
                // there are 250 ticks taking 12.5 s.
                int totalTimes = Math.max(100, installedAppModels.size());
                Observable.intervalRange(0L, totalTimes, 0L,50, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext(aLong -> {
                            // Integer division makes progress reach exactly 80 on the last tick:
                            // tick 49 of 100 gives 80*50/100 = 40, and tick 99 gives 80. The
                            // observeOn above keeps these setValue calls on the main thread.
                            progress.setValue(80 * (aLong.intValue() + 1) / totalTimes);
                            if (aLong.intValue() < installedAppModels.size()) {
                                String pkg = installedAppModels.get(aLong.intValue()).getPackageName();
                                scanningPackage.setValue(pkg);
                                // Only packages that are also in the saved list get added, so a
                                // replay reports no app that the saved results did not include.
                                if (oldInfectedApps.containsKey(pkg)) {
                                    infectedAppMap.put(pkg, oldInfectedApps.get(pkg));
                                    infectedApps.postValue(infectedAppMap);
                                }
                            }
                        }).doOnComplete(() -> finishScanAfterDelay())
                        .subscribe();
            }

            @Override
            public void onError(Throwable t) {
                finishScanAfterDelay();
            }

            @Override
            public void onComplete() {

            }
        }, null);

    }

    private void finishScanAfterDelay() {
        // A cloud scan that started 3200 ms ago gets an 1800 ms finish. One that started 7000 ms
        // ago, or a replay while lastScanTime is still 0, gets the 1000 ms floor.
        long left = INTER_AD_TIME - (System.currentTimeMillis() - lastScanTime);
        animateFinish(Math.max(left, 1000));
    }

    /**
     * With no list of scanned apps, a recent scan according to AppPrefs.isVirusScanRecent leads to
     * a replay, and otherwise to a cloud scan. With a list, the installed apps are first checked
     * for any package missing from it. lastScanTime is set just before each cloud scan, so the
     * finish timing counts from that point.
     */
    void startVirusScan() {
        scanDone.setValue(false);
        AnalyticsLogger.logEvent("StartScanVirus");
        // The in-memory list from an earlier cloud scan in this view model takes precedence; the
        // stored list is read only when that one is empty.
        if (scannedApps == null || scannedApps.size() == 0) {
            scannedApps = AppPrefs.getLastVirusApps();
        }
        if (scannedApps == null || scannedApps.size() == 0) {
            if (AppPrefs.isVirusScanRecent()){
                startFakeScan();
            } else {
                lastScanTime = System.currentTimeMillis();
                startCloudScan();
            }

        } else {
            DebugLog.logD("start scan applist:" + scannedApps.size());
            hasNewApp = false;
            dataSource.execute(new io.reactivex.observers.DisposableObserver<List<InstalledAppModel>>() {
                @Override
                public void onNext(List<InstalledAppModel> installedAppModels) {
                    try {
                        DebugLog.logD("startScanningVirus onNext:" + installedAppModels.size());
                        for (AppEntry appEntry : installedAppModels) {
                            boolean alreadyScanned = false;
                            // Package names are compared ignoring case, and an empty stored name
                            // never matches; the outer loop stops at the first installed app that
                            // is not in the list.
                            for (AppItem scanned : scannedApps) {
                                String pkg = scanned.getPackageName();
                                if (!TextUtils.isEmpty(pkg) && pkg.equalsIgnoreCase(appEntry
                                .getPackageName())) {
                                    alreadyScanned = true;
                                    break;
                                }
                            }

                            if (!alreadyScanned) {
                                DebugLog.logD("zzz", "alreadyScanned = false, hasNewInstalledApp");
                                hasNewApp = true;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onError(Throwable t) {
                    // If loading the installed apps fails, no cloud scan runs and the saved
                    // results are replayed instead.
                    startFakeScan();
                }

                @Override
                public void onComplete() {
                    DebugLog.logD("startScanningVirus onComplete");
                    // A real cloud scan only runs for newly installed apps without a recent scan.
                    if (hasNewApp && !AppPrefs.isVirusScanRecent()) {
                        lastScanTime = System.currentTimeMillis();
                        startCloudScan();
                    } else {
                        startFakeScan();
                    }
                }
            }, null);

        }

    }

    LiveData<String> getScanningPackage() {
        return scanningPackage;
    }

    LiveData<Integer> getProgress() {
        return progress;
    }

    LiveData<Boolean> getCloudScanDone() {
        return cloudScanDone;
    }

    LiveData<Boolean> getScanDone() {
        return scanDone;
    }

    LiveData<HashMap<String, AppItem>> getInfectedApps() {
        return infectedApps;
    }

    /**
     * Starts a fresh cloud scan by resetting progress, the infected map and scannedApps, starting
     * the 12 s opening animation, and registering callbacks that fill those fields as results
     * arrive.
     */
    void startCloudScan() {
        DebugLog.logD("doScanVirus");
        scanClient = new CloudScanClient.Builder(getApplication())
                .a(b.h.a.f.i_2.INTL)
                .a(30000)
                .b(30000)
                .a();

        progress.setValue(0);
        startProgressAnimation();
        infectedAppMap.clear();
        // scannedApps is recreated when it is null and otherwise cleared in place, so the list
        // object is reused across scans.
        if (scannedApps == null){
            scannedApps = new ArrayList<>();
        } else {
            scannedApps.clear();
        }

        // Maps each result's package to its b() value; it is used only to count distinct packages
        // for progress, so repeated results for one package do not push progress forward.
        final HashMap<String, String> scannedMap = new HashMap<>();
        AnalyticsLogger.logEvent("doScanVirus");
        scanClient.a(new c_2() {
            @Override
            public void a(int current, final int total, b.h.a.f.b_2 result) {
                // If the opening animation stopped at 50 and there are 60 packages in total, the
                // 30th distinct package gives 80*30/60 = 40, which is not above 50 and is skipped.
                // The 45th gives 60 and is shown.
                if (!scannedMap.containsKey(result.h())){
                    scannedMap.put(result.h(), result.b());
                    scanningPackage.setValue(result.h());
                    if (!progressRunning){
                        int p = 80 * scannedMap.size() / total;
                        if (p > lastProgress){
                            progress.setValue(p);
                        }
                    }
                }
                // A result at or above this threshold is stored as infected, given its
                // ApplicationInfo when the package is found, published, and saved to AppPrefs. If
                // the lookup fails, the error is printed and the app is still kept.
                if (result.i() >= 6) {
                    AppItem appItem = AppItem.fromScanResult(result);
                    try {
                        appItem.setApplicationInfo(getApplication().getPackageManager()
                                .getApplicationInfo(result.h(), PackageManager
                                .GET_META_DATA));
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    infectedAppMap.put(result.h(), appItem);

                    infectedApps.setValue(infectedAppMap);
                    AppPrefs.saveVirusApps(infectedAppMap);
                }
                // Every result is appended, infected or not, so this list can hold more entries
                // than scannedMap when a package repeats.
                scannedApps.add(AppItem.fromScanResult(result));
                DebugLog.logD("scannedVirus size = " + scannedApps.size() + ", add " + result.h());
            }

            @Override
            public void a(int errorCode, String message) {
                // On error the opening animation is stopped and the finish animation runs, and no
                // scan state is written to AppPrefs.
                cancelProgressAnimation();
                finishScanAfterDelay();
            }

            @Override
            public void a() {

                cloudScanDone.setValue(true);
            }

            @Override
            public void b() {
                cloudScanDone.setValue(true);

            }

            @Override
            public void a(List<b.h.a.f.b_2> result) {
                // The scanned list is saved on an io thread only when it has entries; the task
                // reads the field when it runs rather than when it is scheduled.
                AppPrefs.recordVirusScan();
                finishScanAfterDelay();
                if (scannedApps != null && scannedApps.size() > 0) {
                    io.reactivex.schedulers.Schedulers.io().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            AppPrefs.recordVirusApps(scannedApps);
                        }
                    });
                }
            }

            @Override
            public void c() {
                try {
                    // Stops the opening animation and keeps its last value in lastProgress, so
                    // results can only move progress forward from there; if progress was never
                    // set, the floor is 0.
                    progressRunning = false;
                    cancelProgressAnimation();
                    lastProgress = progress.getValue() != null ? progress.getValue() : 0f;
                } catch (Exception e){
                    e.printStackTrace();
                }

            }

        });

    }

    /**
     * Calls a() on the client and then drops it, so a second call does nothing until
     * startCloudScan builds a new client.
     */
    void stopCloudScan() {
        if (scanClient != null) {
            scanClient.a();
            scanClient = null;
        }
    }

    private void animateFinish(long duration) {
        // The animation runs from 80 to 101 and the last value is clamped to 100, so progress ends
        // at exactly 100 before onAnimationEnd sets scanDone.
        ValueAnimator animator = ValueAnimator.ofInt(80, 101);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int current = (int) animation.getAnimatedValue();
                if (current > 100) {
                    current = 100;
                }
                progress.setValue(current);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                scanDone.setValue(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(duration);
        animator.start();
    }


    private void startProgressAnimation() {
        // Animates from 0 to 62 over TOTAL_TIME; each frame overwrites progress, so the animation
        // stays in charge until c() or an error stops it.
        progressRunning = true;
        progressAnimator = ValueAnimator.ofInt(0, 62);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int current = (int) animation.getAnimatedValue();
                progress.setValue(current);
            }
        });

        progressAnimator.setDuration(TOTAL_TIME);
        progressAnimator.start();
    }

    void markDoneAfterDelay(int delay) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, normally the main thread, which is also where setValue is
        // allowed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scanDone.setValue(true);
            }
        }, delay);
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResultTitle(String resultTitle) {
        this.resultTitle = resultTitle;
    }
}
