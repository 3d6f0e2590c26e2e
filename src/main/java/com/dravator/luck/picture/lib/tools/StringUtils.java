package com.dravator.luck.picture.lib.tools;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Text view helpers of the picker's views.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Puts the drawable at one side of the text: 0 left, 1 top, 2 right, 3 bottom. */
    public static void modifyTextViewDrawable(TextView view, Drawable drawable, int index) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        view.setCompoundDrawables(index == 0 ? drawable : null, index == 1 ? drawable : null,
                index == 2 ? drawable : null, index == 3 ? drawable : null);
    }
}
