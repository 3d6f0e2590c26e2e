package app.nightmode;

import android.content.Context;

import app.util2.NightModeManager;

/**
 * The saved night mode switch of the settings. It is the one NightModeManager keeps, which the
 * application reads at start to pick the day or night resources.
 */
public class NightModeUtils {

    private NightModeUtils() {
    }

    public static boolean isNightMode(Context context) {
        return NightModeManager.getInstance().isNightMode();
    }

    public static void setNightMode(Context context, boolean nightMode) {
        NightModeManager.getInstance().setNightMode(nightMode);
    }
}
