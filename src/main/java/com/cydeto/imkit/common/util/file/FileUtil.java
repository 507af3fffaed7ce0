package com.cydeto.imkit.common.util.file;

import java.util.Locale;

public final class FileUtil {
    private FileUtil() {
    }

    /** "512B", "1.50KB", "12.30MB", "1.02GB". */
    public static String formatFileSize(long size) {
        if (size < 1024) return size + "B";
        if (size < 1024L * 1024) return String.format(Locale.US, "%.2fKB", size / 1024.0);
        if (size < 1024L * 1024 * 1024) return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }
}
