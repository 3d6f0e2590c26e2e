package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.utils.OrientationOption;

import java.lang.ref.WeakReference;

/**
 * Tracks screen orientation as 0 portrait, 1 landscape and 2 reverse landscape from sensor events.
 * It requests orientation on a weakly held activity, so requests become no-ops once that activity
 * is gone.
 */
public class OrientationHelper {
    public static final String TAG = "OrientationHelper";
    public int orientationState;
    public int requestedOrientation;
    public WeakReference<Activity> activityRef;

    public OrientationEventListener orientationListener;

    public boolean orientationPending;
    public boolean orientationUpdated;
    public boolean orientationHandled;
    public boolean autoRotateEnabled;
    public boolean portraitAllowed;
    public boolean reverseAllowed;
    public boolean fullScreenLocked;

    public OrientationOption orientationOption;

    public static final int ORIENTATION_PORTRAIT = 0;
    public static final int ORIENTATION_LANDSCAPE = 1;
    public static final int ORIENTATION_REVERSE_LANDSCAPE = 2;

    public OrientationHelper(Activity activity) {
        this(activity, null);
    }

    public OrientationHelper(Activity activity, OrientationOption orientationOption) {
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        this.orientationState = ORIENTATION_PORTRAIT;
        this.orientationPending = false;
        this.orientationUpdated = false;
        this.autoRotateEnabled = true;
        this.portraitAllowed = true;
        this.fullScreenLocked = false;
        this.reverseAllowed = false;
        this.activityRef = new WeakReference<>(activity);
        if (orientationOption == null) {
            this.orientationOption = new OrientationOption();
        } else {
            this.orientationOption = orientationOption;
        }
        // The state is seeded from the current display rotation before listening starts, so the
        // first sensor event is compared against the real orientation.
        initOrientationState(activity);
        startListening();
    }

