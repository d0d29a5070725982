package com.vellaria.speed.booster.rx;

/**
 * The app has one event bus, the library's {@link base.event.bus.rx.RxBus}; this name (used by
 * CleanMemoryActivity) hands out the same bus so its events reach every listener.
 */
public class RxBus {

    private RxBus() {
    }

    public static base.event.bus.rx.RxBus getDefault() {
        return base.event.bus.rx.RxBus.getDefault();
    }
}
