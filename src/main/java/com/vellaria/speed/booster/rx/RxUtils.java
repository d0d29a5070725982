/*
 * Delegates straight to RxSchedulers, so streams composed with it subscribe on the io scheduler
 * and deliver on the Android main thread.
 */
package com.vellaria.speed.booster.rx;

import io.reactivex.ObservableTransformer;

/**
 * Other name of {@link RxSchedulers#applySchedulers()} (FunctionButtonFragment).
 */
public class RxUtils {

    private RxUtils() {
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return RxSchedulers.applySchedulers();
    }
}
