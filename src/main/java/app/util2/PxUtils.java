package app.util2;

import android.content.Context;

/**
 * dp to px and the screen width.
 */
public class PxUtils {

    public static int dpToPx(float dp) {
        return DensityUtil.dp2px(dp);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtils.getScreenWidth(context);
    }
}
