/*
 * Used RAM is derived as total minus available: 4,000,000,000 total and 1,500,000,000 available
 * give 2,500,000,000 bytes used.
 */
package com.vellaria.speed.booster.model;

/**
 * RAM figures of one measurement, in bytes.
 */
public class BoostResult {

    public final long totalMemory;
    public final long availableMemory;

    public BoostResult(long totalMemory, long availableMemory) {
        this.totalMemory = totalMemory;
        this.availableMemory = availableMemory;
    }

    public long getUsedMemory() {
        return totalMemory - availableMemory;
    }
}
