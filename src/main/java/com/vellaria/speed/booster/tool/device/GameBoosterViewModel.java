/*
 * Runs a game boost in two parallel streams. An io-thread task kills the background processes of
 * every non-system app except the game. A timer meanwhile steps the progress LiveData from 1 to
 * 100 on the main thread. When the timer completes, the game is launched and the outcome is posted
 * to the launched LiveData. The timer does not wait for the kill task, and both are held in one
 * CompositeDisposable that is disposed when the view model is cleared.
 */
package com.vellaria.speed.booster.tool.device;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.settings.AppSettings;
import com.vellaria.speed.booster.util.AppLaunchHelper;
import com.vellaria.speed.booster.util.MemoryUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Boosts before a game starts: stops the background processes of the other installed apps while
 * the progress runs to 100, then launches the game.
 */
public class GameBoosterViewModel extends AndroidViewModel {

    /**
     * Length in ms of the boost progress.
     */
    static final long BOOST_TIME = 2500;

    private final MutableLiveData<Integer> progress = new MutableLiveData<>();

    private final MutableLiveData<Boolean> launched = new MutableLiveData<>();

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Makes boost run at most once per view model, so a rotated or re-attached screen does not
     * restart the kill or the timer.
     */
    private boolean started = false;

    @Inject
    public GameBoosterViewModel(@NonNull App application) {
        super(application);
    }

    public LiveData<Integer> getProgress() {
        return progress;
    }

    /**
     * True once the game was started, false when it could not be.
     */
    public LiveData<Boolean> getLaunched() {
        return launched;
    }

    public void boost(String gamePackage) {
        if (started) {
            return;
        }
        started = true;
        // The kill task's result is ignored; it runs only for its side effect, and errors are
        // printed without touching progress or launch.
        disposables.add(Observable.fromCallable(() -> {
                    MemoryUtil.killBackgroundProcesses(getApplication(), otherApps(gamePackage));
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(done -> { }, Throwable::printStackTrace));
        // intervalRange emits 1 to 100 with no initial delay and 25 ms between items (2500 / 100).
        // The last value arrives after about 2475 ms, and then onComplete launches the game.
        disposables.add(Observable.intervalRange(1, 100, 0, BOOST_TIME / 100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(step -> progress.setValue(step.intValue()), Throwable::printStackTrace, () -> {
                    // Only a successful launch is remembered as the last game. The launched value
                    // is posted either way, so observers also learn of a failure.
                    boolean opened = AppLaunchHelper.launchApp(getApplication(), gamePackage);
                    if (opened) {
                        AppSettings.GameBoostPrefs.setLastLauncher(getApplication(), gamePackage);
                    }
                    launched.setValue(opened);
                }));
    }

    /**
     * Lists the packages to kill: every installed package without FLAG_SYSTEM, minus the game
     * itself, so the game's own processes are left alone.
     */
    private List<String> otherApps(String gamePackage) {
        List<String> packages = new ArrayList<>();
        PackageManager pm = getApplication().getPackageManager();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !info.packageName.equals(gamePackage)) {
                packages.add(info.packageName);
            }
        }
        return packages;
    }

    @Override
    protected void onCleared() {
        // Disposing stops the timer, so a screen that is left mid-boost never launches the game or
        // posts to the LiveData afterwards.
        disposables.dispose();
        super.onCleared();
    }
}
