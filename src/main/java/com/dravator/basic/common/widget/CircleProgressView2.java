/*
 * Draws a progress ring: a translucent full circle as the track and an opaque arc over it whose
 * sweep is the stored percentage. setProgress clamps the value and requests a redraw, and onDraw
 * rebuilds the geometry from the current size each time.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose arc shows the progress, 0 to 100, clockwise from the top.
 */
public class CircleProgressView2 extends View {
    public int progress;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, so 150 is kept as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 3 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(stroke);
        // Each side is inset by one stroke width, so the stroke, which is drawn centred on the
        // path, stays inside the view.
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(0x33FFFFFF);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#FFF54D42"));
        // The arc starts at -90 degrees, which is the top. Progress 25 gives a 90 degree sweep
        // that ends at the right.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
