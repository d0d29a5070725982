package com.vellaria.speed.booster.util;

import java.io.File;
import java.util.List;

/**
 * Size units (binary, 1024) and file helpers of the cleaners.
 */
public class AppConstants {

    public static final long KB = 1024L;
    public static final long MB = 1024L * KB;
    public static final long GB = 1024L * MB;

    /**
     * The units the home badges divide RAM and storage figures by.
     */
    public static final long SHARE_MB = MB;
    public static final long SHARE_GB = GB;

    /**
     * Unit of the residual-file size shown when the real size is unknown.
     */
    public static final long UNIT_SIZE = MB;
    public static final long sizeUnit = UNIT_SIZE;

    private AppConstants() {
    }

    /**
     * Size in bytes of a file, or of everything under a directory; 0 when it does not exist.
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes each path; a directory is deleted with everything under it. Failures are skipped.
     */
    public static void deleteFiles(List<String> paths) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            if (path == null) {
                continue;
            }
            try {
                deleteFile(new File(path));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }

    /**
     * True for an existing plain file whose folder lets this app remove it.
     */
    public static boolean isDeletable(File file) {
        if (file == null || !file.exists() || !file.isFile()) {
            return false;
        }
        File parent = file.getParentFile();
        return parent != null && parent.canWrite();
    }
}
