/*
 * Touch helpers for a floating button: one separates a tap from a held press, one drags a view
 * vertically inside screen and parent bounds by laying it out directly, and one drags it
 * vertically by changing its ConstraintLayout bottom margin. Each installs a stateful anonymous
 * OnTouchListener that replaces any earlier touch listener on the view. The two drag helpers
 * return true from onTouch only once movement has started, so a touch that never moves falls
 * through to the click listener they also install.
 */
package app.util;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.AppUtils;
import app.util2.DensityUtils;

/**
 * 悬浮按钮长按与点击、上下方可拖动工具
 */
public class TouchUtils {
    public static void invokeClick(View.OnClickListener listener, View v) {
        listener.onClick(v);
    }

    /**
     * 处理长按与点击
     *
     * @param longPressTime 长按触发的时间ms
     */
    public static void attachLongPress(Handler handler, View target, long longPressTime, View.OnLongClickListener longListener, View.OnClickListener clickListener) {
        target.setOnTouchListener(new View.OnTouchListener() {
            public int lastX;
            public int lastY;
            // Distance in pixels from the down point before a pending long press is cancelled,
            // e.g. drifting 60 px cancels it, 40 px does not; moved stays false, so lifting the
            // finger afterwards still fires the click.
            public int slop = 50;
            // Set when the long press fires so the following ACTION_UP skips the click; cleared on
            // up and cancel.
            public boolean moved = false;
            // Posted on ACTION_DOWN and fired by the handler after longPressTime unless ACTION_UP,
            // ACTION_CANCEL or a move beyond slop removes it first.
            public Runnable longPressRunnable = () -> invokeLongClick(longListener, target);

            // With a null long listener moved stays false, so holding and then releasing still
            // counts as a click.
            private void invokeLongClick(View.OnLongClickListener listener, View v) {
                if (listener != null) {
                    moved = true;
                    listener.onLongClick(v);
                }
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int tempX = (int) event.getX();
                int tempY = (int) event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Clears any runnable left from an earlier gesture before posting a new
                        // one, so at most one long press is pending.
                        handler.removeCallbacks(longPressRunnable);
                        lastX = tempX;
                        lastY = tempY;
                        handler.postDelayed(longPressRunnable, longPressTime);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (Math.abs(lastX - tempX) > slop || Math.abs(lastY - tempY) > slop) {
                            handler.removeCallbacks(longPressRunnable);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        handler.removeCallbacks(longPressRunnable);
                        if (!moved) {
                            clickListener.onClick(target);
                        }
                        moved = false;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        handler.removeCallbacks(longPressRunnable);
                        moved = false;
                        break;
                }
                // Returning true for every event keeps the whole gesture here, so the view's own
                // click and long-click handling never run.
                return true;
            }
        });
    }

    public static void makeDraggable(View target, View.OnClickListener listener) {
        target.setOnTouchListener(new View.OnTouchListener() {
            public int maxWidth;
            public int maxHeight;
            public int lastRawX;
            public int lastRawY;
            public boolean moved = false;
            public boolean consumed = false;

            {
                // Screen size is read once when the listener is created; maxHeight is replaced by
                // the parent height whenever the parent has been measured.
                maxWidth = DensityUtils.getScreenWidth(AppUtils.getAppContext());
                maxHeight = DensityUtils.getScreenHeight(AppUtils.getAppContext());
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        consumed = false;
                        moved = false;
                        lastRawX = (int) event.getRawX();
                        lastRawY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int nowRawX = (int) event.getRawX();
                        int nowRawY = (int) event.getRawY();
                        int offsetX = nowRawX - lastRawX;
                        int offsetY = nowRawY - lastRawY;
                        // Any nonzero offset starts a drag, unlike the 5 px threshold in
                        // makeBottomDraggable, and once dragging every later move is consumed.
                        if (!moved) {
                            if (offsetX != 0 || offsetY != 0) {
                                moved = true;
                                consumed = true;
                            } else {
                                moved = false;
                            }
                        } else {
                            consumed = true;
                        }
                        // Only the vertical offset is applied; left stays put and is only clamped
                        // to the screen. e.g. top 100, height 50, finger moved by -120: t becomes
                        // -20, clamps to 0, and b becomes 50.
                        int l = v.getLeft();
                        int t = v.getTop() + offsetY;
                        int r = l + v.getWidth();
                        int b = t + v.getHeight();
                        if (l < 0) {
                            l = 0;
                            r = l + v.getWidth();
                        }
                        if (r > maxWidth) {
                            r = maxWidth;
                            l = r - v.getWidth();
                        }
                        if (t < 0) {
                            t = 0;
                            b = t + v.getHeight();
                        }
                        ViewParent parent = target.getParent();
                        if (parent != null) {
                            int parentHeight = ((ViewGroup) parent).getHeight();
                            if (parentHeight != 0) {
                                maxHeight = parentHeight;
                            }
                        }
                        if (b > maxHeight) {
                            b = maxHeight;
                            t = b - v.getHeight();
                        }
                        // layout() moves the view without changing its LayoutParams, so a later
                        // layout pass of the parent can put it back where it was.
                        v.layout(l, t, r, b);
                        lastRawX = nowRawX;
                        lastRawY = nowRawY;
                        break;
                }
                return consumed;
            }
        });
        // The click runs only when onTouch returned false for the up event, that is, for a touch
        // that never moved.
        target.setOnClickListener(v -> invokeClick(listener, v));
    }

    public static void makeBottomDraggable(View target, View.OnClickListener listener) {
        target.setOnTouchListener(new View.OnTouchListener() {
            public int lastRawY;
            public int lastRawX;
            public boolean moved = false;
            public boolean consumed = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A gone view ignores touches and leaves them to default handling.
                if (v.getVisibility() == View.GONE) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        consumed = false;
                        moved = false;
                        lastRawX = (int) event.getRawX();
                        lastRawY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int nowRawX = (int) event.getRawX();
                        int nowRawY = (int) event.getRawY();
                        int offsetX = nowRawX - lastRawX;
                        int offsetY = nowRawY - lastRawY;
                        if (!moved) {
                            // Offsets are measured from the previous event, not from the down
                            // point, so slow motion in steps under 5 px on both axes never starts
                            // a drag.
                            if (Math.abs(offsetX) >= 5 || Math.abs(offsetY) >= 5) {
                                moved = true;
                                consumed = true;
                            } else {
                                moved = false;
                            }
                        } else {
                            consumed = true;
                        }
                        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
                            // Moving the finger up gives a negative offsetY, which raises
                            // bottomMargin and lifts the view; e.g. margin 200 with offset -30
                            // gives 230.
                            params.bottomMargin -= offsetY;
                            ViewParent parent = target.getParent();
                            if (parent != null) {
                                int parentHeight = ((ViewGroup) parent).getHeight();
                                // The margin is clamped to 0 through parent height minus view
                                // height only once the parent has a height; while it is 0 no
                                // clamping happens.
                                if (parentHeight != 0) {
                                    if (params.bottomMargin < 0) {
                                        params.bottomMargin = 0;
                                    }
                                    if (params.bottomMargin > parentHeight - target.getHeight()) {
                                        params.bottomMargin = parentHeight - target.getHeight();
                                    }
                                }
                            }
                        }
                        // Params are reapplied even when they are not ConstraintLayout params, in
                        // which case the position does not change.
                        target.setLayoutParams(layoutParams);
                        lastRawX = nowRawX;
                        lastRawY = nowRawY;
                        break;
                }
                return consumed;
            }
        });
        // Set directly here, but it still fires only when onTouch did not consume the up event.
        target.setOnClickListener(listener);
    }
}
