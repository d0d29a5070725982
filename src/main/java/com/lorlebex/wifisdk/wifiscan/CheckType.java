/*
 * Names the five checks; their count is the scan's progress maximum.
 */
package com.lorlebex.wifisdk.wifiscan;

public enum CheckType {

    WifiAuth,
    ARPSpoofing,
    SSLStrip,
    SSLSplit,
    DNSSpoofing

}
