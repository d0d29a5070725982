package com.vellaria.speed.booster.rx.event;

/**
 * A state change posted on the event bus; each listener acts on its own value (HomeActivity opens
 * the app details of packageName on 0). Listeners read the value as {@code state} or as
 * {@code type}; both hold it.
 */
public class StateEvent {

    public final int state;
    public final int type;
    public String packageName;

    public StateEvent(int state) {
        this.state = state;
        this.type = state;
    }

    public static StateEvent create(int state) {
        return new StateEvent(state);
    }
}
