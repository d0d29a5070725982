package com.vellaria.speed.booster.callback;

/**
 * Marker for fragments that AppInjector injects when they are created.
 */
public interface ClickCallback {
}
