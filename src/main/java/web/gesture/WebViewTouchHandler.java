/*
 * Handles touches for an X5WebView so that its parent takes over a drag only once the page has
 * scrolled to its edge in that direction. onOverScrolled stores whether the web view's last scroll
 * was clamped on each axis. On each move, onTouchEvent picks the drag direction and asks the
 * parent not to intercept unless that direction is clamped. A listener, if one is set, is told
 * when a touch starts and ends. Every event and scroll call still goes on to the web view's own
 * super handling.
 */
package web.gesture;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.tencent.smtt.sdk.WebViewCallbackClient;
import com.dravator.basic.core.widget.web.X5WebView;

import app.news.list.WebTouchListener;

public class WebViewTouchHandler implements WebViewCallbackClient {
    public final X5WebView webView;
    public WebTouchListener listener;

    /**
     * Least movement, in pixels, before a move counts as a drag, scaled for the screen by
     * ViewConfiguration.
     */
    public final float touchSlop;
    public float lastX;
    public float lastY;
    public float downX;
    public float downY;
    /**
     * Edge flags written by onOverScrolled and read on the next move; a touch down clears both.
     */
    public boolean clampedX = false;
    public boolean clampedY = true;
    public boolean horizontalDrag = false;  //是否处理水平滚动
    public boolean verticalDrag = true;     //是否处理垂直滚动
    public int activePointerId = -1;

    public WebViewTouchHandler(X5WebView webView) {
        this.webView = webView;
        touchSlop = ViewConfiguration.get(webView.getContext()).getScaledTouchSlop();
        downX = 0;
        downY = 0;
    }

    public WebTouchListener getListener() {
        return listener;
    }

    public final void requestParentDisallowIntercept(boolean disallowInterceptTouchEvent) {
        final ViewParent parent = webView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowInterceptTouchEvent);
        }
    }

    public void setListener(WebTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void invalidate() { }

    @Override
    public boolean onTouchEvent(MotionEvent event, View view) {
        int pointerIndex;
        int pointerId;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onTouchStart(event);
                }

                activePointerId = event.getPointerId(0);
                // Adding 0.5 before the int cast rounds a non-negative coordinate to the nearest
                // pixel, so 10.6 becomes 11.
                lastX = (int) (event.getX() + 0.5f);
                downX = lastX;
                lastY = (int) (event.getY() + 0.5f);
                downY = lastY;

                clampedX = false;
                clampedY = false;
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:

                pointerIndex = event.getActionIndex();
                pointerId = event.getPointerId(pointerIndex);
                activePointerId = pointerId;
                if (pointerIndex >= 0 && pointerIndex < event.getPointerCount()) {
                    lastX = (int) (event.getX(pointerIndex) + 0.5f);
                    downX = lastX;
                    lastY = (int) (event.getY(pointerIndex) + 0.5f);
                    downY = lastY;
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                pointerIndex = event.findPointerIndex(activePointerId);
                // findPointerIndex gives -1 when the active pointer is gone, and the event is then
                // dropped without reaching the web view.
                if (pointerIndex < 0 || pointerIndex >= event.getPointerCount()) {
                    return false;
                }

                final float x = event.getX(pointerIndex);
                final float dx = Math.abs(x - lastX);

                final float y = event.getY(pointerIndex);
                final float dy = Math.abs(y - lastY);

                // A move is horizontal when it goes beyond the slop and outweighs the vertical
                // move. lastX is then pinned one slop from the down point: with slop 8, downX 100
                // and x 130, lastX becomes 108, and later deltas are measured from there.
                if (dx > touchSlop && dx > dy) {
                    lastX = x - downX > 0 ? (downX + touchSlop) : (downX - touchSlop);
                    lastY = y;

                    horizontalDrag = true;
                }

                if (dy > touchSlop && dy > dx) {
                    lastX = x;
                    lastY = y - downY > 0 ? (downY + touchSlop) : (downY - touchSlop);

                    verticalDrag = true;
                }

                // clampedY is true once the web view has hit its vertical scroll limit. The
                // vertical flag then clears and the parent may intercept; otherwise the parent is
                // told to keep out.
                if (verticalDrag) {
                    verticalDrag = !clampedY;
                    requestParentDisallowIntercept(!clampedY);
                }

                // Same rule for horizontal drags, using clampedX. When both flags are set, this
                // call is made last and decides.
                if (horizontalDrag) {
                    horizontalDrag = !clampedX;
                    requestParentDisallowIntercept(!clampedX);
                }

                return webView.super_onTouchEvent(event);
            case MotionEvent.ACTION_CANCEL:
            // Cancel and up end the touch for the listener, and the event still goes on to the web
            // view below.
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onTouchEnd(event);
                }
                break;
            default:
                // Reached for a secondary pointer going up and for any other action. When the
                // lifted finger was the active one, the other of the first two pointers takes over
                // and becomes the new anchor.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP) {
                    pointerIndex = event.getActionIndex();
                    if (event.getPointerId(pointerIndex) == activePointerId) {
                        final int newIndex = pointerIndex == 0 ? 1 : 0;
                        activePointerId = event.getPointerId(newIndex);
                        lastX = (int) (event.getX(newIndex) + 0.5f);
                        downX = lastX;
                        lastY = (int) (event.getY(newIndex) + 0.5f);
                        downY = lastY;
                    }
                }
                // Every action in this branch hands interception back to the parent.
                requestParentDisallowIntercept(false);
                break;
        }

        // Down, pointer down, up, cancel and the default branch all end here, passing the event to
        // the web view's own handling.
        return webView.super_onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev, View view) {
        return webView.super_onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev, View view) {
        return webView.super_dispatchTouchEvent(ev);
    }

    @Override
    public void computeScroll(View view) {
        webView.super_computeScroll();
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
        return webView.super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
        webView.super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        // Stored after the web view's own handling so the next move sees the edge state from this
        // scroll.
        this.clampedY = clampedY;
        this.clampedX = clampedX;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
        webView.super_onScrollChanged(l, t, oldl, oldt);
    }
}
