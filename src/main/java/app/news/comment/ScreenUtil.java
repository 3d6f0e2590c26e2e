/*
 * Caches the application context's display metrics in static fields and converts between dp, sp
 * and px with the cached densities. The static initializer fills most fields once at class load.
 * refreshScreenInfo rereads them and also reads the status and navigation bar heights from system
 * dimension resources. The width and height getters refresh when their cached value is still 0.
 * setWindowImmersive and setActivityImmersive toggle the immersive navigation flags on a window.
 */
package app.news.comment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.util2.AppUtils;

public class ScreenUtil {

    public static final String TAG = "Demo.ScreenUtil";

    public static int screenWidth;
    public static int screenHeight;
    /**
     * Smaller and larger of the two screen dimensions, independent of orientation.
     */
    public static int minSide; //screenWidth和screenHeight较小值
    public static int maxSide; //screenWidth和screenHeight较大值

    public static float density;
    public static float scaledDensity;
    public static float xdpi;
    public static float ydpi;
    public static int densityDpi;

    /**
     * Share of the shorter side used for dialog width, e.g. 1080 px gives 918 px.
     */
    public static double WIDTH_RATIO = 0.85;

    public static int dialogWidth; //弹窗显示宽度

    public static int statusBarHeight;
    public static int navigationBarHeight;

    static {
        //初始化屏幕大小等
        initScreenInfo(AppUtils.getAppContext());
    }

    public static int dpToPx(float dpValue) {
        // Adding 0.5 before truncation rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5, so 28.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * @description 刷新屏幕属性
     */
    public static void refreshScreenInfo(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        minSide = screenWidth > screenHeight ? screenHeight : screenWidth;
        maxSide = screenWidth < screenHeight ? screenHeight : screenWidth;
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        xdpi = dm.xdpi;
        ydpi = dm.ydpi;
        densityDpi = dm.densityDpi;
        statusBarHeight = getStatusBarHeight(context);
        navigationBarHeight = getNavigationBarHeight(context);

        Log.d(TAG, "screenWidth=" + screenWidth + " screenHeight=" + screenHeight + " density=" + density);
    }

    /**
     * @description 获取屏幕弹窗默认宽度
     */
    public static int getDialogWidth() {
        // Recomputed on every call from the cached minSide, so it follows the last refresh.
        dialogWidth = (int) (minSide * WIDTH_RATIO);
        return dialogWidth;
    }

    public static int getScreenHeight() {
        // A 0 height means no metrics were cached yet, so it refreshes from the application
        // context first.
        if (screenHeight == 0) {
            refreshScreenInfo(AppUtils.getAppContext());
        }
        return screenHeight;
    }

    /**
     *
     * @description 获取屏幕宽度，单位为px
     */
    public static int getScreenWidth() {
        if (screenWidth == 0) {
            refreshScreenInfo(AppUtils.getAppContext());
        }
        return screenWidth;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources r = context.getResources();
        // getIdentifier returns 0 when the system has no such dimension, and the height is then 0.
        int id = r.getIdentifier("navigation_bar_height", "dimen", "android");
        if (id > 0) {
            return r.getDimensionPixelSize(id);
        }
        return 0;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Same lookup pattern as the navigation bar, returning 0 when the resource is absent.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取屏幕大小等基本信息
     *
     * @param context application、activity 或 view 的context.
     */
    public static void initScreenInfo(Context context) {
        if (context == null) {
            return;
        }
        // Unlike refreshScreenInfo, this leaves both bar heights unchanged.
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        minSide = screenWidth > screenHeight ? screenHeight : screenWidth;
        maxSide = screenWidth < screenHeight ? screenHeight : screenWidth;
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        xdpi = dm.xdpi;
        ydpi = dm.ydpi;
        densityDpi = dm.densityDpi;

        Log.d("Demo.ScreenUtil", "screenWidth=" + screenWidth + " screenHeight=" + screenHeight + " density=" + density);
    }

    /**
     * @description 像素转dp
     */
    public static int pxToDp(float pxValue) {
        // Divides by the cached density and rounds. For example, 100 px at density 2.75 is about
        // 36.36, which becomes 36.
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * 设置activity的沉浸式导航栏标志
     *
     * @param activity 调用activity
     * @param show     true时清除沉浸标志并显示导航栏，false时隐藏导航栏
     */
    @RequiresApi(19)
    public static void setActivityImmersive(@NonNull Activity activity, boolean show) {
        setWindowImmersive(activity.getWindow(), show);
    }

    /**
     * 设置Window的沉浸式导航栏标志
     *
     * @param window 调用window
     * @param show   true时清除沉浸标志并显示导航栏，false时隐藏导航栏
     */
    @RequiresApi(19)
    public static void setWindowImmersive(@NonNull Window window, boolean show) {
        View decor = window.getDecorView();
        if (show) {
            // Showing clears only the three immersive and hide-navigation flags and keeps every
            // other system UI flag.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
        } else {
            // Hiding adds the same three flags to the current ones.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
        }

    }

    /**
     * @description sp转换为px
     */
    public static int spToPx(float spValue) {
        // Uses scaledDensity, so the result follows the user's font scale; it rounds like dpToPx.
        return (int) (spValue * scaledDensity + 0.5f);
    }
}
