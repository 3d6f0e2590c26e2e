/*
 * Turns device sensor angles into screen orientation requests for one activity, which it holds
 * through a weak reference so the helper never keeps the activity alive. The constructor seeds the
 * state from the display's current rotation. It then starts an OrientationEventListener whose
 * callback compares each angle with the windows in the OrientationOption and calls
 * applyRequestedOrientation when the device is held in a new orientation. resetToPortrait sets the
 * pending flag, and the callback then only confirms, guided by the updated and handled flags,
 * until the device reaches the chosen orientation. The lock, reverse and auto-rotate setters
 * change what later callbacks do.
 */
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

public class OrientationHelper {
    public static final String TAG = "OrientationHelper";
    /**
     * Holds one of the three ORIENTATION_ constants below. The callback compares it with the
     * sensor angle to decide whether to request a change.
     */
    public int orientationState;
    public int requestedOrientation;
    public WeakReference<Activity> activityRef;

    public OrientationEventListener orientationListener;

    /**
     * True after a manual switch. While it is set, sensor angles only confirm the chosen
     * orientation and never request a new one.
     */
    public boolean orientationPending;
    /**
     * Set true when a landscape or reverse-landscape angle confirms a pending switch. A pending
     * portrait confirmation waits for it while the state is still turned.
     */
    public boolean orientationUpdated;
    /**
     * Set false by a manual switch to portrait, and true once a portrait-range angle confirms a
     * pending switch. When it is true, a pending landscape confirmation goes ahead even if the
     * state is not yet landscape.
     */
    public boolean orientationHandled;
    /**
     * Tracks only what setAutoRotateEnabled was given. The sensor callback reads the system
     * auto-rotate setting itself.
     */
    public boolean autoRotateEnabled;
    public boolean portraitAllowed;
    public boolean reverseAllowed;
    /**
     * While this is true, every sensor callback returns before changing any state.
     */
    public boolean fullScreenLocked;

    public OrientationOption orientationOption;

    public static final int ORIENTATION_PORTRAIT = 0;
    public static final int ORIENTATION_LANDSCAPE = 1;
    public static final int ORIENTATION_REVERSE_LANDSCAPE = 2;

    public OrientationHelper(Activity activity) {
        this(activity, null);
    }

    /**
     * The field defaults are set before initOrientationState, which acts only while the state is
     * portrait. They are also set before startListening, so the first callback sees them.
     */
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
        initOrientationState(activity);
        startListening();
    }

    public final void initOrientationState(Activity activity) {
        if (this.orientationState != ORIENTATION_PORTRAIT) {
            return;
        }
        // Example: a display at ROTATION_90 or ROTATION_180 falls through both checks and is
        // recorded as landscape. Only ROTATION_270 maps to reverse landscape.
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
        Context context = activity.getApplicationContext();
        this.orientationListener = new OrientationEventListener(context) {
            @Override
            @SuppressLint("SourceLockedOrientationActivity")
            public void onOrientationChanged(int angle) {
                // The system auto-rotate switch is read on every callback, so a change in settings
                // applies from the next angle onward.
                int screenRotation = Settings.System.getInt(context.getContentResolver(), "accelerometer_rotation", 0);
                boolean autoRotateOn = screenRotation == 1;
                // With auto-rotate off and portrait allowed, sensor input is ignored. The
                // exception is when reverse is allowed and the state is not portrait.
                if (!autoRotateOn && portraitAllowed && (!reverseAllowed || getOrientationState() == ORIENTATION_PORTRAIT)) {
                    return;
                }
                if (fullScreenLocked) {
                    return;
                }
                // Angles outside this window fall to the portrait handling at the end.
                if ((angle < 0 || angle > orientationOption.getNormalPortraitAngleStart()) && angle < orientationOption.getNormalPortraitAngleEnd()) {
                    // Angles outside the normal landscape window are tested against the reverse
                    // window. An angle in neither window leaves everything unchanged.
                    if (angle < orientationOption.getNormalLandAngleStart() || angle > orientationOption.getNormalLandAngleEnd()) {
                        if (angle > orientationOption.getReverseLandAngleStart() && angle < orientationOption.getReverseLandAngleEnd()) {
                            // During a pending switch the angle only confirms. It clears the
                            // pending flag and records reverse landscape without asking the
                            // activity for anything.
                            if (orientationPending) {
                                if (orientationState != ORIENTATION_REVERSE_LANDSCAPE && !orientationHandled) {
                                    return;
                                }
                                orientationUpdated = true;
                                orientationPending = false;
                                orientationState = ORIENTATION_REVERSE_LANDSCAPE;
                                return;
                            }
                            // No request is made when the state is already reverse landscape, so
                            // repeated angles in the same window do not call
                            // setRequestedOrientation again.
                            if (orientationState != ORIENTATION_REVERSE_LANDSCAPE) {
                                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                                applyRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                                orientationState = ORIENTATION_REVERSE_LANDSCAPE;
                                orientationPending = false;
                                return;
                            }
                            return;
                        }
                    } else {
                        if (orientationPending) {
                            if (orientationState != ORIENTATION_LANDSCAPE && !orientationHandled) {
                                return;
                            }
                            orientationUpdated = true;
                            orientationPending = false;
                            orientationState = ORIENTATION_LANDSCAPE;
                            return;
                        }
                        if (orientationState != ORIENTATION_LANDSCAPE) {
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                            applyRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            orientationState = ORIENTATION_LANDSCAPE;
                            orientationPending = false;
                            return;
                        }
                        return;
                    }

                } else if (orientationPending) {
                    // After resetToPortrait the state is already portrait, so this check passes.
                    // It waits only while the state is still turned and no landscape angle has set
                    // updated.
                    if (orientationState > ORIENTATION_PORTRAIT && !orientationUpdated) {
                        return;
                    }
                    orientationHandled = true;
                    orientationPending = false;
                    orientationState = ORIENTATION_PORTRAIT;
                    return;
                } else if (orientationState > ORIENTATION_PORTRAIT) {
                    // With reverse allowed, the screen stays turned even when the device is
                    // upright. Only the pending flag is cleared.
                    if (!reverseAllowed) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        applyRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        orientationState = ORIENTATION_PORTRAIT;
                    }
                    orientationPending = false;
                    return;
                }
            }
        };
        this.orientationListener.enable();
    }

    public int getOrientationState() {
        return this.orientationState;
    }

    public int getRequestedOrientation() {
        return this.requestedOrientation;
    }

    /**
     * Does nothing once the activity has been collected. setRequestedOrientation can throw
     * IllegalStateException, which is caught so a refused request never ends the sensor callback.
     * It is logged under TAG on API 26 and 27 and printed otherwise.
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

    public void disableListener() {
        if (this.orientationListener != null) {
            this.orientationListener.disable();
        }
    }

    public void setPortraitAllowed(boolean portraitAllowed) {
        this.portraitAllowed = portraitAllowed;
    }

    public void setDefaultOrientation(int requestedOrientation) {
        this.requestedOrientation = requestedOrientation;
    }

    /**
     * Returns 0 without doing anything when the state is already portrait, and 500 after
     * switching. The pending flag and the cleared handled flag make the callback wait for an
     * upright angle before it acts again.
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

    @SuppressLint("SourceLockedOrientationActivity")
    public void toggleOrientationLock() {
        // ORIENTATION_PORTRAIT is 0, so only a landscape or reverse-landscape state gets past this
        // check. If the activity is still alive, the call then switches to portrait.
        if (this.orientationState == 0) {
            return;
        }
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
     * Enabling or disabling the listener here resumes or stops all sensor handling. It needs the
     * listener that startListening created.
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
