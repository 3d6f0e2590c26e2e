package app.util2;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * The soft keyboard: show and hide it, and tell when it opens or closes from the height the
 * window's visible area loses.
 */
public class KeyboardUtils {

    public interface KeyboardListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    /** Below this many pixels a change of the visible height is no keyboard (e.g. the nav bar). */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    public static void showSoftInput(Activity activity, View view) {
        DensityUtils.showSoftInput(activity, view);
    }

    public static void hideSoftInput(Activity activity, View view) {
        DensityUtils.hideSoftInput(activity, view);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        DensityUtils.hideSoftInput(activity, view);
    }

    /** The height the keyboard takes from the window now, 0 when it is closed. */
    public static int getSoftInputHeight(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int hidden = decor.getRootView().getHeight() - visible.bottom;
        return hidden > MIN_KEYBOARD_HEIGHT ? hidden : 0;
    }

    /** Reports the keyboard's height each time it changes (0 once it closes). */
    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        View content = activity.findViewById(android.R.id.content);
        final int[] last = {getSoftInputHeight(activity)};
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int height = getSoftInputHeight(activity);
            if (height != last[0]) {
                last[0] = height;
                listener.onSoftInputChanged(height);
            }
        });
    }

    /** Tells the listener when the keyboard opens or closes while the view is on screen. */
    public static void attach(Activity activity, View view, KeyboardListener listener) {
        final boolean[] shown = {getSoftInputHeight(activity) > 0};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            boolean now = getSoftInputHeight(activity) > 0;
            if (now != shown[0]) {
                shown[0] = now;
                if (now) {
                    listener.onKeyboardShow();
                } else {
                    listener.onKeyboardHide();
                }
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                v.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        });
    }

    /**
     * In full-screen windows adjustResize does nothing; this shrinks the content view to the
     * visible area so that an input field stays above the keyboard.
     */
    public static void fixAndroidBug5497(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        View child = content.getChildAt(0);
        final int[] previous = {0};
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            child.getWindowVisibleDisplayFrame(visible);
            int usable = visible.bottom - visible.top;
            if (usable != previous[0]) {
                int full = child.getRootView().getHeight();
                ViewGroup.LayoutParams params = child.getLayoutParams();
                params.height = full - usable > full / 4 ? full - (full - usable) : ViewGroup.LayoutParams.MATCH_PARENT;
                child.requestLayout();
                previous[0] = usable;
            }
        });
    }
}