    /**
     * Only runs while the state is portrait, which the constructor has just set. ROTATION_270 maps
     * to reverse landscape, and 90 and 180 both map to landscape.
     */
    public final void initOrientationState(Activity activity) {
        if (this.orientationState != ORIENTATION_PORTRAIT) {
            return;
        }
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        if (rotation == Surface.ROTATION_0) {
            this.orientationState = ORIENTATION_PORTRAIT;
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            return;
        }
        if (rotation == Surface.ROTATION_270) {
            this.orientationState = ORIENTATION_REVERSE_LANDSCAPE;
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            return;
        }
        this.orientationState = ORIENTATION_LANDSCAPE;
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    public void startListening() {
        Activity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }
        // The listener holds the application context rather than the activity. When the activity
        // is already gone, no listener is created.
        Context context = activity.getApplicationContext();
        this.orientationListener = new OrientationEventListener(context) {
            @Override
            @SuppressLint("SourceLockedOrientationActivity")
            public void onOrientationChanged(int angle) {
                // The system auto-rotate setting is read on every event, so toggling it takes
                // effect without re-registering. An absent setting counts as off.
                int screenRotation = Settings.System.getInt(context.getContentResolver(), "accelerometer_rotation", 0);
                boolean autoRotateOn = screenRotation == 1;
                // With auto-rotate off and portrait allowed, events are ignored unless reverse is
                // allowed and the screen is already landscape.
                if (!autoRotateOn && readPortraitAllowed(OrientationHelper.this) && (!readReverseAllowed(OrientationHelper.this) || getOrientationState() == ORIENTATION_PORTRAIT)) {
                    return;
                }
                // A full-screen lock freezes the current orientation against all sensor input.
                if (readFullScreenLocked(OrientationHelper.this)) {
                    return;
                }
                // ORIENTATION_PORTRAIT is 0 here, so the first test is angle < 0. Angles outside
                // this window fall to the portrait handling at the end.
                if ((angle < ORIENTATION_PORTRAIT || angle > readOrientationOption(OrientationHelper.this).getNormalPortraitAngleStart()) && angle < readOrientationOption(OrientationHelper.this).getNormalPortraitAngleEnd()) {
                    if (angle < readOrientationOption(OrientationHelper.this).getNormalLandAngleStart() || angle > readOrientationOption(OrientationHelper.this).getNormalLandAngleEnd()) {
                        if (angle > readOrientationOption(OrientationHelper.this).getReverseLandAngleStart() && angle < readOrientationOption(OrientationHelper.this).getReverseLandAngleEnd()) {
                            // While a programmatic change is pending, sensor readings do not
                            // request a new orientation. They only clear the pending flag once the
                            // state and the handled flag allow it.
                            if (readPending(OrientationHelper.this)) {
                                if (readOrientationState(OrientationHelper.this) != ORIENTATION_REVERSE_LANDSCAPE && !readHandled(OrientationHelper.this)) {
                                    return;
                                }
                                writeOrientationUpdated(OrientationHelper.this, true);
                                writePending(OrientationHelper.this, false);
                                writeOrientationState(OrientationHelper.this, ORIENTATION_REVERSE_LANDSCAPE);
                                return;
                            }
                            // Reverse landscape is requested only on entering it, so repeated
                            // events in the same range don't request it again.
                            if (readOrientationState(OrientationHelper.this) != ORIENTATION_REVERSE_LANDSCAPE) {
                                writeRequestedOrientation(OrientationHelper.this, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                                applyOrientation(OrientationHelper.this, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                                writeOrientationState(OrientationHelper.this, ORIENTATION_REVERSE_LANDSCAPE);
                                writePending(OrientationHelper.this, false);
                                return;
                            }
                            return;
                        }
                    } else {
                        // For a pending landscape change, this waits until the state is landscape
                        // or portrait has been handled, then marks the change updated.
                        if (readPending(OrientationHelper.this)) {
                            if (readOrientationState(OrientationHelper.this) != ORIENTATION_LANDSCAPE && !readHandled(OrientationHelper.this)) {
                                return;
                            }
                            writeOrientationUpdated(OrientationHelper.this, true);
                            writePending(OrientationHelper.this, false);
                            writeOrientationState(OrientationHelper.this, ORIENTATION_LANDSCAPE);
                            return;
                        }
                        if (readOrientationState(OrientationHelper.this) != ORIENTATION_LANDSCAPE) {
                            writeRequestedOrientation(OrientationHelper.this, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            applyOrientation(OrientationHelper.this, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            writeOrientationState(OrientationHelper.this, ORIENTATION_LANDSCAPE);
                            writePending(OrientationHelper.this, false);
                            return;
                        }
                        return;
                    }

                } else if (readPending(OrientationHelper.this)) {
                    // For a pending portrait change, this keeps waiting while the state is still
                    // landscape and no landscape reading has marked it updated. Otherwise it marks
                    // the change handled and settles on portrait.
                    if (readOrientationState(OrientationHelper.this) > ORIENTATION_PORTRAIT && !readOrientationUpdated(OrientationHelper.this)) {
                        return;
                    }
                    writeHandled(OrientationHelper.this, true);
                    writePending(OrientationHelper.this, false);
                    writeOrientationState(OrientationHelper.this, ORIENTATION_PORTRAIT);
                    return;
                } else if (readOrientationState(OrientationHelper.this) > ORIENTATION_PORTRAIT) {
                    // Returns to portrait from landscape only when reverse is not allowed. When
                    // reverse is allowed, the landscape state is kept. Pending is cleared either
                    // way.
                    if (!readReverseAllowed(OrientationHelper.this)) {
                        writeRequestedOrientation(OrientationHelper.this, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        applyOrientation(OrientationHelper.this, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        writeOrientationState(OrientationHelper.this, ORIENTATION_PORTRAIT);
                    }
                    writePending(OrientationHelper.this, false);
                    return;
                }
            }
        };
        this.orientationListener.enable();
    }

    /**
     * These static accessors are used by the anonymous listener. They read and write fields
     * directly and have no other side effects.
     */
    public static boolean readReverseAllowed(OrientationHelper helper) {
        return helper.reverseAllowed;
    }

    public static boolean readFullScreenLocked(OrientationHelper helper) {
        return helper.fullScreenLocked;
    }

    public static OrientationOption readOrientationOption(OrientationHelper helper) {
        return helper.orientationOption;
    }

    public static boolean readPending(OrientationHelper helper) {
        return helper.orientationPending;
    }

    public static boolean writePending(OrientationHelper helper, boolean value) {
        helper.orientationPending = value;
        return value;
    }

    public static int readOrientationState(OrientationHelper helper) {
        return helper.orientationState;
    }

    public static int writeOrientationState(OrientationHelper helper, int value) {
        helper.orientationState = value;
        return value;
    }

    public static boolean readOrientationUpdated(OrientationHelper helper) {
        return helper.orientationUpdated;
    }

    public static boolean writeOrientationUpdated(OrientationHelper helper, boolean value) {
        helper.orientationUpdated = value;
        return value;
    }

    public static boolean readHandled(OrientationHelper helper) {
        return helper.orientationHandled;
    }

    public static boolean writeHandled(OrientationHelper helper, boolean value) {
        helper.orientationHandled = value;
        return value;
    }

    public static int writeRequestedOrientation(OrientationHelper helper, int value) {
        helper.requestedOrientation = value;
        return value;
    }

    public static void applyOrientation(OrientationHelper helper, int orientation) {
        helper.applyRequestedOrientation(orientation);
    }

    public static boolean readPortraitAllowed(OrientationHelper helper) {
        return helper.portraitAllowed;
    }

    public int getOrientationState() {
        return this.orientationState;
    }

    public int getRequestedOrientation() {
        return this.requestedOrientation;
    }

    /**
     * setRequestedOrientation can throw IllegalStateException. On API 26 and 27 it is logged under
     * TAG, and elsewhere it is printed. Either way the orientation stays as it was and no
     * exception reaches the caller.
     */
    public final void applyRequestedOrientation(int requestedOrientation) {
        Activity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }
        try {
            activity.setRequestedOrientation(requestedOrientation);
        } catch (IllegalStateException e) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                Log.e(TAG, "setRequestedOrientation: " + e);
            } else {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sensor events keep arriving until this is called.
     */
    public void disableListener() {
        if (this.orientationListener != null) {
            this.orientationListener.disable();
        }
    }

    public void setPortraitAllowed(boolean portraitAllowed) {
        this.portraitAllowed = portraitAllowed;
    }

    /**
     * Only records the value; nothing is applied to the activity.
     */
    public void setDefaultOrientation(int requestedOrientation) {
        this.requestedOrientation = requestedOrientation;
    }

    /**
     * Returns 0 when already portrait and 500 after forcing portrait. Setting pending with handled
     * cleared makes landscape readings ignored until the sensor reports portrait.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public int resetToPortrait() {
        if (this.orientationState <= ORIENTATION_PORTRAIT) {
            return 0;
        }
        this.orientationPending = true;
        applyRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.orientationState = ORIENTATION_PORTRAIT;
        this.orientationHandled = false;
        return 500;
    }

    /**
     * Does nothing from portrait. From landscape, it forces portrait and marks the change pending
     * so the sensor cannot flip it straight back.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void toggleOrientationLock() {
        if (this.orientationState == 0) {
            return;
        }
        // Pending is set before the activity check, so it stays set even when no request is made.
        this.orientationPending = true;
        Activity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }
        if (this.orientationState == ORIENTATION_PORTRAIT) {
            if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            } else {
                this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
            applyRequestedOrientation(this.requestedOrientation);
            this.orientationState = ORIENTATION_LANDSCAPE;
            this.orientationUpdated = false;
        } else {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            applyRequestedOrientation(this.requestedOrientation);
            this.orientationState = ORIENTATION_PORTRAIT;
            this.orientationHandled = false;
        }
    }

    public boolean isFullScreenLocked() {
        return this.fullScreenLocked;
    }

    public void setFullScreenLocked(boolean fullScreenLocked) {
        this.fullScreenLocked = fullScreenLocked;
    }

    public boolean isReverseAllowed() {
        return this.reverseAllowed;
    }

    public void setReverseAllowed(boolean reverseAllowed) {
        this.reverseAllowed = reverseAllowed;
    }

    public OrientationOption getOrientationOption() {
        return this.orientationOption;
    }

    public void setOrientationOption(OrientationOption orientationOption) {
        this.orientationOption = orientationOption;
    }

    public boolean isPending() {
        return this.orientationPending;
    }

    public void setPending(boolean orientationPending) {
        this.orientationPending = orientationPending;
    }

    public boolean isOrientationUpdated() {
        return this.orientationUpdated;
    }

    public void setOrientationUpdated(boolean orientationUpdated) {
        this.orientationUpdated = orientationUpdated;
    }

    public boolean isHandled() {
        return this.orientationHandled;
    }

    public void setHandled(boolean orientationHandled) {
        this.orientationHandled = orientationHandled;
    }

    public boolean isPortraitAllowed() {
        return this.portraitAllowed;
    }

    public boolean isAutoRotateEnabled() {
        return this.autoRotateEnabled;
    }

    /**
     * Requires the listener created by startListening.
     */
    public void setAutoRotateEnabled(boolean autoRotateEnabled) {
        this.autoRotateEnabled = autoRotateEnabled;
        if (autoRotateEnabled) {
            this.orientationListener.enable();
        } else {
            this.orientationListener.disable();
        }
    }

    public void setOrientationState(int state) {
        this.orientationState = state;
    }
}
