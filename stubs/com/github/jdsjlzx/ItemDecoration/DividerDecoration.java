// Stands in for LRecyclerView's (not served) DividerDecoration: a horizontal divider of the built height and
// colour under each item row, inset by the built padding on both sides; not under the last item unless allowed,
// and never around an LRecyclerViewAdapter's refresh header, header views or footer.
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final int padding;
    private final boolean allowLastItem;
    private final Paint paint = new Paint();

    private DividerDecoration(int height, int padding, int color, boolean allowLastItem) {
        this.height = height;
        this.padding = padding;
        this.allowLastItem = allowLastItem;
        paint.setColor(color);
    }

    private boolean hasDivider(RecyclerView parent, int position) {
        if (position == RecyclerView.NO_POSITION) return false;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null) return false;
        int lastItem = adapter.getItemCount() - 1;
        if (adapter instanceof LRecyclerViewAdapter) {
            LRecyclerViewAdapter wrapper = (LRecyclerViewAdapter) adapter;
            if (wrapper.isRefreshHeader(position) || wrapper.isHeader(position) || wrapper.isFooter(position)) return false;
            while (lastItem >= 0 && wrapper.isFooter(lastItem)) lastItem--;
        }
        return allowLastItem || position < lastItem;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (hasDivider(parent, parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + padding;
        int right = parent.getWidth() - parent.getPaddingRight() - padding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, parent.getChildAdapterPosition(child))) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private final Resources resources;
        private int height;
        private int padding;
        private int color;
        private boolean allowLastItem;

        public Builder(Context context) {
            this.context = context;
            this.resources = context.getResources();
            this.height = (int) resources.getDisplayMetrics().density;
        }

        public Builder setHeight(@DimenRes int resource) {
            height = resources.getDimensionPixelSize(resource);
            return this;
        }

        public Builder setPadding(@DimenRes int resource) {
            padding = resources.getDimensionPixelSize(resource);
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setColorResource(@ColorRes int resource) {
            color = ContextCompat.getColor(context, resource);
            return this;
        }

        public Builder setAllowLastItem(boolean allowLastItem) {
            this.allowLastItem = allowLastItem;
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(height, padding, color, allowLastItem);
        }
    }
}
