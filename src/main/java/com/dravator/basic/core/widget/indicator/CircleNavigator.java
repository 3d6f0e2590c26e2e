/*
 * Draws its own dots and takes its size from circleCount, radius and circleSpacing, so setters
 * that change the size request a new layout while colour setters only redraw. The indicator drives
 * it through IPagerNavigator. Only onPageSelected changes state, moving currentIndex; the scroll
 * callbacks are empty, so the highlight jumps on selection instead of sliding.
 */
package com.dravator.basic.core.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Page dots for a MagicIndicator: circleCount dots of the given radius, the dot of the current page in
 * the circle colour, the others in the unselected colour.
 */
public class CircleNavigator extends View implements IPagerNavigator {
    public int circleCount;
    public int radius;
    /**
     * The gap between the edges of neighbouring dots, not between their centres.
     */
    public int circleSpacing;
    public int circleColor = Color.DKGRAY;
    public int unSelectColor = Color.LTGRAY;
    /**
     * Not checked against circleCount; an index outside it leaves every dot unselected.
     */
    public int currentIndex;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = (int) (3 * density);
        // Defaults are a 3dp radius and an 8dp gap, 6px and 16px at density 2.
        circleSpacing = (int) (8 * density);
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        requestLayout();
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setUnSelectColor(int unSelectColor) {
        this.unSelectColor = unSelectColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 5 dots of radius 6 with a 16 gap need 5 * 12 + 4 * 16 = 124 pixels; resolveSize then
        // fits this to the parent's spec.
        int width = circleCount <= 0 ? 0 : circleCount * radius * 2 + (circleCount - 1) * circleSpacing;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(radius * 2 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int total = circleCount <= 0 ? 0 : circleCount * radius * 2 + (circleCount - 1) * circleSpacing;
        // Centres the row of dots in whatever width the view got; startX is the first dot's
        // centre. Width 200 and total 124 give 38 + 6 = 44.
        float startX = (getWidth() - total) / 2f + radius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            paint.setColor(i == currentIndex ? circleColor : unSelectColor);
            // Each centre lies one diameter plus the gap after the previous one: 44, 72, 100 and
            // so on.
            canvas.drawCircle(startX + i * (radius * 2 + circleSpacing), cy, radius, paint);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // Only redraws; a change of count needs setCircleCount so the size is measured again.
        invalidate();
    }
}
