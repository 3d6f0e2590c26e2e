package app.util;

import android.os.Build;

/**
 * Checks of the Android version the app runs on.
 */
public class VersionUtils {

    /** Android 10 (Q) or later: scoped storage, content uris for pictures. */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
