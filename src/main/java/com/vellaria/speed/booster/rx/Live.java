/*
 * Lets an Observable end when a LifecycleOwner is destroyed. The transformer applies takeUntil
 * with a signal stream that emits once on ON_DESTROY, or at subscription if the lifecycle is
 * already DESTROYED.
 */
package com.vellaria.speed.booster.rx;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Ends a stream when its lifecycle owner is destroyed.
 */
public class Live {

    private Live() {
    }

    public static <T> ObservableTransformer<T, T> bindLifecycle(LifecycleOwner owner) {
        // takeUntil disposes the upstream and completes downstream as soon as the destroy signal
        // emits, so subscribers see onComplete rather than an error.
        return upstream -> upstream.takeUntil(destroyed(owner));
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(LifecycleOwner owner) {
        return bindLifecycle(owner);
    }

    /**
     * Emits once when the owner reaches ON_DESTROY (at once if it is already destroyed).
     */
    private static Observable<Object> destroyed(LifecycleOwner owner) {
        return Observable.create(emitter -> {
            Lifecycle lifecycle = owner.getLifecycle();
            // A lifecycle that is already destroyed will not send ON_DESTROY again, so the signal
            // fires at once and no observer is added.
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(Boolean.TRUE);
                return;
            }
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY && !emitter.isDisposed()) {
                    emitter.onNext(Boolean.TRUE);
                }
            };
            lifecycle.addObserver(observer);
            // When the signal is disposed, for example after the upstream completes first, the
            // lifecycle observer is removed so it no longer holds the emitter.
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        });
    }
}
