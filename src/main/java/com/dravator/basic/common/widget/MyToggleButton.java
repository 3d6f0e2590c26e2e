/*
 * Draws a two-state switch in onDraw from the checked field and two colours, and flips that state
 * from a click listener set up in the constructor. Both the click path and setChecked call
 * invalidate so the next draw shows the change; only the click path also reports to the listener.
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
 * A switch: a rounded track (the "on" colour when checked, grey when not) with a white knob at the
 * checked side. A click toggles it and tells the OnCheckedChangeListener; setChecked does not.
 */
public class MyToggleButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyToggleButton toggleButton, boolean isChecked);
    }

    /**
     * Public, so code that writes it directly skips the redraw that setChecked does.
     */
    public boolean checked;
    public int colorOn = 0xFF4CAF50;
    public int colorOff = 0xFFDDDDDD;
    public OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Shared by both shapes in onDraw; its colour is set again before each one.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public MyToggleButton(Context context) {
        this(context, null);
    }

    public MyToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // The toggle lives in the view's own click listener, so calling setOnClickListener on this
        // view replaces it and clicks stop toggling.
        setOnClickListener(v -> {
            checked = !checked;
            invalidate();
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this, checked);
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    /** Colour of the track while checked. */
    public void setColorBackLayerOn(int color) {
        colorOn = color;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 48dp by 28dp unless the parent's spec fixes or caps the size; at density 2 that
        // is 96 by 56 pixels.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(checked ? colorOn : colorOff);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob radius leaves a gap of h/14 inside the track: for h = 28 it is 14 - 2 = 12.
        float r = h / 2 - h / 14;
        // The knob centre sits h/2 in from the left or right edge, so it lines up with the track's
        // rounded end.
        canvas.drawCircle(checked ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}
