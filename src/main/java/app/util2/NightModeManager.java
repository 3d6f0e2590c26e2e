/*
 * Stores the night mode choice as a boolean in shared preferences through SpUtils, using one
 * shared instance.
 */
package app.util2;

/**
 * The night mode switch of the settings, kept across starts.
 */
public class NightModeManager {

    public static final String KEY_NIGHT_MODE = "NIGHT_MODE";

    private static final NightModeManager INSTANCE = new NightModeManager();

    public static NightModeManager getInstance() {
        return INSTANCE;
    }

    public boolean isNightMode() {
        // Returns false until a value has been saved.
        return SpUtils.getBoolean(AppUtils.getAppContext(), KEY_NIGHT_MODE, false);
    }

    public void setNightMode(boolean nightMode) {
        SpUtils.putBoolean(AppUtils.getAppContext(), KEY_NIGHT_MODE, nightMode);
    }
}
