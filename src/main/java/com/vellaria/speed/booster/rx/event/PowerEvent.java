package com.vellaria.speed.booster.rx.event;

/**
 * A boost state posted on the event bus. Listeners read the value as
 * {@code state} or as {@code type}; both hold it.
 */
public class PowerEvent {

    public final int state;
    public final int type;

    public PowerEvent(int state) {
        this.state = state;
        this.type = state;
    }
}
