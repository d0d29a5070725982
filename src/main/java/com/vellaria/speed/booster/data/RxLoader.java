package com.vellaria.speed.booster.data;

import c.l.p;

import com.vellaria.speed.booster.executor.ObserveScheduler;
import com.vellaria.speed.booster.executor.SubscribeScheduler;

import e.a.a1.e_2;
import e.a.b0;
import e.a.u0.b_2;
import e.a.u0.c_2;

/**
 * Base for loaders whose subclasses only build the stream. execute attaches the given subscriber
 * with both schedulers applied and keeps the returned handle in disposables.
 */
public abstract class RxLoader<T, Params> {

    private final SubscribeScheduler subscribeScheduler;
    private final ObserveScheduler observeScheduler;
    private b_2 disposables;

    RxLoader(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        disposables = new b_2();
    }


    abstract b0<T> createObservable(Params queryParams);


    public void execute(e_2<T> disposableSubscriber, Params queryParams) {
        p.a(disposableSubscriber);

        b0<T> observable = createObservable(queryParams)
                .c(e.a.e1.b_2.a(subscribeScheduler))
                .a(observeScheduler.getScheduler());

        final c_2 disposable = observable.f(disposableSubscriber);
        addDisposable(disposable);
    }

    /**
     * A fresh holder is installed after dispose, so execute can be used again on the same loader.
     */
    public final void reset() {
        dispose();
        disposables = new b_2();
    }

    public void dispose() {
        // g is called only when a returns false.
        if (!disposables.a()) {
            disposables.g();
        }
    }

    private void addDisposable(c_2 disposable) {
        p.a(disposable);
        p.a(disposables);
        disposables.b(disposable);
    }
}
