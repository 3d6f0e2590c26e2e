/*
 * Draws a horizontal line with evenly spaced upward ticks and snaps a SliderThumb's x to the
 * nearest tick. tickCount is stored as the number of intervals, one less than the number of ticks
 * requested. Positions and stroke width are in pixels, while tick length is given in dp.
 */
package ui.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

public class TickRuler {
    public final float startX, endX, lineY;
    public int tickCount;
    public float tickSpacing;
    public final float tickLength;
    public final float tickTop, tickBottom;
    public final Paint paint;

    public TickRuler(Context context, float startX, float y, float width, int tickCount,float tickLength, float strokeWidth, int color) {
        this.startX = startX;
        this.endX = startX + width;
        this.lineY = y;
        // Example: tickCount 5 over width 400 gives 4 intervals of 100, with ticks at offsets 0,
        // 100, 200, 300 and 400.
        this.tickCount = tickCount - 1;
        this.tickSpacing = width / this.tickCount;
        // Converts dp to pixels with the display's density, so the tick height scales across
        // screens.
        this.tickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tickLength, context.getResources().getDisplayMetrics());
        this.tickTop = y - this.tickLength;
        this.tickBottom = y;

        paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
    }
    public void draw(Canvas canvas) {
        canvas.drawLine(startX, lineY, endX, lineY, paint);
        drawTicks(canvas);

    }

    public final void drawTicks(Canvas canvas) {
        for (int i = 0; i < tickCount; i++) {
            float tickX = startX + i * tickSpacing;
            canvas.drawLine(tickX, tickTop, tickX, tickBottom, paint);
        }
        // The loop stops one short, so the final tick is drawn at endX exactly.
        canvas.drawLine(endX, tickTop, endX, tickBottom, paint);
    }


    public float getStartX(){
        return startX;
    }

    public float getXForValue(SliderThumb thumb) {
        int index = getTickIndex(thumb);
        return startX + index * tickSpacing;
    }


    /**
     * Rounds to the nearest tick: a centre at 260 with start 0 and spacing 100 gives (260 + 50) /
     * 100, which truncates to 3. The result is not clamped, so a thumb past either end can fall
     * outside 0 to tickCount.
     */
    public int getTickIndex(SliderThumb thumb) {
        float relativeX = thumb.getCenterX() - startX;
        return (int)((relativeX + tickSpacing / 2) / tickSpacing);

    }

    public float getEndX() {
        return endX;
    }

    /**
     * Keeps the span fixed and recomputes spacing; for example, 3 ticks over 400 gives spacing
     * 200.
     */
    public void setTickCount(int tickCount) {
        this.tickCount = tickCount - 1;
        this.tickSpacing = (this.endX - this.startX) / this.tickCount;
    }
}
