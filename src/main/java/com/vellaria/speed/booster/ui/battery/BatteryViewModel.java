/*
 * Drives the battery screen. startScan or startQuickScan runs the injected ProcessScanner,
 * restores each scanned app's saved checked state from the selections map, publishes the list and
 * accumulates it in selectedApps. updateProgress feeds the progress and battery-life LiveData.
 * killSelectedAndReport hands the selected package names to MemoryUtil on a background thread and
 * publishes the selected apps as the result. Selection changes go into selections through
 * saveSelection and reach AppPrefs only when saveSelections is called. LiveData.setValue must run
 * on the main thread, so the scanner callbacks and every setter here are expected to arrive there.
 */
package com.vellaria.speed.booster.ui.battery;

import android.annotation.SuppressLint;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.data.ProcessScanner;
import com.vellaria.speed.booster.model.AppInfo;
import com.vellaria.speed.booster.model.BaseAppInfo;
import com.vellaria.speed.booster.model.SelectableAppInfo;
import com.vellaria.speed.booster.util.MemoryUtil;
import com.vellaria.speed.booster.util.ThreadUtil;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BatteryViewModel extends AndroidViewModel {

	private MutableLiveData<Integer> scanStep = new MutableLiveData<>();
	private MutableLiveData<List<AppInfo>> scannedApps = new MutableLiveData<>();
	private MutableLiveData<Boolean> scanFinished = new MutableLiveData<>();
	private MutableLiveData<Integer> progress = new MutableLiveData<>();
	private MutableLiveData<Integer> batteryLife = new MutableLiveData<>();
	private MutableLiveData<List<AppInfo>> resultApps = new MutableLiveData<>();
	private MutableLiveData<Boolean> doneState = new MutableLiveData<>();

	/**
	 * Shared by both scan methods and disposed in onCleared.
	 */
	private ProcessScanner scanner;

	/**
	 * the timing of scanning
	 */
	private long scanStartTime;

	/**
	 * the apps found by the latest scan
	 */
	private List<AppInfo> selectedApps = new ArrayList<>();

	/**
	 * Maps package name to saved checked state. It is never null after construction, because
	 * loadSelections falls back to an empty map. Packages with no entry keep whatever selection
	 * the scanner set.
	 */
	private Map<String, Boolean> selections;
	private String resultDesc;
	private String resultTitle;

	@Inject
	BatteryViewModel(App application, ProcessScanner appScanner) {
		super(application);
		scanner = appScanner;
		loadSelections();
	}

	private void loadSelections() {
		selections = AppPrefs.getOptimizedItemSelection();
		if (selections == null) {
			selections = new HashMap<>();
		}
	}

	void autoScanningFinish(long duration) {
		// new Handler() binds to the calling thread's Looper, so this needs a thread with one,
		// normally the main thread. scanFinished becomes true after duration milliseconds whatever
		// the scan is doing.
		new Handler().postDelayed(() -> scanFinished.setValue(true), duration);
	}

	LiveData<Integer> getBatteryLife() {
		return batteryLife;
	}

	LiveData<List<AppInfo>> getResultApps() {
		return resultApps;
	}

	String getResultDesc() {
		return resultDesc;
	}

	String getResultTitle() {
		return resultTitle;
	}

	LiveData<Integer> getScanStep() {
		return scanStep;
	}

	LiveData<Boolean> getScanFinished() {
		return scanFinished;
	}

	LiveData<Boolean> getDoneState() {
		return doneState;
	}

	boolean hasScanResult() {
		// True once any scan has published a list, even an empty one.
		return scannedApps.getValue() != null;
	}

	void saveSelections() {
		// Persists the in-memory map that saveSelection updates. The map is read back from
		// AppPrefs only in the constructor.
		AppPrefs.saveOptimizedItemSelection(selections);
	}

	@SuppressLint("CheckResult")
	void killSelectedAndReport() {

		// The kill does its own work on a background thread. Both pipelines read selectedApps
		// synchronously on the calling thread, because no scheduler is set.
		killAppsInBackground();

		Observable.fromIterable(selectedApps)
				.filter(SelectableAppInfo::isSelected)
				.toList()
				.subscribe(appInfos -> {
					// Both strings are stored before resultApps is set, so a resultApps observer
					// that reads getResultDesc and getResultTitle sees the new values.
					setResultDesc(getApplication().getString(R.string.battery_result_title));
					setResultTitle(getApplication().getString(R.string.running_apps_num_format, appInfos.size()));
					resultApps.setValue(appInfos);
				}, error -> {

				});
	}

	void markDone() {
		doneState.setValue(true);
	}

	@Override
	protected void onCleared() {
		scanner.dispose();
	}

	@SuppressLint("CheckResult")
	void updateResultSummary() {

		// Gives the same summary as killSelectedAndReport, but without killing anything or
		// updating resultApps. For example, three of five apps selected gives a title formatted
		// with 3.
		Observable.fromIterable(selectedApps)
				.filter(SelectableAppInfo::isSelected)
				.map(BaseAppInfo::getPackageName)
				.toList()
				.doOnSuccess(appInfos -> {
					setResultDesc(getApplication().getString(R.string.battery_result_title));
					setResultTitle(getApplication().getString(R.string.running_apps_num_format, appInfos.size()));
				})
				.subscribe(appInfos -> {

				});
	}

	void setResultDesc(String resultDesc) {
		this.resultDesc = resultDesc;
	}

	void setResultTitle(String resultTitle) {
		this.resultTitle = resultTitle;
	}

	void startScan() {
		scanner.execute(new DisposableObserver<List<AppInfo>>() {

			@Override
			public void onNext(List<AppInfo> o) {

				if (o == null) return;

				// reloads the selection status for each package
				for (AppInfo appInfo : o) {
					// A saved false unticks an app and a saved true ticks it. Apps with no saved
					// entry keep the selection the scanner gave them.
					if (selections == null) {
						continue;
					} else if (appInfo.getPackageName() == null) {
						continue;
					} else if (selections.get(appInfo.getPackageName()) == null) {
						continue;
					} else {
						appInfo.setSelected(selections.get(appInfo.getPackageName()));
					}
				}

				// scannedApps holds only the latest emitted list, while selectedApps accumulates
				// every emission since onStart.
				scannedApps.setValue(o);
				selectedApps.addAll(o);

			}

			@Override
			protected void onStart() {
				// Recorded so onComplete can pad the visible scan time.
				scanStartTime = System.currentTimeMillis();
				selectedApps.clear();
			}

			@Override
			public void onError(Throwable e) {
				// A failed scan finishes the same way as a completed one.
				onComplete();
			}

			@Override
			public void onComplete() {
				long now = System.currentTimeMillis();
				// the scan is reported as finished no earlier than two seconds after it started
				long delay = Math.max(2000L - (now - scanStartTime), 0L);

				// A scan taking 500 ms gets a delay of 1500 ms. One taking 3000 ms gives
				// max(-1000, 0) = 0, so it finishes at once.
				new Handler().postDelayed(() -> scanFinished.setValue(true), delay);

			}
		}, null);
	}

	/**
	 * Works like startScan but records no start time and never sets scanFinished, and it ignores
	 * errors and completion. autoScanningFinish can supply a finish signal on a timer.
	 */
	void startQuickScan() {
		scanner.execute(new DisposableObserver<List<AppInfo>>() {

			@Override
			public void onNext(List<AppInfo> o) {

				if (o == null) return;

				for (AppInfo appInfo : o) {
					if (selections == null) {
						continue;
					} else if (selections.get(appInfo.getPackageName()) == null) {
						continue;
					} else {
						appInfo.setSelected(selections.get(appInfo.getPackageName()));
					}
				}

				scannedApps.setValue(o);
				selectedApps.addAll(o);

			}

			@Override
			protected void onStart() {
				selectedApps.clear();
			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onComplete() {
			}
		}, null);
	}

	/**
	 * The scanned app list. Progress numbers come from getProgressLive.
	 */
	LiveData<List<AppInfo>> getScannedApps() {
		return scannedApps;
	}

	LiveData<Integer> getProgressLive() {
		return progress;
	}

	void updateProgress(int pro) {
		progress.setValue(pro);
		// Estimated battery life in minutes (about 24 h), scaled by the progress.
		float lifeValue = (float) (1440 + new Random().nextInt(3) - 2) * pro / 100f;
		// nextInt(3) - 2 ranges from -2 to 0. At pro 50 the value is 719.0 to 720.0, and the cast
		// truncates it to 719 or 720. Pro 0 always gives 0.
		batteryLife.setValue((int) lifeValue);
	}

	@SuppressLint("CheckResult")
	void killAppsInBackground() {

		Observable.fromIterable(selectedApps)
				.filter(SelectableAppInfo::isSelected)
				.map(BaseAppInfo::getPackageName)
				.toList()
				.subscribe(packages -> {
					// kills the selected apps off the calling thread
					ThreadUtil.runInBackground(() -> {
						// toList has already collected the package names on the calling thread, so
						// later changes to selectedApps do not affect this kill.
						MemoryUtil.killProcesses(getApplication(), packages);
					});

				}, error -> {

				});

	}

	void saveSelection(AppInfo appInfo) {
		// Updates only the in-memory map. A later scan restores this state, and saveSelections
		// persists it.
		selections.put(appInfo.getPackageName(), appInfo.isSelected());
	}
}
