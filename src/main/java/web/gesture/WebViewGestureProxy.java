/*
 * Plugs into the X5 web view's client extension hooks and passes each touch, intercept, dispatch
 * and scroll callback to WebViewTouchHandler, returning its result unchanged. invalidate and
 * onReceivedViewSource do nothing. The handler forwards the calls to the web view's own super
 * methods and uses over-scroll to decide when the parent may take the gesture.
 */
package web.gesture;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;

public class WebViewGestureProxy extends ProxyWebViewClientExtension {
    /**
     * Receives every forwarded callback and is set once in the constructor.
     */
    public final WebViewTouchHandler handler;

    public WebViewGestureProxy(WebViewTouchHandler handler) {
        this.handler = handler;
    }

    @Override
    public void computeScroll(View host) {
        handler.computeScroll(host);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev, View host) {
        return handler.dispatchTouchEvent(ev, host);
    }

    /**
     * Not passed to the handler, whose own invalidate is empty as well.
     */
    @Override
    public void invalidate() {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev, View host) {
        return handler.onInterceptTouchEvent(ev, host);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View host) {
        handler.onOverScrolled(scrollX, scrollY, clampedX, clampedY, host);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, View host) {
        handler.onScrollChanged(l, t, oldl, oldt, host);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e, View host) {
        return handler.onTouchEvent(e, host);
    }

    @Override
    public void onReceivedViewSource(String data) {

    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View host) {
        return handler.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, host);
    }
}
