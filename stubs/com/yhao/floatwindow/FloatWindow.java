// Stands in for FloatWindow (com.github.yhaolpz:FloatWindow, JitPack only): one floating view shown over other
// windows through the WindowManager (an application overlay), at the built size and position; unless the move
// type is 1 (fixed) it can be dragged. destroy() removes it. isFloating: a window is built; isShowing: it is on
// screen.
package com.yhao.floatwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class FloatWindow {

    private static FloatWindow instance;

    private final WindowManager windowManager;
    private final View view;
    private final WindowManager.LayoutParams params;
    private boolean showing;

    private FloatWindow(B builder) {
        windowManager = (WindowManager) builder.context.getSystemService(Context.WINDOW_SERVICE);
        view = builder.view;
        params = new WindowManager.LayoutParams();
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = builder.width;
        params.height = builder.height;
        params.x = builder.x;
        params.y = builder.y;
        if (builder.moveType != 1) enableDrag();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void enableDrag() {
        view.setOnTouchListener(new View.OnTouchListener() {
            private float lastX;
            private float lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        params.x += (int) (event.getRawX() - lastX);
                        params.y += (int) (event.getRawY() - lastY);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        if (showing) windowManager.updateViewLayout(view, params);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    public static B with(Context context) {
        return new B(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** The window last built, or null. */
    public static FloatWindow get() {
        return instance;
    }

    public void show() {
        if (showing) return;
        windowManager.addView(view, params);
        showing = true;
    }

    public static void destroy() {
        FloatWindow window = instance;
        instance = null;
        if (window != null && window.showing) {
            window.windowManager.removeView(window.view);
            window.showing = false;
        }
    }

    public static boolean isFloating() {
        return instance != null;
    }

    public static boolean isShowing() {
        return instance != null && instance.showing;
    }

    public static final class B {
        private final Context context;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int x;
        private int y;
        private int moveType;
        private boolean desktopShow;

        private B(Context context) {
            this.context = context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setWidth(int width) {
            this.width = width;
            return this;
        }

        public B setHeight(int height) {
            this.height = height;
            return this;
        }

        public B setX(int x) {
            this.x = x;
            return this;
        }

        public B setY(int y) {
            this.y = y;
            return this;
        }

        public B setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        public B setDesktopShow(boolean show) {
            // The flag is stored but never read, so the window stays on screen whether or not the
            // app is in the foreground. In the library, only desktopShow(true) keeps the window
            // over the home screen.
            this.desktopShow = show;
            return this;
        }

        /** Builds the window, replacing one built before. */
        public void build() {
            if (view == null) throw new IllegalArgumentException("View has not been set!");
            // An earlier window is removed and replaced without any error. The library instead
            // throws IllegalArgumentException when a window with the same tag has already been
            // built.
            destroy();
            instance = new FloatWindow(this);
        }
    }
}
