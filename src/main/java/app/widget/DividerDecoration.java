/*
 * getItemOffsets reserves size pixels below each item, or to its right when vertical, and onDraw
 * fills that strip with the paint, so the gap and the line match. Both skip the item that isLast
 * reports, so no gap follows the final item. DividerBuilder turns dimension and colour resources
 * into pixels and a colour int before calling the constructor. Values it never sets stay 0.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of one colour between the items of a list (under each item, or right of it for vertical()
 * dividers of a horizontal list), inset by the left and right margins; none after the last item.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    public final int size;
    public final int color;
    public final int marginStart;
    public final int marginEnd;
    public final boolean vertical;
    public final Paint paint = new Paint();

    public DividerDecoration(int size, int color, int marginStart, int marginEnd, boolean vertical) {
        this.size = size;
        this.color = color;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        this.vertical = vertical;
        paint.setColor(color);
    }

    /**
     * This is also true when there is no adapter, so no gaps or lines appear. With 0 items, a view
     * being removed gets NO_POSITION (-1), which equals 0 - 1, so it counts as last.
     */
    public boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter == null || parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            return;
        }
        if (vertical) {
            outRect.right = size;
        } else {
            outRect.bottom = size;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // onDraw paints beneath the items, but the line lies in the gap reserved by
            // getItemOffsets, so no item covers it.
            if (isLast(child, parent)) {
                continue;
            }
            if (vertical) {
                // The strip spans size pixels to the right of the child. marginStart trims its top
                // and marginEnd its bottom: a child 0..200 tall with both margins 16 gets a line
                // from 16 to 184.
                canvas.drawRect(child.getRight(), child.getTop() + marginStart, child.getRight() + size,
                        child.getBottom() - marginEnd, paint);
            } else {
                // Below the child, inset from its left by marginStart and from its right by
                // marginEnd.
                canvas.drawRect(child.getLeft() + marginStart, child.getBottom(), child.getRight() - marginEnd,
                        child.getBottom() + size, paint);
            }
        }
    }

    public static class DividerBuilder {
        private final Context context;
        private int size;
        private int color;
        public int marginStart;
        public int marginEnd;
        public boolean vertical;

        public DividerBuilder(Context context) {
            this.context = context;
        }

        /**
         * This takes a dimension resource id, not pixels. getDimensionPixelSize rounds the value
         * to whole pixels and gives at least 1 for a non-zero size.
         */
        public DividerBuilder size(int dimenRes) {
            size = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public DividerBuilder color(int colorRes) {
            // When color() is never called, color stays 0, which is fully transparent, so the gap
            // shows but no line is visible.
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public DividerBuilder marginRes(int startRes, int endRes) {
            marginStart = context.getResources().getDimensionPixelSize(startRes);
            marginEnd = context.getResources().getDimensionPixelSize(endRes);
            return this;
        }

        /** Dividers between the items of a horizontal list. */
        public DividerBuilder vertical() {
            vertical = true;
            return this;
        }

        /**
         * Unset fields go in as 0: with no size, items get no gap and the drawn rects are empty.
         */
        public DividerDecoration build() {
            return new DividerDecoration(size, color, marginStart, marginEnd, vertical);
        }
    }
}
