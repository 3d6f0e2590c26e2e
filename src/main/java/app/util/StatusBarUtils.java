/*
 * Adjusts an activity's system bars. It reads status and navigation bar heights from the
 * platform's dimension resources and sets window flags and system UI visibility flags for
 * translucent, transparent, immersive and full-screen layouts. Icon darkness goes through the
 * standard visibility flag plus two vendor hooks reached by reflection, and each hook silently
 * does nothing where its hidden class or field is missing. Bar colors go either straight to the
 * Window or through the StatusBarUtil library, with an alpha from getFallbackHeight. Several
 * methods overwrite the whole visibility mask, so call order decides which flags survive.
 */
package app.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
    /**
     * The is- methods compare these with Build.MANUFACTURER, ignoring case, and getFallbackHeight
     * uses those checks.
     */
    public static final String MANUFACTURER_MEIZU = "Meizu";
    public static final String MANUFACTURER_XIAOMI = "Xiaomi";
    public static final String MANUFACTURER_OPPO = "OPPO";
    public static final String MANUFACTURER_SAMSUNG = "samsung";
    public static final int LIGHT_NAVIGATION_BAR_FLAG = 16;

    public static boolean isXiaomi() {
        return MANUFACTURER_XIAOMI.equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isMeizu() {
        return MANUFACTURER_MEIZU.equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOppo() {
        return MANUFACTURER_OPPO.equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static int getStatusBarHeight(Context context) {
        // The system dimen is looked up by name. If it is missing, the identifier is 0 and the
        // height returned is 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getNavigationBarHeight(Context context) {
        if (!hasNavigationBar(context)) {
            return 0;
        }
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    public static int getStatusBarColor(Activity activity) {
        return activity.getWindow().getStatusBarColor();
    }

    @TargetApi(14)
    public static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean showNavigationBar = true;
        if (identifier != 0) {
            boolean configShow = resources.getBoolean(identifier);
            // emulators override the config through qemu.hw.mainkeys
            String emulatorMainKeys = getEmulatorMainKeys();
            if ("1".equals(emulatorMainKeys)) {
                showNavigationBar = false;
            } else if (!"0".equals(emulatorMainKeys)) {
                showNavigationBar = configShow;
            }
        } else {
            // Without the config resource, a device with no permanent menu key is taken to show a
            // navigation bar.
            showNavigationBar = !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
        return showNavigationBar;
    }

    public static String getEmulatorMainKeys() {
        try {
            // SystemProperties is hidden from the public API, so it is reached by reflection. Any
            // failure returns null, which hasNavigationBar treats as no override.
            Method declaredMethod = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class);
            declaredMethod.setAccessible(true);
            return (String) declaredMethod.invoke(null, "qemu.hw.mainkeys");
        } catch (Throwable unused) {
            return null;
        }
    }

    @TargetApi(19)
    public static void setTranslucentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // This replaces the whole visibility mask, so icon or navigation flags set earlier are
        // dropped. Content is laid out under the transparent status bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @TargetApi(19)
    public static void setImmersiveStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // This also replaces the whole mask. SYSTEM_UI_FLAG_FULLSCREEN hides the status bar, while
        // LAYOUT_STABLE keeps content insets fixed as the bars come and go.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    public static void setDarkStatusBarFlag(Activity activity, boolean darkStatusIcons) {
        Window window = activity.getWindow();
        // The current mask is read and only the light-status-bar bit changes, so other flags set
        // earlier survive.
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkStatusIcons) {
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        } else {
            // Below API 23, the same set or clear is done on the raw bit 0x00000010.
            if (darkStatusIcons) {
                systemUiVisibility |= 0x00000010;
            } else {
                systemUiVisibility &= ~0x00000010;
            }
        }
        window.getDecorView().setSystemUiVisibility(systemUiVisibility);
    }

    @SuppressLint("ObsoleteSdkInt")
    public static void addStatusBarPadding(Context context, View root) {
        ViewGroup.LayoutParams params = root.getLayoutParams();

        // Only a fixed positive height grows; MATCH_PARENT and WRAP_CONTENT are negative and are
        // left as they are. Example: a 56px bar under a 24px status bar becomes 80px tall and
        // gains 24px of top padding, so its content stays below the status bar.
        if (params != null && params.height > 0) {
            params.height += getStatusBarHeight(context);
        }

        root.setPadding(
                root.getPaddingLeft(),
                root.getPaddingTop() + getStatusBarHeight(context),
                root.getPaddingRight(),
                root.getPaddingBottom()
        );
    }

    /**
     * Each call subtracts the status bar height once more, so it undoes exactly one earlier
     * addStatusBarPadding.
     */
    @SuppressLint("ObsoleteSdkInt")
    public static void removeStatusBarPadding(Context context, View root) {
        ViewGroup.LayoutParams params = root.getLayoutParams();

        if (params != null && params.height > 0) {
            params.height -= getStatusBarHeight(context);
        }

        root.setPadding(
                root.getPaddingLeft(),
                root.getPaddingTop() - getStatusBarHeight(context),
                root.getPaddingRight(),
                root.getPaddingBottom()
        );
    }

    /**
     * Makes the same call as setStatusBarBackground. The third argument goes to
     * StatusBarUtil.setColor as the status bar alpha.
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        com.jaeger.library.StatusBarUtil.setColor(activity, color, getFallbackHeight(color));
    }

    // white bars on pre-M devices without vendor dark-icon support get a translucent overlay
    public static int getFallbackHeight(int statusBarAlpha) {
        // Example: a color of -1, which is opaque white as an ARGB int, on API 22 from any other
        // manufacturer gives 50. Any other color, API 23 or later, or one of the three named
        // manufacturers gives 0.
        return statusBarAlpha == -1
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                && !isXiaomi()
                && !isMeizu()
                && !isOppo()
                ? 50 : 0;
    }

    public static void setNavigationBarColor(@NonNull Activity activity, @ColorInt int color) {
        activity.getWindow().setNavigationBarColor(color);
    }

    public static void setNavigationBarTransparent(@NonNull Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        // The flags are ORed into the current mask, so earlier ones are kept and content extends
        // under the navigation bar.
        visibility |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(visibility);
        // The window applies setNavigationBarColor only while it draws the system bar backgrounds
        // and is not translucent. That is why one flag is cleared and the other added first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }


    public static void setStatusBarTransparent(@NonNull Activity activity) {
        applyStatusBarTransparent(activity.getWindow());
    }

    public static void applyStatusBarTransparent(Window window) {
        window.getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // As with the navigation bar, the translucent flag is cleared and background drawing is
        // enabled so the transparent color takes effect. The mask set above replaces any earlier
        // flags, so set icon darkness after this call.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }


    @TargetApi(23)
    public static void setDarkStatusBarIcons(Activity activity) {
        // Both vendor hooks are tried before the standard flag. On a device without them, the
        // reflection fails silently and only setDarkStatusBarFlag has an effect.
        setMiuiDarkMode(activity, true);
        setMeizuDarkMode(activity, true);
        setDarkStatusBarFlag(activity, true);
    }

    @TargetApi(23)
    public static void setLightStatusBarIcons(Activity activity) {
        setMiuiDarkMode(activity, false);
        setMeizuDarkMode(activity, false);
        setDarkStatusBarFlag(activity, false);
    }

    // MIUI exposes dark status bar icons through a hidden window extra flag
    public static void setMiuiDarkMode(@NonNull Activity activity, boolean darkIcons) {
        Class<? extends Window> windowClass = activity.getWindow().getClass();

        try {
            Class<?> layoutParamsClass =
                    Class.forName("android.view.MiuiWindowManager$LayoutParams");

            int darkModeFlag = layoutParamsClass
                    .getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                    .getInt(layoutParamsClass);

            Method setExtraFlags =
                    windowClass.getMethod("setExtraFlags", int.class, int.class);

            setExtraFlags.invoke(
                    activity.getWindow(),
                    darkIcons ? darkModeFlag : 0,
                    darkModeFlag
            );

        } catch (Exception ignored) {
        }
    }

    // Flyme keeps dark status bar icons in a hidden layout params field
    public static void setMeizuDarkMode(@NonNull Activity activity, boolean darkIcons) {
        try {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            Field darkFlagField = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field flagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");


            darkFlagField.setAccessible(true);
            flagsField.setAccessible(true);
            // The flag is a static field, read with a null instance, while the flag set lives on
            // this window's attributes. Only that one bit is set or cleared.
            int darkFlag = darkFlagField.getInt(null);
            int flags = flagsField.getInt(params);
            if (darkIcons) {
                flags |= darkFlag;
            } else {
                flags &= ~darkFlag;
            }
            flagsField.setInt(params, flags);
            // Writing the modified params back with setAttributes is what makes the window apply
            // the change.
            activity.getWindow().setAttributes(params);
        } catch (Exception ignored) {
        }
    }

    public static void setNavigationIconsDark(Activity activity) {
        // Before API 26, nothing is changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = activity.getWindow();
            int visibility = window.getDecorView().getSystemUiVisibility();

            // The flag is ORed into the current mask, so the other visibility flags stay.
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;

            window.getDecorView().setSystemUiVisibility(visibility);
        }
    }


    public static void setNavigationIconsLight(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = activity.getWindow();
            int visibility = window.getDecorView().getSystemUiVisibility();

            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;

            window.getDecorView().setSystemUiVisibility(visibility);
        }
    }


    public static void setLayoutFullscreen(@NonNull Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        // This hides the navigation bar only; the status bar stays visible unless
        // SYSTEM_UI_FLAG_FULLSCREEN was set elsewhere. With IMMERSIVE_STICKY, a swipe shows the
        // bars only briefly.
        visibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(visibility);
    }


    /**
     * Undoes setLayoutFullscreen (and a full-screen video's hidden bars): the status and navigation
     * bars show again, other flags are kept.
     */
    public static void restoreStatusBar(@NonNull Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        // Only the three hide-related bits are cleared. Layout flags such as LAYOUT_STABLE stay.
        visibility &= ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
        decorView.setSystemUiVisibility(visibility);
    }

    public static void setStatusBarBackground(Activity activity, @ColorInt int color) {
        com.jaeger.library.StatusBarUtil.setColor(activity, color, getFallbackHeight(color));
    }
}
