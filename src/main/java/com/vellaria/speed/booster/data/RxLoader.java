/*
 * Base for loaders that build an Observable from parameters and run it with fixed threading.
 * execute subscribes on an executor-backed scheduler, delivers on the observe scheduler and keeps
 * the subscription in a CompositeDisposable. dispose cancels every subscription added so far. A
 * disposed CompositeDisposable disposes anything added to it at once, so reset has to be called
 * before execute can deliver again.
 */
package com.vellaria.speed.booster.data;

import dagger.internal.Preconditions;

import com.vellaria.speed.booster.executor.ObserveScheduler;
import com.vellaria.speed.booster.executor.SubscribeScheduler;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class RxLoader<T, Params> {

    private final SubscribeScheduler subscribeScheduler;
    private final ObserveScheduler observeScheduler;
    private CompositeDisposable disposables;

    RxLoader(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        disposables = new CompositeDisposable();
    }


    /**
     * Called on the thread that calls execute; only the subscription itself moves to the subscribe
     * scheduler.
     */
    abstract Observable<T> createObservable(Params queryParams);


    public void execute(DisposableObserver<T> disposableSubscriber, Params queryParams) {
        Preconditions.checkNotNull(disposableSubscriber);

        // SubscribeScheduler is passed to Schedulers.from, so it acts as an Executor whose threads
        // run the source's subscription work.
        Observable<T> observable = createObservable(queryParams)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(subscribeScheduler))
                .observeOn(observeScheduler.getScheduler());

        // subscribeWith returns the given observer, which is itself the Disposable that gets
        // tracked.
        final Disposable disposable = observable.subscribeWith(disposableSubscriber);
        addDisposable(disposable);
    }

    public final void reset() {
        dispose();
        // A new composite replaces the disposed one so later execute calls are kept rather than
        // disposed on arrival.
        disposables = new CompositeDisposable();
    }

    public void dispose() {
        // The guard makes repeated dispose calls do nothing.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    private void addDisposable(Disposable disposable) {
        Preconditions.checkNotNull(disposable);
        Preconditions.checkNotNull(disposables);
        disposables.add(disposable);
    }
}
