/*
 * Stand-in for the Lorlebex cloud-scan SDK's scan callback (obfuscated name
 * com.lorlebex.sdk.cloudscan.c_2, kept as the app imports it, with the member names the app
 * overrides). Written from the app's use only. CloudScanClient calls every method on the main
 * looper.
 */
package com.lorlebex.sdk.cloudscan;

import java.util.List;

import b.h.a.f.b_2;

public abstract class c_2 {

    /**
     * The app list is known and the apps are about to be scanned one by one; per-app progress
     * follows.
     */
    public abstract void c();

    /**
     * One app scanned: current counts from 1 to total.
     */
    public abstract void a(int current, int total, b_2 result);

    /**
     * The scan stopped on an error (codes in CloudScanClient); no completion follows.
     */
    public abstract void a(int errorCode, String message);

    /**
     * The scan was cancelled through CloudScanClient.a(); nothing follows.
     */
    public abstract void a();

    /**
     * The scan thread was interrupted from outside the client; nothing follows.
     */
    public abstract void b();

    /**
     * Every app scanned; the results in scan order.
     */
    public abstract void a(List<b_2> results);
}
