/*
 * Builds an ImageSpan that can centre its drawable on the text's vertical middle when constructed
 * with ALIGNMENT_CENTER. It also rewrites the line's font metrics so the line height fits the
 * image. draw positions the image per alignment, and getSize reports its width and adjusted
 * metrics.
 */
package ui.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan2 extends ImageSpan {

    /**
     * Value 2 sits after ImageSpan's ALIGN_BOTTOM (0) and ALIGN_BASELINE (1).
     */
    public final static int ALIGNMENT_CENTER = 2;

    public CenteredImageSpan2(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan2(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    public CenteredImageSpan2(final Drawable drawable, final int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public void draw(@NonNull final Canvas canvas, final CharSequence text, final int start, final int end, final float x, final int top, final int y, final int bottom, @NonNull final Paint paint) {
        //重新绘制Draw，使其居中
        final Drawable b = getDrawable();
        canvas.save();
        // The default case puts the drawable's bottom on the line bottom; baseline alignment lifts
        // it by the descent.
        int transY = bottom - b.getBounds().bottom;

        final Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        if (this.mVerticalAlignment == ALIGN_BASELINE) {
            transY -= fm.descent;
        } else if (this.mVerticalAlignment == ALIGNMENT_CENTER) {
            // Centres on the midpoint of ascent and descent around baseline y, treating
            // bounds.bottom as the height. Example: y 100, ascent -30, descent 8 gives 89; a
            // 40-pixel drawable gets 69, spanning 69 to 109.
            transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;  //计算y方向的位移
        }
        canvas.translate(x, transY);  //绘制图片位移一段距离
        b.draw(canvas);
        canvas.restore();
    }


    /**
     * Makes the line extend a quarter of the font height above and below the drawable's middle.
     * Example: font height 40 and drawable height 60 give ascent -40 and descent 20. The width
     * returned is rect.right, assuming a left bound of 0.
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        //获得Drawable的矩形，再根据文本框的来动态更改
        final Rect rect = getDrawable().getBounds();
        if (fm != null) {
            final Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            final int fontHeight = fontMetricsInt.bottom - fontMetricsInt.top;
            final int drHeight = rect.bottom - rect.top;
            final int fontQuarter = fontHeight / 4;
            int top = drHeight / 2 - fontQuarter;
            int bottom = drHeight / 2 + fontQuarter;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }
}
