// Stands in for update_app's (not served) NumberProgressBar: a horizontal bar filled to the progress, with the
// percentage written at the end of the filled part.
package com.vector.update_app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Custom XML attributes are not read here, so the bar always uses the fixed colours and sizes set
 * in the constructor; the library's NumberProgressBar takes its colours, text size and bar heights
 * from its styled attributes.
 */
public class NumberProgressBar extends View {

    private int max = 100;
    private int progress;
    private final Paint reached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        reached.setColor(Color.rgb(0x3F, 0x8E, 0xF5));
        reached.setStrokeWidth(2 * density);
        unreached.setColor(Color.rgb(0xCC, 0xCC, 0xCC));
        unreached.setStrokeWidth(1 * density);
        text.setColor(Color.rgb(0x3F, 0x8E, 0xF5));
        text.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (text.getFontSpacing() + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String label = (progress * 100 / Math.max(1, max)) + "%";
        float labelWidth = text.measureText(label);
        float gap = text.getTextSize() / 3;
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - labelWidth - 2 * gap;
        float cy = getHeight() / 2f;
        float end = getPaddingLeft() + width * progress / Math.max(1, max);
        canvas.drawLine(getPaddingLeft(), cy, end, cy, reached);
        canvas.drawText(label, end + gap, cy - (text.descent() + text.ascent()) / 2, text);
        float restStart = end + labelWidth + 2 * gap;
        if (restStart < getWidth() - getPaddingRight()) {
            canvas.drawLine(restStart, cy, getWidth() - getPaddingRight(), cy, unreached);
        }
    }

    public void setProgress(int progress) {
        // A value outside 0..max is clamped here, so setProgress(150) with max 100 draws 100%. The
        // library's NumberProgressBar ignores an out-of-range value and keeps the old progress.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }
}
