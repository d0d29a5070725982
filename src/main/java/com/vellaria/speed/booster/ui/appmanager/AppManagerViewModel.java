package com.vellaria.speed.booster.ui.appmanager;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.data.AppCacheLoader;
import com.vellaria.speed.booster.model.InstalledAppModel;
import com.vellaria.speed.booster.model.ScanItem;
import com.vellaria.speed.booster.ui.appmanager.model.AppItem;
import com.vellaria.speed.booster.util.AppPackageStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * App manager: the installed (non-system) apps sorted by the saved sort type, and APK backups
 * into AppPrefs.getBackupDirectory(), each recorded in AppPackageStore under its package name.
 */
public class AppManagerViewModel extends AndroidViewModel {

    public static final int SORT_BY_NAME = 0;
    public static final int SORT_BY_SIZE = 1;
    public static final int SORT_BY_DATE = 2;

    private final AppCacheLoader appLoader;

    private final AppPackageStore packageStore;

    private final MutableLiveData<List<InstalledAppModel>> apps = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public AppManagerViewModel(@NonNull App application, AppCacheLoader appLoader, AppPackageStore packageStore) {
        super(application);
        this.appLoader = appLoader;
        this.packageStore = packageStore;
    }

    public LiveData<List<InstalledAppModel>> getApps() {
        return apps;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public void loadApps() {
        loading.setValue(true);
        appLoader.execute(new DisposableObserver<List<InstalledAppModel>>() {
            @Override
            public void onNext(List<InstalledAppModel> list) {
                List<InstalledAppModel> sorted = new ArrayList<>(list);
                sort(sorted, AppPrefs.getAppSortType());
                apps.setValue(sorted);
            }

            @Override
            public void onError(Throwable e) {
                loading.setValue(false);
            }

            @Override
            public void onComplete() {
                loading.setValue(false);
            }
        }, null);
    }

    public int getSortType() {
        return AppPrefs.getAppSortType();
    }

    public void setSortType(int type) {
        AppPrefs.setAppSortType(type);
        List<InstalledAppModel> current = apps.getValue();
        if (current != null) {
            List<InstalledAppModel> sorted = new ArrayList<>(current);
            sort(sorted, type);
            apps.setValue(sorted);
        }
    }

    /**
     * Name ascending, size descending, or most recently updated first.
     */
    void sort(List<InstalledAppModel> list, int type) {
        final PackageManager pm = getApplication().getPackageManager();
        Comparator<InstalledAppModel> comparator;
        if (type == SORT_BY_SIZE) {
            comparator = (a, b) -> Long.compare(b.getAppSize(), a.getAppSize());
        } else if (type == SORT_BY_DATE) {
            comparator = (a, b) -> Long.compare(lastUpdate(pm, b.getPackageName()), lastUpdate(pm, a.getPackageName()));
        } else {
            comparator = (a, b) -> String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName()));
        }
        Collections.sort(list, comparator);
    }

    static long lastUpdate(PackageManager pm, String packageName) {
        try {
            return pm.getPackageInfo(packageName, 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Copies the app's APK to the backup folder as "label_version.apk", reporting progress on the
     * item.
     */
    public void backup(AppItem item) {
        final InstalledAppModel app = item.getApp();
        item.setProgress(0);
        disposables.add(Observable.<Integer>create(emitter -> {
            PackageManager pm = getApplication().getPackageManager();
            PackageInfo info = pm.getPackageInfo(app.getPackageName(), 0);
            File source = new File(info.applicationInfo.sourceDir);
            File dir = new File(AppPrefs.getBackupDirectory());
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IllegalStateException("cannot create " + dir);
            }
            String name = (app.getName() + "_" + info.versionName).replaceAll("[\\\\/:*?\"<>|\\s]", "_") + ".apk";
            File target = new File(dir, name);
            long total = Math.max(1, source.length());
            long copied = 0;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    copied += read;
                    emitter.onNext((int) (copied * 100 / total));
                }
            }
            item.setBackupPath(target.getAbsolutePath());
            packageStore.saveBackupInfo(new ScanItem(app.getName(), target.getAbsolutePath(), app.getPackageName(),
                    info.versionName, null, target.length(), target.lastModified()));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item::setProgress, e -> {
                    e.printStackTrace();
                    item.setFailed();
                }, item::setDone));
    }

    /**
     * The recorded backups of the listed apps, in list order.
     */
    public List<ScanItem> getBackups() {
        List<ScanItem> backups = new ArrayList<>();
        List<InstalledAppModel> current = apps.getValue();
        if (current != null) {
            for (InstalledAppModel app : current) {
                ScanItem backup = packageStore.getBackupInfo(app.getPackageName());
                if (backup != null) {
                    backups.add(backup);
                }
            }
        }
        return backups;
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        appLoader.dispose();
        super.onCleared();
    }
}
