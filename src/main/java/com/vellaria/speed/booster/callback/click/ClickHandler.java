/*
 * Makes the click handler usable under this package: the Listener and the constructor add nothing
 * and pass straight to the superclass of the same name.
 */
package com.vellaria.speed.booster.callback.click;

/**
 * Other name of {@link com.vellaria.speed.booster.generated.callback.ClickHandler}
 * (RunningAppsBindingImpl).
 */
public class ClickHandler extends com.vellaria.speed.booster.generated.callback.ClickHandler {

    /**
     * Empty sub-interface, so a Listener from here is accepted wherever the parent Listener is.
     */
    public interface Listener extends com.vellaria.speed.booster.generated.callback.ClickHandler.Listener {
    }

    public ClickHandler(Listener listener, int sourceId) {
        super(listener, sourceId);
    }
}
