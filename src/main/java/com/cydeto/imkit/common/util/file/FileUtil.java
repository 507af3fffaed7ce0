package com.cydeto.imkit.common.util.file;

import java.util.Locale;

/** File helpers of the IM kit (only what the app calls). */
public final class FileUtil {
    private FileUtil() {
    }

    /** A byte count as people read it: "0B", "512B", "1.5KB", "2.25MB", "1.00GB". */
    public static String formatFileSize(long size) {
        if (size < 1024) return size + "B";
        if (size < 1024L * 1024) return String.format(Locale.US, "%.1fKB", size / 1024f);
        if (size < 1024L * 1024 * 1024) return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
        return String.format(Locale.US, "%.2fGB", size / 1024f / 1024f / 1024f);
    }
}
