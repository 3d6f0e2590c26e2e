package app.util2;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar of one screen: its colour, transparency and the shade of its icons.
 */
public class StatusBarUtil {

    /** The colour with an alpha of statusBarAlpha (0 opaque ... 255 fully see-through) taken off. */
    private static int withAlpha(int color, int statusBarAlpha) {
        if (statusBarAlpha <= 0) {
            return color;
        }
        float keep = 1 - Math.min(255, statusBarAlpha) / 255f;
        return Color.argb(Math.round(Color.alpha(color) * keep), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(withAlpha(color, statusBarAlpha));
        setIconsDark(window, ColorUtils2.isLightColor(color));
    }

    public static void setStatusBarColor(Activity activity, int color, int statusBarAlpha) {
        setColor(activity, color, statusBarAlpha);
    }

    /** A see-through status bar with dark icons, for light pages drawn under it. */
    public static void setStatusBarColor(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    /** Content drawn under a fully transparent status bar. */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Content drawn under a half-dark status bar. */
    public static void setTranslucent(Activity activity) {
        setTransparent(activity);
        activity.getWindow().setStatusBarColor(Color.argb(112, 0, 0, 0));
    }

    /** Dark icons on the status bar (for light backgrounds). */
    public static void setDarkStatusBar(Activity activity) {
        setIconsDark(activity.getWindow(), true);
    }

    /** The app's usual status bar: white with dark icons. */
    public static void setStatusBarStyle(Activity activity) {
        setColor(activity, Color.WHITE, 0);
    }

    /** The status bar as StatusBarManager sets it for all screens. */
    public static void applyStatusBar(Activity activity) {
        StatusBarManager.getInstance().apply(activity.getWindow());
    }

    static void setIconsDark(Window window, boolean dark) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
