package com.vellaria.speed.booster.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * CPU load in percent. Reads the "cpu" line of /proc/stat where the system lets the app read it
 * (the load between two calls, or since boot on the first call); where it cannot, the mean ratio
 * of current to maximum frequency over the cores is taken.
 */
public class CpuUtil {

    private static long lastTotal;
    private static long lastIdle;

    private CpuUtil() {
    }

    public static synchronized float getCpuUsage() {
        long[] stat = readProcStat();
        if (stat != null) {
            long total = stat[0];
            long idle = stat[1];
            long totalDelta = total - lastTotal;
            long idleDelta = idle - lastIdle;
            lastTotal = total;
            lastIdle = idle;
            if (totalDelta > 0) {
                return clamp(100f * (totalDelta - idleDelta) / totalDelta);
            }
        }
        return clamp(readFrequencyLoad());
    }

    /**
     * Returns {total, idle} jiffies of the aggregate cpu line, or null when unreadable.
     */
    private static long[] readProcStat() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"))) {
            String line = reader.readLine();
            if (line == null || !line.startsWith("cpu")) {
                return null;
            }
            String[] parts = line.trim().split("\\s+");
            long total = 0;
            for (int i = 1; i < parts.length; i++) {
                total += Long.parseLong(parts[i]);
            }
            // idle + iowait
            long idle = Long.parseLong(parts[4]) + (parts.length > 5 ? Long.parseLong(parts[5]) : 0);
            return new long[]{total, idle};
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static float readFrequencyLoad() {
        int cores = Runtime.getRuntime().availableProcessors();
        float sum = 0;
        int counted = 0;
        for (int i = 0; i < cores; i++) {
            String dir = "/sys/devices/system/cpu/cpu" + i + "/cpufreq/";
            long cur = readLong(dir + "scaling_cur_freq");
            long max = readLong(dir + "cpuinfo_max_freq");
            if (cur > 0 && max > 0) {
                sum += 100f * cur / max;
                counted++;
            }
        }
        return counted == 0 ? 0f : sum / counted;
    }

    private static long readLong(String path) {
        File file = new File(path);
        if (!file.canRead()) {
            return -1;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            return line == null ? -1 : Long.parseLong(line.trim());
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(100f, value));
    }
}
