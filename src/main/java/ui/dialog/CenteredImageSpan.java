/*
 * Draws an image span so that its drawable is vertically centred on the text line's
 * ascent-to-descent band, not sitting on the baseline. Sizing is left to ImageSpan.
 */
package ui.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    public CenteredImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The drawable's centre is placed at the midpoint of baseline plus ascent and baseline
        // plus descent. For example, y 100, ascent -40, descent 10 and bounds bottom 40 give
        // transY 65, so the drawable spans 65 to 105 and is centred at 85.
        Drawable b = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // 计算y方向的位移
        int transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - b.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
