/*
 * Layout that wraps its own drawing and its children's in the RCHelper clip and stroke, with the
 * shape read from the same attributes as the rounded image view.
 */
package com.dravator.xinhuasdk.widget.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose background and children are clipped to rounded corners.
 */
public class RCRelativeLayout extends RelativeLayout {
    public final RCHelper helper = new RCHelper();

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper.initAttrs(context, attrs);
        // A layout marked will-not-draw can have its draw skipped by the framework; clearing the
        // flag makes the overridden draw, and so the clip, run.
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        helper.onSizeChanged(this, w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        int count = helper.clip(canvas);
        super.draw(canvas);
        helper.drawStroke(canvas);
        canvas.restoreToCount(count);
    }

    public void setRadius(int radius) {
        helper.setRadius(radius);
        helper.refreshPath(this);
        invalidate();
    }
}
