package com.vellaria.speed.booster.ui.clean;

/**
 * The clean action of the scan result screen (FragmentScanCleanBinding variable).
 */
public interface ScanCallback {
    void onScanned();
}
