package app.util2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * dp to px; and the back key closing the soft keyboard first.
 */
public class DimenUtils {

    public static float dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static float dpToPx(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    /** When the keyboard is open, closes it and takes the back press; otherwise leaves it. */
    public static boolean handleBackPressed(Activity activity) {
        if (KeyboardUtils.getSoftInputHeight(activity) > 0) {
            View focus = activity.getCurrentFocus();
            DensityUtils.hideSoftInput(activity, focus != null ? focus : activity.getWindow().getDecorView());
            return true;
        }
        return false;
    }
}
