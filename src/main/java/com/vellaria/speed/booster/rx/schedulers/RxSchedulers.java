/*
 * Returns the shared transformer that subscribes upstream on the io scheduler and delivers results
 * on the Android main thread.
 */
package com.vellaria.speed.booster.rx.schedulers;

import io.reactivex.ObservableTransformer;

/**
 * Other name of {@link com.vellaria.speed.booster.rx.RxSchedulers#ioToMain()} (BoostViewModel).
 */
public class RxSchedulers {

    private RxSchedulers() {
    }

    public static <T> ObservableTransformer<T, T> defaultScheduler() {
        return com.vellaria.speed.booster.rx.RxSchedulers.ioToMain();
    }
}
