/*
 * Supplies the io-subscribe, main-thread-observe transformer by delegating to
 * RxSchedulers.ioToMain, under a factory method named create.
 */
package com.vellaria.speed.booster.rx.transformer;

import com.vellaria.speed.booster.rx.RxSchedulers;

import io.reactivex.ObservableTransformer;

/**
 * Other name of {@link RxSchedulers#ioToMain()} (HomeViewModel).
 */
public class SchedulerTransformer {

    private SchedulerTransformer() {
    }

    public static <T> ObservableTransformer<T, T> create() {
        return RxSchedulers.ioToMain();
    }
}
