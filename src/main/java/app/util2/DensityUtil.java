package app.util2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Whole-pixel sizes, views sized to a ratio of the screen width, and the clipboard.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    public static int dp2px(Context context, double dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, context.getResources().getDisplayMetrics()));
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int toPixels(float dp) {
        return dp2px(dp);
    }

    public static int px2dp(float px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The widest a line of text in a full-width view with the usual side margins (16dp each) may be. */
    public static int getMaxWidth(Context context) {
        return getScreenWidth(context) - dp2px(context, 32);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Sizes a view to a ratio "w:h". With type 1 the width is the screen width less marginDp (the
     * margins of both sides together) and the height follows the ratio; with another type the
     * height is the screen width less marginDp and the width follows.
     */
    public static void setViewRatio(Context context, View view, int type, String ratio, int marginDp) {
        if (view == null || TextUtils.isEmpty(ratio) || !ratio.contains(":")) {
            return;
        }
        String[] parts = ratio.split(":");
        float w;
        float h;
        try {
            w = Float.parseFloat(parts[0].trim());
            h = Float.parseFloat(parts[1].trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (w <= 0 || h <= 0) {
            return;
        }
        int side = getScreenWidth(context) - dp2px(context, marginDp);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (type == 1) {
            params.width = side;
            params.height = Math.round(side * h / w);
        } else {
            params.height = side;
            params.width = Math.round(side * w / h);
        }
        view.setLayoutParams(params);
    }

    public static void resizeToRatio(Context context, View view, int type, String ratio, int marginDp) {
        setViewRatio(context, view, type, ratio, marginDp);
    }

    public static void setAspectRatio(Context context, View view, int type, String ratio, int marginDp) {
        setViewRatio(context, view, type, ratio, marginDp);
    }

    public static void copyText(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static void copyToClipboard(Context context, String text) {
        copyText(context, text);
    }
}
