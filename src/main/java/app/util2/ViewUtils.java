/*
 * The margin, padding and background helpers do nothing when the view is null. observeSize reports
 * the current size at once if the view already has one, then adds a layout-change listener that
 * reports only when the width or height differs from the previous layout.
 */
package app.util2;

import android.view.View;
import android.view.ViewGroup;

/**
 * Margins, padding, backgrounds and size changes of views.
 */
public class ViewUtils {

    public interface OnSizeListener {
        void onSize(int width, int height);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Only layout params that carry margins are changed; a view under any other params keeps
        // its layout.
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            // Setting the params again requests a new layout, so the new margins take effect.
            view.setLayoutParams(params);
        }
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            view.setPadding(left, top, right, bottom);
        }
    }

    public static void setDrawableRes(View view, int resId) {
        if (view != null) {
            view.setBackgroundResource(resId);
        }
    }

    /** Reports the view's size once it is laid out, and again whenever it changes. */
    public static void observeSize(View view, OnSizeListener listener) {
        // A view that is not laid out yet is 0x0 and is reported first by the listener; a 100x0
        // view is reported here.
        if (view.getWidth() > 0 || view.getHeight() > 0) {
            listener.onSize(view.getWidth(), view.getHeight());
        }
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int width = right - left;
            int height = bottom - top;
            // A move from 0..100 to 20..120 keeps the width at 100, so nothing is reported.
            if (width != oldRight - oldLeft || height != oldBottom - oldTop) {
                listener.onSize(width, height);
            }
        });
    }

    public static void addOnSizeChangedListener(View view, OnSizeListener listener) {
        observeSize(view, listener);
    }
}
