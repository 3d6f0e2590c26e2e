package app.me.dialog;

import android.view.View;

/**
 * Static state shared across callers. attach must run before either setter, or they
 * dereference null.
 */
public class ViewVisibilityHelper {

    public static int savedVisibility;
    public static View targetView;

    public static void attach(View view) {
        targetView = view;
    }

    public static void setVisibility(int visibility) {
        targetView.setVisibility(visibility);
    }

    public static void setVisibilities(int visibility, int saveVisibility) {
        // The saved value is only stored here and is not applied to the view.
        savedVisibility = saveVisibility;
        targetView.setVisibility(visibility);
    }
}
