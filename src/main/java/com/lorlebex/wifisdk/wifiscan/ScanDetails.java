/*
 * An empty holder that a ScanReport can carry for extra scan data.
 */
package com.lorlebex.wifisdk.wifiscan;

public class ScanDetails {
}
