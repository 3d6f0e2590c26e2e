/*
 * Maps an index in 0..tickCount-1 to an x position between two 16dp margins and back, so drawing
 * and touch share one layout. setThumbIndices changes the index and only redraws; touches change
 * it, redraw and also notify the listener when the index really changes.
 */
package com.dravator.basic.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar of evenly spaced ticks (4 by default) with one thumb on a tick. Touching or dragging moves the
 * thumb to the nearest tick and tells the listener the new index.
 */
public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onIndexChanged(RangeBar rangeBar, int thumbIndex);
    }

    public int tickCount = 4;
    /**
     * Both paths here that write it clamp it to 0..tickCount-1.
     */
    public int thumbIndex;
    public OnRangeBarChangeListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setThumbIndices(int index) {
        thumbIndex = Math.max(0, Math.min(tickCount - 1, index));
        invalidate();
    }

    public int getThumbIndex() {
        return thumbIndex;
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public float margin() {
        return 16 * getResources().getDisplayMetrics().density;
    }

    public float tickX(int index) {
        float m = margin();
        // Ticks split the inner width evenly: width 300px at density 1 gives tickX(2) = 16 + 268 *
        // 2 / 3, about 194.7.
        return m + (getWidth() - 2 * m) * index / (tickCount - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (40 * getResources().getDisplayMetrics().density);
        // Width takes what the parent's spec offers; height asks for 40dp.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(2 * density);
        canvas.drawLine(tickX(0), cy, tickX(tickCount - 1), cy, paint);
        for (int i = 0; i < tickCount; i++) {
            canvas.drawLine(tickX(i), cy - 6 * density, tickX(i), cy + 6 * density, paint);
        }
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(tickX(thumbIndex), cy, 10 * density, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float step = (getWidth() - 2 * margin()) / (tickCount - 1);
            // Rounds to the nearest tick: with step 268 / 3 = 89.3, a touch at x = 150 gives (150
            // - 16) / 89.3 = 1.5, rounded to 2. A step of zero or less, when the view is no wider
            // than both margins, puts the thumb on 0.
            int index = step <= 0 ? 0 : Math.round((event.getX() - margin()) / step);
            index = Math.max(0, Math.min(tickCount - 1, index));
            // The listener only hears real changes, so a drag that stays nearest one tick fires
            // nothing.
            if (index != thumbIndex) {
                thumbIndex = index;
                invalidate();
                if (listener != null) {
                    listener.onIndexChanged(this, index);
                }
            }
            // Claiming down, move and up keeps the whole gesture coming to this view.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
