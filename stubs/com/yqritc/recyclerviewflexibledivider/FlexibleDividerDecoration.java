// Stands in for RecyclerView-FlexibleDivider (com.yqritc:recyclerview-flexibledivider, not served): dividers
// between a RecyclerView's items, drawn as built. Each divider has a size (fixed, from a SizeProvider, or the
// drawable's own), is painted with a colour or a drawable (fixed or from a DrawableProvider; by default the
// theme's list divider), can be hidden per position by a VisibilityProvider, and is drawn after every item but
// the last unless showLastDivider; showFirstDivider adds one before the first item.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_SIZE = 2;

    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    public interface DrawableProvider {
        Drawable drawableProvider(int position, RecyclerView parent);
    }

    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    private final Integer color;
    private final Drawable drawable;
    private final DrawableProvider drawableProvider;
    private final Integer size;
    private final SizeProvider sizeProvider;
    private final VisibilityProvider visibilityProvider;
    private final boolean showLastDivider;
    private final boolean showFirstDivider;
    private final Paint paint = new Paint();

    protected FlexibleDividerDecoration(Builder<?> builder) {
        color = builder.color;
        drawableProvider = builder.drawableProvider;
        if (builder.drawable == null && builder.color == null && builder.drawableProvider == null) {
            TypedArray a = builder.context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            Drawable themeDivider = a.getDrawable(0);
            a.recycle();
            drawable = themeDivider != null ? themeDivider : new ColorDrawable(Color.LTGRAY);
        } else {
            drawable = builder.drawable;
        }
        size = builder.size;
        sizeProvider = builder.sizeProvider;
        visibilityProvider = builder.visibilityProvider;
        showLastDivider = builder.showLastDivider;
        showFirstDivider = builder.showFirstDivider;
    }

    /** The divider's painting for a position: a drawable, or null to paint in the colour. */
    private Drawable drawableFor(int position, RecyclerView parent) {
        if (drawableProvider != null) return drawableProvider.drawableProvider(position, parent);
        return color != null ? null : drawable;
    }

    protected int sizeFor(int position, RecyclerView parent) {
        if (sizeProvider != null) return sizeProvider.dividerSize(position, parent);
        if (size != null) return size;
        Drawable d = drawableFor(position, parent);
        if (d != null) {
            int own = isHorizontal() ? d.getIntrinsicHeight() : d.getIntrinsicWidth();
            if (own > 0) return own;
        }
        return DEFAULT_SIZE;
    }

    private boolean hasDivider(int position, RecyclerView parent) {
        if (position == RecyclerView.NO_POSITION) return false;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // Only the single last adapter position loses its divider, even under a GridLayoutManager.
        // The library groups positions by span, so a grid's whole last row goes without one unless
        // showLastDivider is set.
        if (!showLastDivider && position >= count - 1) return false;
        return visibilityProvider == null || !visibilityProvider.shouldHideDivider(position, parent);
    }

    /** True for dividers between rows (under each item), false for dividers between columns. */
    protected abstract boolean isHorizontal();

    /** Where the divider after (or, when before is true, before) the child goes. */
    protected abstract Rect dividerBounds(int position, RecyclerView parent, View child, int size, boolean before);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.setEmpty();
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int after = hasDivider(position, parent) ? sizeFor(position, parent) : 0;
        int before = showFirstDivider && position == 0 ? sizeFor(position, parent) : 0;
        if (isHorizontal()) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            if (showFirstDivider && position == 0) {
                draw(c, position, parent, dividerBounds(position, parent, child, sizeFor(position, parent), true));
            }
            if (hasDivider(position, parent)) {
                draw(c, position, parent, dividerBounds(position, parent, child, sizeFor(position, parent), false));
            }
        }
    }

    private void draw(Canvas c, int position, RecyclerView parent, Rect bounds) {
        Drawable d = drawableFor(position, parent);
        if (d != null) {
            d.setBounds(bounds);
            d.draw(c);
        } else if (color != null) {
            paint.setColor(color);
            c.drawRect(bounds, paint);
        }
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        protected final Context context;
        private Integer color;
        private Drawable drawable;
        private DrawableProvider drawableProvider;
        private Integer size;
        private SizeProvider sizeProvider;
        private VisibilityProvider visibilityProvider;
        private boolean showLastDivider;
        private boolean showFirstDivider;

        public Builder(Context context) {
            this.context = context;
        }

        public T color(int color) {
            this.color = color;
            return (T) this;
        }

        public T colorResId(int colorId) {
            return color(ContextCompat.getColor(context, colorId));
        }

        public T drawable(int drawableId) {
            this.drawable = ContextCompat.getDrawable(context, drawableId);
            this.color = null;
            return (T) this;
        }

        public T drawableProvider(DrawableProvider provider) {
            this.drawableProvider = provider;
            return (T) this;
        }

        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        public T sizeResId(int sizeId) {
            return size(context.getResources().getDimensionPixelSize(sizeId));
        }

        public T sizeProvider(SizeProvider provider) {
            this.sizeProvider = provider;
            return (T) this;
        }

        public T visibilityProvider(VisibilityProvider provider) {
            this.visibilityProvider = provider;
            return (T) this;
        }

        public T showLastDivider() {
            showLastDivider = true;
            return (T) this;
        }

        public T showFirstDivider() {
            showFirstDivider = true;
            return (T) this;
        }
    }
}
