package app.channel;

import android.content.Context;

import app.util2.AppUtils;
import app.util2.SpUtils;

/**
 * Features that differ between editions of the app, with the values of this edition. Only the
 * basic-function mode is a stored setting: it is on once the user chose to use the app with basic
 * functions only (no personal data), and then the splash opens the basic-function page instead.
 */
public final class FeatureFlags {

    public static final String KEY_BASIC_FUNCTION = "KEY_BASIC_FUNCTION";

    private FeatureFlags() {
    }

    public static boolean isFirstBasicFunction(Context context) {
        return SpUtils.getBoolean(context, KEY_BASIC_FUNCTION, false);
    }

    /** Pages that stay usable in basic-function mode draw a light status bar. */
    public static boolean isBasicFunctionAllowed() {
        return true;
    }

    /** Floating small video window. */
    public static boolean isSmallVideoEnabled() {
        return true;
    }

    /** The share sheet offers the poster. */
    public static boolean isAlwaysEnabled() {
        return true;
    }

    /** Flag 0 hides the feature, any other value shows it. */
    public static boolean isFeatureVisible(int flag) {
        return flag != 0;
    }

    /** Groups of sticky news shown with a channel's banner; 0 turns sticky news off. */
    public static int getPrimaryCount() {
        return 1;
    }

    /** Style of the sticky news heads (see NewsFragment); 1 is one head per group on the banner. */
    public static int getSecondaryCount() {
        return 1;
    }

    /** The first news page draws its header under the status bar in the banner's colour. */
    public static boolean isImmersiveHeader() {
        return false;
    }

    /** News cards hide share, comment and praise. */
    public static boolean shouldHideInteraction(Context context) {
        return false;
    }

    /** Players may switch to the small window. */
    public static boolean isStandardFeature() {
        return true;
    }

    /** The app's id at the integral (points) cloud. */
    public static String getAppId() {
        return AppUtils.getAppContext().getPackageName();
    }
}
