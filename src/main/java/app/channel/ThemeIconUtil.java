package app.channel;

import android.content.Context;
import android.widget.ImageView;

/**
 * Icons that the theme names by file ("icon_sj_older_version.png"): each ships as the drawable of
 * that name without its extension. A name with no such drawable leaves the view as it is.
 */
public final class ThemeIconUtil {

    private ThemeIconUtil() {
    }

    public static void setIconByName(ImageView imageView, String fileName) {
        if (imageView == null || fileName == null) {
            return;
        }
        int dot = fileName.lastIndexOf('.');
        String name = dot > 0 ? fileName.substring(0, dot) : fileName;
        Context context = imageView.getContext();
        int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (resId != 0) {
            imageView.setImageResource(resId);
        }
    }
}
