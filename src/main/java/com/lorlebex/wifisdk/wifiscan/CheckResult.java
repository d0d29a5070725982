/*
 * Holds one check's outcome: which CheckType ran and its int result, where WifiScanClient uses 0
 * for safe and 1 for threat.
 */
package com.lorlebex.wifisdk.wifiscan;

public class CheckResult {
    CheckType type;
    int value;

    public CheckResult(CheckType type, int value) {
        super();
        this.type = type;
        this.value = value;
    }

    public void setType(CheckType type) {
        this.type = type;
    }

    public CheckType getType() {
        return this.type;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
