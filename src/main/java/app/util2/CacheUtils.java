/*
 * Measures and empties the app's internal and external cache folders, and turns a byte count into
 * short text ending in K, M or G.
 */
package app.util2;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache folders: their size as text and clearing them.
 */
public class CacheUtils {

    /**
     * Adds up file lengths depth-first. A missing file counts as 0, and so does a folder whose
     * listFiles gives null.
     */
    private static long sizeOf(File file) {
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
                size += sizeOf(child);
            }
        }
        return size;
    }

    /** The size of the internal and external caches, e.g. "0K", "12.5M". */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can be null when no external storage is available; sizeOf then
        // counts it as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static void clear(File dir) {
        // Only the children are passed to UrlUtils.deleteFile, so the cache folders themselves are
        // kept.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                UrlUtils.deleteFile(child);
            }
        }
    }

    /**
     * Below 1024 bytes the result is "0K". Otherwise the value has two decimals, rounded half up,
     * with trailing zeros dropped: 1536 gives "1.5K", 13107200 gives "12.5M", and 2097152 gives
     * "2M".
     */
    public static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "K";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "M";
        }
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "G";
    }
}
