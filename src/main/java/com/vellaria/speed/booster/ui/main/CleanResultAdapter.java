package com.vellaria.speed.booster.ui.main;

/**
 * Holds the click handler of the boost result layout (fragment_one_tap_boost).
 */
public class CleanResultAdapter {

    public interface CleanResultHandler {

        void onScanClick();

        void onCleanClick();
    }
}
