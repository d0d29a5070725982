/*
 * Holds screen state for the large-file scan as LiveData: a file-model slot, the chosen file type
 * and a scanDone flag. scanFiles starts FileDeleter.scanLargeFiles with the given LoaderManager
 * and observes it on the main thread. Each emitted batch is logged by its size, and scanDone
 * becomes true when the scan ends, whether by completion or by error.
 */
package com.vellaria.speed.booster.ui.clean;

import androidx.loader.app.LoaderManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.ad.util.DebugLog;
import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.data.FileDeleter;
import com.vellaria.speed.booster.model.LargeFileModel;
import com.vellaria.speed.booster.model.item.CacheItem;


import java.util.List;

public class LargeFilesViewModel extends AndroidViewModel {



    MutableLiveData<LargeFileModel> largeFiles = new MutableLiveData<>();

    MutableLiveData<Integer> fileType = new MutableLiveData<>();


    /**
     * Set to true when the scan ends; nothing in this class sets it back to false.
     */
    MutableLiveData<Boolean> scanDone = new MutableLiveData<>();

    public LargeFilesViewModel(@NonNull App application) {
        super(application);
    }


    void scanFiles( LoaderManager request) {

        // A null manager, or one that already has loaders running, makes the call return at once,
        // so repeated calls during a scan don't start a second scan.
        if (request == null || request.hasRunningLoaders()) {
            return;
        }

        FileDeleter.scanLargeFiles(request)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(cacheItems -> {
                            DebugLog.logD("LargeFileScanner onnext = " + cacheItems.size());
                        }, throwable -> {
                            scanDone.setValue(true);
                        },
                        () -> {
                            // The completion path sets scanDone. The error handler sets it too,
                            // so a failed scan also sets it.
                            scanDone.setValue(true);
                        });
    }

    public MutableLiveData<LargeFileModel> getLargeFiles() {
        return largeFiles;
    }

    void setFileType(int type) {
        // setValue must be called on the main thread.
        fileType.setValue(type);
    }

    public MutableLiveData<Integer> getFileType() {
        return fileType;
    }


}
