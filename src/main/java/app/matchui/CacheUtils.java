/*
 * Measures and empties the app's internal and external cache directories. getCacheSize sums both
 * trees recursively and formats the total, while clearCache deletes everything under both but
 * keeps the directories themselves. A null or missing directory counts as zero bytes and is
 * skipped when clearing.
 */
package app.matchui;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache directories (internal and external): their size for the settings row, and
 * clearing them.
 */
public class CacheUtils {

    public static String getCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Only file lengths are summed; a directory adds just what is inside it, and one
                // that cannot be listed adds nothing.
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete removes a directory only when it is
            // empty.
            deleteContents(child);
            child.delete();
        }
    }

    private static String formatSize(long size) {
        // Uses binary units: 1536 bytes give 1.50KB and 5242880 give 5.00MB. Locale.US keeps a dot
        // as the decimal separator.
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }
}
