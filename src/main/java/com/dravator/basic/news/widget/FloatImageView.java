/*
 * Lets an image float over its layout, be dragged up and down with a finger, and report a short
 * tap as a click. onMeasure records the view's size and the screen area below the status bar.
 * onTouchEvent then moves the view on each drag step, clamps it inside that area, and calls
 * layoutView to pin the new position through RelativeLayout margins. A gesture that ends within 10
 * px of where it started counts as a click and is passed to the callback set through
 * setOnClickListener.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.util2.Logger;

public class FloatImageView extends AppCompatImageView {
    public Context context;
    /**
     * 屏幕宽度，屏幕高度减去状态栏后的可用高度
     */
    public int screenWidth, availableHeight;
    /**
     * 图片宽度，高度
     */
    public int viewWidth, viewHeight;
    /**
     * 上次X，Y坐标
     */
    public float lastX, lastY;
    /**
     * 按下的X，Y坐标
     */
    public float downX, downY;
    /**
     * 是否是点击事件
     */
    public boolean clicked = false;
    /**
     * 点击监听
     */
    public OnClickCallback clickCallback;

    public interface OnClickCallback {
        public void onFloatClick();
    }

    public FloatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 获取是否点击
     */
    public boolean isClicked() {
        return clicked;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
        screenWidth = getScreenWidth(context);
        availableHeight = getScreenHeight(context) - getStatusBarHeight();
    }

    /**
     * 获取设备屏幕的宽度 px
     *
     * @param context 上下文
     * @return 返回屏幕的宽度 px
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取设备屏幕的高度 px
     *
     * @param context 上下文
     * @return 返回屏幕的高度 px
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 底部导航栏高度
     */
    public int getNavigationBarHeight() {
        // Returns 0 unless the system resource config_showNavigationBar exists and is true.
        int hasNavigationBar = getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        int navigationBarHeight = 0;
        if (hasNavigationBar != 0 && getResources().getBoolean(hasNavigationBar)) {
            int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            navigationBarHeight = context.getResources().getDimensionPixelSize(id);
        }
        return navigationBarHeight;
    }

    /**
     * 获取状态栏的尺寸
     *
     * @return px
     */
    public int getStatusBarHeight() {
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return getResources().getDimensionPixelSize(resId);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass still sees the event; while enabled, this method reports every event as
        // handled so the view receives the rest of the gesture.
        super.onTouchEvent(event);
        if (!isEnabled()) {
            return false;
        }
        /**图片跟随手指滑动坐标(x,y)*/
        int x, y;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clicked = false;
                //记录按下的上次的坐标
                lastX = event.getRawX();
                lastY = event.getRawY();
                downX = event.getRawX();
                downY = event.getRawY();
                // Raised above its siblings at touch-down so the dragged image is drawn on top.
                bringToFront();
                break;
            case MotionEvent.ACTION_MOVE:

                x = (int) (event.getRawX() - lastX);
                y = (int) (event.getRawY() - lastY);
                Logger.log("-X-" + x + "-Y-" + y);
                int left = getLeft() + x;
                int right = getRight() + x;
                int top = getTop() + y;
                int bottom = getBottom() + y;

                //设置不能出界
                if (top < 0) {
                    // Clamps to the available area, e.g. with a height of 200 and availableHeight
                    // 1800, a bottom dragged to 1850 becomes 1800 and top becomes 1600.
                    top = 0;
                    bottom = 0 + viewHeight;
                } else if (bottom > availableHeight) {
                    bottom = availableHeight;
                    top = bottom - viewHeight;
                }
                // Only the vertical position changes; the current left and right are passed
                // through unchanged.
                layoutView(this, getLeft(), top, getRight(), bottom);

                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                int dx = (int) (event.getRawX() - downX);
                int dy = (int) (event.getRawY() - downY);
                // Less than 10 px of travel on both axes counts as a tap, e.g. dx 6 and dy -4; a
                // dx of 12 makes it a drag.
                if (Math.abs(dx) < 10 && Math.abs(dy) < 10) {
                    clicked = true;
                    if (clickCallback != null) {
                        clickCallback.onFloatClick();
                    }
                } else {
                    clicked = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture clears the pressed state and fires no click.
                setPressed(false);
                break;
        }
        return true;
    }

    /**
     * 重定义View在屏幕中的位置，由l,t,r,b决定
     */
    public final void layoutView(View view, int l, int t, int r, int b) {
        // Position is kept in RelativeLayout params rather than set through layout(), so it
        // survives the next layout pass; these params match a RelativeLayout parent.
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(r - l, b - t);
        p.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // Aligning to both parent edges with a bottom margin of parent height minus b fixes the
        // height at b - t; e.g. a parent of 2000 and b of 1800 give a bottom margin of 200.
        p.setMargins(l, t, 0, ((View) view.getParent()).getHeight() - b);
        view.setLayoutParams(p);
    }

    /**
     * An overload taking the float callback, separate from View's own click listener.
     */
    public void setOnClickListener(OnClickCallback callback) {
        this.clickCallback = callback;
    }
}
