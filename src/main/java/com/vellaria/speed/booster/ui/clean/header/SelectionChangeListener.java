package com.vellaria.speed.booster.ui.clean.header;

/**
 * Told whenever a row of the clean list changes its selection.
 */
public interface SelectionChangeListener {
    void onSelectionChanged();
}
