/*
 * Keeps a boost run's result, clean result, progress fraction and finished flag in LiveData that
 * screens observe, fed by package-private setters. It also marks the run finished when the event
 * bus delivers a PowerEvent whose state is 0. Every setter uses postValue, so it can be called
 * from any thread, and if several posts land before the main thread runs, observers see only the
 * last value.
 */
package com.vellaria.speed.booster.ui.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.vellaria.speed.booster.model.BoostResult;
import com.vellaria.speed.booster.rx.event.PowerEvent;
import com.vellaria.speed.booster.rx.schedulers.RxSchedulers;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class BoostViewModel extends ViewModel {

    private MutableLiveData<BoostResult> boostResult = new MutableLiveData<>();

    private MutableLiveData<BoostResult> cleanResult = new MutableLiveData<>();

    private MutableLiveData<Float> progress = new MutableLiveData<>();

    private MutableLiveData<Boolean> finished = new MutableLiveData<>();

    /**
     * The constructor opens this bus subscription, and onCleared needs this reference to dispose
     * it.
     */
    private Disposable subscription;

    @Inject
    BoostViewModel() {

        subscription = base.event.bus.rx.RxBus.getDefault().toObservable(PowerEvent.class)
                .compose(RxSchedulers.defaultScheduler())
                .subscribe(powerEvent -> {
                    // Other state values are ignored, so finished is only ever set to true and
                    // never back to false.
                    if(powerEvent.state == 0){
                        finished.postValue(true);
                    }
                });
    }

    void setBoostResult(BoostResult boostResult) {
        this.boostResult.postValue(boostResult);
    }

    LiveData<BoostResult> getBoostResult() {
        return boostResult;
    }

    LiveData<Boolean> getFinished(){
        return finished;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing stops the bus callback from posting into a ViewModel that has been cleared.
        if(subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    LiveData<BoostResult> getCleanResult() {
        return cleanResult;
    }

    void setCleanResult(BoostResult cleanResult) {
        this.cleanResult.postValue(cleanResult);
    }

    void setProgress(Float p){
        progress.postValue(p);
    }

    LiveData<Float> getProgress() {
        return progress;
    }
}
