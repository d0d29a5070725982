package com.vellaria.speed.booster.rx;

import io.reactivex.observers.DisposableObserver;

/**
 * An observer that hands each value to {@link #onResult}. onStart runs on subscribe; errors and
 * completion are ignored unless overridden.
 */
public abstract class ResultObserver<T> extends DisposableObserver<T> {

    @Override
    protected void onStart() {
    }

    @Override
    public final void onNext(T t) {
        onResult(t);
    }

    public abstract void onResult(T result);

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
