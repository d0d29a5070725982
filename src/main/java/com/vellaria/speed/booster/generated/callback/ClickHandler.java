package com.vellaria.speed.booster.generated.callback;

import android.view.View;

/**
 * The click listener a binding puts on a view: it passes the click to its binding with the id the
 * binding gave this listener, so one binding method can tell its views apart.
 */
public class ClickHandler implements View.OnClickListener {

    /**
     * Gets the clicks of a binding's views. Bindings implement the method under one of two
     * names; each calls the other, so implementing either one is enough.
     */
    public interface Listener {

        default void onClick(int sourceId, View view) {
            handleClick(sourceId, view);
        }

        default void handleClick(int sourceId, View view) {
            onClick(sourceId, view);
        }
    }

    private final Listener listener;
    private final int sourceId;

    public ClickHandler(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }
}
