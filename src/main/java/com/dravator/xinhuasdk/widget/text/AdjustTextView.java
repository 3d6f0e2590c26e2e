/*
 * Keeps a single-line label on one line by lowering its pixel text size while measuring, starting
 * each pass from the size it had when built so a shorter text can grow back.
 */
package com.dravator.xinhuasdk.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line TextView whose text shrinks (down to 8sp) until it fits the width.
 */
public class AdjustTextView extends AppCompatTextView {
    public float baseTextSize;

    public AdjustTextView(Context context) {
        this(context, null);
    }

    public AdjustTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        baseTextSize = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int available = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (available <= 0 || getText() == null) {
            return;
        }
        // The floor in pixels: at a scaledDensity of 3, 8sp is 24px; the loop steps down 1px at a
        // time until the text fits or the floor is reached.
        float min = 8 * getResources().getDisplayMetrics().scaledDensity;
        float size = baseTextSize;
        float current = getTextSize();
        getPaint().setTextSize(size);
        while (size > min && getPaint().measureText(getText().toString()) > available) {
            size -= 1;
            getPaint().setTextSize(size);
        }
        // The paint gets its old size back so the real change goes through setTextSize, which the
        // second measure then uses.
        getPaint().setTextSize(current);
        if (size != current) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
