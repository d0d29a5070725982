/*
 * The result of one completed scan: the connected network's SSID and the check results, in the
 * order the checks ran. WifiScanClient sets the SSID and results but leaves details unset.
 */
package com.lorlebex.wifisdk.wifiscan;

import java.util.List;

public class ScanReport {

    private List<CheckResult> results;
    private ScanDetails details;
    private String ssid;

    public String getSsid() {
        return ssid;
    }

    public ScanDetails getDetails() {
        return details;
    }

    /**
     * Get the WiFi scanning result. Each CheckResult represents one item result.
     */
    public List<CheckResult> getResults(){
        return results;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setDetails(ScanDetails details) {
        this.details = details;
    }

    public void setResults(List<CheckResult> results) {
        this.results = results;
    }
}
