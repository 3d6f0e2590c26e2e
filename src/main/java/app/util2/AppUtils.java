/*
 * Static helpers for app-wide Android tasks: adding fragments, comparing version names, creating
 * directories, looking up package details and labels, and checking whether the app is debuggable.
 * Many of them share the static appContext, which init must set first. Until then getAppContext
 * throws, and getApp, compareVersion and getMetaData-style callers fail with it. compareVersion
 * reaches the installed version name through getVersionName and getPackageInfo, so it depends on
 * that init as well.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;

public class AppUtils {
    /**
     * Application context stored by init. getStringById and isDebuggable read it directly, and the
     * rest go through getAppContext.
     */
    public static Context appContext;

    /**
     * Throws on every call, so no instance can be made through this constructor.
     */
    public AppUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Adds fragment to the view with containerId. commitAllowingStateLoss does not throw when the
     * activity state is already saved, but then the change can be lost if the activity is
     * restored.
     */
    public static void addFragment(@NonNull FragmentManager manager, @NonNull Fragment fragment, int containerId) {
        AppUtils.requireNonNull(manager);
        AppUtils.requireNonNull(fragment);
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(containerId, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Returns object when it is non-null. For null, the getClass call throws NullPointerException,
     * so the method never returns null.
     */
    public static <T> T requireNonNull(T object) {
        if (object != null) return object;
        object.getClass();
        return object;
    }

    /**
     * Compares the installed version name with version, part by part on dots. It returns 1 if the
     * installed one is newer, -1 if older and 0 if equal, and a null or empty version counts as
     * older. Every part goes through Integer.parseInt, so a non-numeric part throws
     * NumberFormatException. Example: installed "1.10" against "1.9" gives 10 - 9 = 1, so 1.
     * "1.2.0" against "1.2" matches on both common parts and the extra "0" is not positive, so 0.
     */
    public static int compareVersion(String version) {
        if (AppUtils.getVersionName(AppUtils.getAppContext()).equals(version)) {
            return 0;
        }
        if (TextUtils.isEmpty(version)) {
            return 1;
        }
        String[] currentParts = AppUtils.getVersionName(AppUtils.getAppContext()).split("\\.");
        String[] otherParts = version.split("\\.");
        int common = Math.min(currentParts.length, otherParts.length);
        int diff = 0;
        int index = 0;
        // the first differing common part decides
        for (; index < common; index++) {
            diff = Integer.parseInt(currentParts[index]) - Integer.parseInt(otherParts[index]);
            if (diff != 0) {
                break;
            }
        }
        if (diff == 0) {
            // equal so far: a non-zero extra part makes that version newer
            for (int i = index; i < currentParts.length; ++i) {
                if (Integer.parseInt(currentParts[i]) <= 0) continue;
                return 1;
            }
            int j = index;
            while (j < otherParts.length) {
                if (Integer.parseInt(otherParts[j]) > 0) return -1;
                ++j;
            }
            return 0;
        }
        // diff is non-zero here, so its sign alone picks the result.
        if (diff <= 0) return -1;
        return 1;
    }

    /**
     * Returns 1 if anything, file or directory, already exists at path, 0 if mkdirs created it
     * with any missing parents, and -1 if creation failed.
     */
    public static int createDirectory(String path) {
        File file = new File(path);
        if (file.exists()) {
            return 1;
        }
        path.endsWith(File.separator);
        if (file.mkdirs()) {
            return 0;
        }
        return -1;
    }

    @NonNull
    public static Activity getActivity(View view) {
        // Walks from the view's context down the chain of wrapped base contexts until an Activity
        // turns up. A context that is neither an Activity nor a ContextWrapper ends the walk, and
        // the method throws.
        for (Context context = view.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }
        throw new IllegalStateException("View " + view + " is not attached to an Activity");
    }

    /**
     * Returns the label string resource when labelRes is set, otherwise the label loaded through
     * the package manager. Returns null if the package lookup fails.
     */
    public static String getAppName(Context context) {
        int labelRes;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            labelRes = packageInfo.applicationInfo.labelRes;
            if (labelRes == 0) return packageInfo.applicationInfo.loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
            return null;
        }
        return context.getResources().getString(labelRes);
    }

    /**
     * Throws NullPointerException until init has stored a context.
     */
    public static Context getAppContext() {
        if (appContext != null) {
            return appContext;
        }
        throw new NullPointerException("u should init first");
    }

    /** The application (the context the app was initialised with). */
    public static android.app.Application getApp() {
        // Casts the stored context's application context to Application, so init must have run
        // first.
        return (android.app.Application) getAppContext().getApplicationContext();
    }

    /**
     * Returns the package info of the context's own package, or null after printing the stack
     * trace if the lookup throws.
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public static String getStringById(@StringRes int resId) {
        // Reads appContext directly rather than through getAppContext, so before init this fails
        // with a plain NullPointerException instead of the init message.
        return appContext.getResources().getString(resId);
    }

    public static int getVersionCode(Context context) {
        return AppUtils.getPackageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return AppUtils.getPackageInfo(context).versionName;
    }

    public static void init(Context context) {
        // Keeps the application context rather than the argument itself, so passing an Activity
        // does not leave that Activity in the static field.
        appContext = context.getApplicationContext();
    }

    /**
     * True only when the package info has the FLAG_DEBUGGABLE bit set. An empty package name
     * according to CountFormatter.isEmpty, a null info or a failed lookup all give false.
     */
    public static boolean isDebuggable() {
        try {
            if (CountFormatter.isEmpty(appContext.getPackageName())) {
                return false;
            }
            ApplicationInfo applicationInfo = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), 0);
            if (applicationInfo == null) return false;
            if ((ApplicationInfo.FLAG_DEBUGGABLE & applicationInfo.flags) == 0) return false;
            return true;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
        }
        return false;
    }
}
