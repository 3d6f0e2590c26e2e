package com.dravator.basic.core.widget.floatUtil;

import android.view.View;

/**
 * The app-wide floating window (a small player that follows the user from screen to screen). The
 * floating view is kept here; each activity's FloatWindowHelper attaches it while that activity is in front.
 */
public class FloatWindowUtils {
    public static View floatView;

    /** True while a floating view is attached to a window. */
    public static boolean isShowing() {
        return floatView != null && floatView.isAttachedToWindow();
    }
}
