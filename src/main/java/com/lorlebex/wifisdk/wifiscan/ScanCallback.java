/*
 * Events that WifiScanClient delivers on the main thread during a scan, from start through
 * progress to a terminal call.
 */
package com.lorlebex.wifisdk.wifiscan;

public abstract class ScanCallback {
    public abstract void onStart();
    public abstract void onFinished();
    public abstract void onSsidFound(String ssid);
    public abstract void onProgress(int pos, int max, CheckResult result);
    public abstract void onComplete(ScanReport result);
    public abstract void onError(int error);
    public abstract void onCancelled();
}
