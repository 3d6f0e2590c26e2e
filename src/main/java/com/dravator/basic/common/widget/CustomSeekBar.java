/*
 * Draws a "current/total" text label over a seek bar; the label slides with the progress, and on
 * every draw an x offset goes to an optional SeekPositionListener. Callers push new data through
 * refresh(), which moves the bar only while the user is not dragging, so incoming updates don't
 * pull the thumb mid-drag. The shared tracking flag is written both by the internal change
 * listener installed in the constructor and by onTouchEvent. The SeekPositionListener overload of
 * setOnSeekBarChangeListener only stores the listener, and start and stop events reach it through
 * the internal one.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.dravator.basic.common.R;
import com.dravator.basic.common.util.ValueFormatter;

public class CustomSeekBar extends AppCompatSeekBar {

    private Paint paint;

    private Rect textBounds = new Rect();

    /**
     * Width of the box the label is laid out in, 66dp converted to pixels once in the constructor;
     * thumbAreaWidth below is 50dp.
     */
    private int labelWidth;

    private int thumbAreaWidth;

    private int totalValue;

    private int currentValue;

    /**
     * True while the user drags; refresh() then leaves max and progress alone.
     */
    private boolean tracking = false;

    private float touchOffset = 0;

    private SeekPositionListener listener;

    public int dpToPx(float dp) {
        Resources r = getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    private int spToPx(float sp) {
        Resources r = getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, r.getDisplayMetrics());
    }

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        labelWidth = dpToPx(66);
        thumbAreaWidth = dpToPx(50);
        initPaint();
    }

    private void initPaint() {
        paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setTextSize(spToPx(9));
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
                if (listener != null) {
                    listener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                if (listener != null) {
                    listener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rate = (float) getProgress() / (float) getMax();
        String progressText = String.format("%s/%s", ValueFormatter.format(currentValue), ValueFormatter.format(totalValue));
        paint.getTextBounds(progressText, 0, progressText.length(), textBounds);
        // Left edge of the text relative to the moving box, using integer division on the first
        // term. With labelWidth 66, text width 40, rate 0.5 and view width 200: (66-40)/2 = 13, 13
        // - 33 = -20, so the text starts at -20 + 100 = 80. The box slides from [0,66] at rate 0
        // to [134,200] at rate 1, keeping the text inside the view.
        float rateSec = (labelWidth - textBounds.width()) / 2 - labelWidth * rate;

        // The baseline sits half the text height below the view's center, so the text is roughly
        // centered vertically.
        canvas.drawText(progressText, rateSec + getWidth() * rate, getHeight() / 2.0F + textBounds.height() / 2.0F, paint);

        if (listener != null) {
            // With the same 66 and 50, rangeWidth is -16/2 = -8. The reported x is therefore the
            // box's left edge plus 8, which is the left edge of a 50px area centered in the box:
            // 142 at rate 1 with width 200.
            float rangeWidth = (thumbAreaWidth - labelWidth) / 2;
            float x = getWidth() * rate - rangeWidth - labelWidth * rate;
            listener.onPositionChanged(this, getProgress(), x);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a move counts as dragging here, and down, up and cancel clear the flag. The flag is
        // set before super runs, so the start/stop callbacks that super may trigger have the last
        // word.
        if (event != null && event.getAction() == MotionEvent.ACTION_MOVE) {
            tracking = true;
        } else {
            tracking = false;
        }
        return super.onTouchEvent(event);
    }

    public void setOnSeekBarChangeListener(SeekPositionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setProgress(int progress, boolean animate) {
        super.setProgress(progress, animate);
    }

    /**
     * progress and total drive the bar, while currentValue and totalValue only feed the label
     * text; those two are stored and redrawn even while dragging.
     */
    public void refresh(int progress, int total, int currentValue, int totalValue) {
        if (!tracking) {
            setMax(total);
            setProgress(progress, true);
        }
        this.currentValue = currentValue;
        this.totalValue = totalValue;
        invalidate();
    }

    public interface SeekPositionListener {


        void onPositionChanged(SeekBar seekBar, int progress, float x);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);

    }

}
