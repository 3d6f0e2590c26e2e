/*
 * Image span that draws its drawable centred vertically in the text line and widens the line's
 * font metrics so the image fits. getSize sets the metrics and returns the drawable's right edge
 * as the width, falling back to 20 on any exception. draw translates the canvas so the drawable
 * sits midway between top and bottom, and it swallows exceptions.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan
extends ImageSpan {
    public CenteredImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    public CenteredImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        try {
            Drawable drawable = this.getDrawable();
            // The matching restore undoes the translate, so later drawing on this canvas is not
            // shifted.
            canvas.save();
            // center the drawable vertically within the line
            y = (bottom - top - drawable.getBounds().bottom) / 2;
            canvas.translate(x, (float)(top + y));
            drawable.draw(canvas);
            canvas.restore();
        } catch (Exception exception) {
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        try {
            Rect rect = this.getDrawable().getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                int fontHeight = fontMetricsInt.bottom - fontMetricsInt.top;
                int drawableHeight = rect.bottom - rect.top;
                // Splits the drawable's height around the baseline, shifted up by a quarter of the
                // font height. Example: drawable 40 and font 20 give ascent -25 and descent 15,
                // which add up to the full 40.
                int descent = drawableHeight / 2 - fontHeight / 4;
                fm.top = fm.ascent = - (drawableHeight / 2 + fontHeight / 4);
                fm.bottom = descent;
                fm.descent = descent;
            }
            return rect.right;
        } catch (Exception exception) {
            return 20;
        }
    }
}
