/*
 * Holds the shape settings the rounded views share and turns them into clipPath. A view reads its
 * attributes once through initAttrs, calls onSizeChanged on each size change and refreshPath after
 * changing radii or roundAsCircle; in draw it calls clip, its own drawing, drawStroke, then
 * restores to the count clip returned.
 */
package com.dravator.xinhuasdk.widget.rclayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dravator.xinhuasdk.R;

/**
 * Corner radii, circle flag and stroke of a round-cornered view; clips the view's drawing to that outline.
 */
public class RCHelper {
    /** top-left, top-right, bottom-right, bottom-left (x and y each) as Path.addRoundRect wants them. */
    public final float[] radii = new float[8];
    public boolean roundAsCircle;
    public int strokeWidth;
    public int strokeColor = Color.WHITE;
    public final Path clipPath = new Path();
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The view's full size, kept so refreshPath can rebuild after a radius change; it is 0 by 0
     * until the first onSizeChanged, so the path stays empty until then.
     */
    public final RectF layer = new RectF();

    public void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        roundAsCircle = ta.getBoolean(R.styleable.RCAttrs_round_as_circle, false);
        strokeColor = ta.getColor(R.styleable.RCAttrs_stroke_color, Color.WHITE);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RCAttrs_stroke_width, 0);
        int all = ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner, 0);
        // An unset corner attribute falls back to round_corner: round_corner 8px with
        // round_corner_top_left 16px gives radii 16,16,8,8,8,8,8,8.
        setCorner(0, ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_left, all));
        setCorner(1, ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_right, all));
        setCorner(2, ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_right, all));
        setCorner(3, ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_left, all));
        ta.recycle();
    }

    /** corner: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left. */
    public void setCorner(int corner, float radius) {
        // Corner 2 writes indices 4 and 5; x and y get the same radius, so each corner is a
        // circular arc.
        radii[corner * 2] = radius;
        radii[corner * 2 + 1] = radius;
    }

    public void setRadius(float radius) {
        for (int i = 0; i < 4; i++) {
            setCorner(i, radius);
        }
    }

    public void onSizeChanged(View view, int w, int h) {
        layer.set(0, 0, w, h);
        refreshPath(view);
    }

    public void refreshPath(View view) {
        clipPath.reset();
        // The shape lies inside the padding: a 100 by 60 view with 10px padding all round gives an
        // 80 by 40 area, and as a circle a radius-20 circle centred at 50,30.
        RectF area = new RectF(view.getPaddingLeft(), view.getPaddingTop(),
                layer.width() - view.getPaddingRight(), layer.height() - view.getPaddingBottom());
        // A view too small for its padding keeps an empty path, so clip leaves the canvas
        // unclipped and drawStroke draws nothing.
        if (area.width() <= 0 || area.height() <= 0) {
            return;
        }
        if (roundAsCircle) {
            float r = Math.min(area.width(), area.height()) / 2f;
            clipPath.addCircle(area.centerX(), area.centerY(), r, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(area, radii, Path.Direction.CW);
        }
    }

    /** Clips the canvas; the caller restores it with the returned count after drawing. */
    public int clip(Canvas canvas) {
        int count = canvas.save();
        if (!clipPath.isEmpty()) {
            canvas.clipPath(clipPath);
        }
        return count;
    }

    public void drawStroke(Canvas canvas) {
        if (strokeWidth <= 0 || clipPath.isEmpty()) {
            return;
        }
        strokePaint.setStyle(Paint.Style.STROKE);
        // Half of the stroke falls outside the clip, so it is drawn twice as wide.
        strokePaint.setStrokeWidth(strokeWidth * 2);
        strokePaint.setColor(strokeColor);
        // With strokeWidth 3 the paint is 6 wide; the caller draws this before restoring the
        // canvas, so the clip cuts the outer 3 and 3 stay visible inside the edge.
        canvas.drawPath(clipPath, strokePaint);
    }
}
