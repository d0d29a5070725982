/*
 * A single-method callback that delivers one result of type T.
 */
package com.vellaria.speed.booster.ui.common;

public interface ResultCallback<T> {
    void onResult(T result);
}
