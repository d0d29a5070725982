package com.vellaria.speed.booster.ui.network;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.speed.booster.App;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Data used by each app since the first of this month, Wi-Fi and mobile together, read from
 * NetworkStatsManager (API 23 and above, needs usage access).
 */
public class NetworkViewModel extends AndroidViewModel {

    /**
     * One app's traffic in bytes.
     */
    public static class AppUsage {
        public final String packageName;
        public final String label;
        public final long wifiBytes;
        public final long mobileBytes;

        AppUsage(String packageName, String label, long wifiBytes, long mobileBytes) {
            this.packageName = packageName;
            this.label = label;
            this.wifiBytes = wifiBytes;
            this.mobileBytes = mobileBytes;
        }

        public long getTotal() {
            return wifiBytes + mobileBytes;
        }
    }

    private final MutableLiveData<List<AppUsage>> usages = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public NetworkViewModel(@NonNull App application) {
        super(application);
    }

    public LiveData<List<AppUsage>> getUsages() {
        return usages;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public void load() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            usages.setValue(new ArrayList<>());
            return;
        }
        loading.setValue(true);
        disposables.add(Observable.fromCallable(this::queryUsages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    usages.setValue(result);
                    loading.setValue(false);
                }, e -> {
                    e.printStackTrace();
                    usages.setValue(new ArrayList<>());
                    loading.setValue(false);
                }));
    }

    static long monthStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private List<AppUsage> queryUsages() {
        NetworkStatsManager manager = (NetworkStatsManager) getApplication().getSystemService(Context.NETWORK_STATS_SERVICE);
        long start = monthStart();
        long end = System.currentTimeMillis();
        Map<Integer, Long> wifi = sumByUid(manager, ConnectivityManager.TYPE_WIFI, start, end);
        Map<Integer, Long> mobile = sumByUid(manager, ConnectivityManager.TYPE_MOBILE, start, end);

        List<AppUsage> result = new ArrayList<>();
        PackageManager pm = getApplication().getPackageManager();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            Long w = wifi.get(info.uid);
            Long m = mobile.get(info.uid);
            long wifiBytes = w == null ? 0 : w;
            long mobileBytes = m == null ? 0 : m;
            if (wifiBytes + mobileBytes > 0) {
                result.add(new AppUsage(info.packageName, info.loadLabel(pm).toString(), wifiBytes, mobileBytes));
                // Apps sharing a uid are counted once.
                wifi.remove(info.uid);
                mobile.remove(info.uid);
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(b.getTotal(), a.getTotal()));
        return result;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private static Map<Integer, Long> sumByUid(NetworkStatsManager manager, int networkType, long start, long end) {
        Map<Integer, Long> sums = new HashMap<>();
        if (manager == null) {
            return sums;
        }
        try {
            NetworkStats stats = manager.querySummary(networkType, null, start, end);
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            while (stats.hasNextBucket()) {
                stats.getNextBucket(bucket);
                Long old = sums.get(bucket.getUid());
                sums.put(bucket.getUid(), (old == null ? 0 : old) + bucket.getRxBytes() + bucket.getTxBytes());
            }
            stats.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sums;
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }
}
