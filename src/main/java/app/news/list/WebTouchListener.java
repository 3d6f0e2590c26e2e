package app.news.list;

import android.view.MotionEvent;

/**
 * Told by the web view's touch handler when a touch starts and when it ends.
 */
public interface WebTouchListener {
    boolean onTouchStart(MotionEvent event);

    boolean onTouchEnd(MotionEvent event);
}
