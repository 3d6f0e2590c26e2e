/*
 * Static helpers that read a context's display metrics to turn dp into fractional pixels and to
 * report screen, window and status-bar sizes. When the context is null they read the system
 * metrics instead. Other helpers show or hide the soft keyboard for a view, and ask the package
 * manager about installed packages, this app's version and the current process name. The helpers
 * share no state, and every dp-named overload ends in dp2px(Context, float).
 */
package app.util2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/**
 * Sizes (dp to px, screen and status bar), the soft keyboard, installed packages and the app's
 * version and process.
 */
public class DensityUtils {

    /**
     * A null context falls back to the system metrics, which lets the context-free overloads work
     * without a Context.
     */
    private static DisplayMetrics metrics(Context context) {
        return context == null ? Resources.getSystem().getDisplayMetrics() : context.getResources().getDisplayMetrics();
    }

    public static float dp2px(float dp) {
        return dp2px(null, dp);
    }

    public static float dp2px(Context context, float dp) {
        // Returns the value with no rounding. For example, 10dp at density 2.75 gives 27.5, so
        // callers that need whole pixels must round it themselves.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    public static float dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float dpToPx(double dp) {
        // The double is narrowed to float before the conversion.
        return dp2px(null, (float) dp);
    }

    public static float dpToPx(Context context, double dp) {
        return dp2px(context, (float) dp);
    }

    public static float dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float toPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** The width of the window the app draws in. */
    public static int getWindowWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Falls back to the width from the resource metrics when no window manager is returned.
        if (manager == null) {
            return getScreenWidth(context);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Reads the default display into a fresh metrics object rather than using the context's
        // resource metrics.
        manager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimension by name. An id of 0 means it was not found, and the
        // height is then reported as 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void showSoftInput(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view is made focusable and given focus before the request, because the input method
        // is shown for the focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the view is null. Otherwise the keyboard is hidden through the token
        // of the view's window.
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity, View view) {
        hideSoftInput(activity, view);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Only whether the lookup succeeds matters. The exception means no package of that
            // name was found.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 when the app's own package cannot be looked up.
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The empty string stands for a failed lookup; a found package's versionName is
            // returned as it is.
            return "";
        }
    }

    /** The name of the process this code runs in, or null when it can't be told. */
    public static String getProcessName(Context context) {
        // From Android P onward the platform reports the process name directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return android.app.Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        // Before P, the running processes are scanned for the entry whose pid matches this
        // process. A null list or no match gives null.
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
