// Stands in for RecyclerView-FlexibleDivider's (not served) HorizontalDividerItemDecoration: dividers under the
// rows of a vertical list, inset by the left and right margins built.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    private final int leftMargin;
    private final int rightMargin;

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        leftMargin = builder.leftMargin;
        rightMargin = builder.rightMargin;
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }

    @Override
    protected Rect dividerBounds(int position, RecyclerView parent, View child, int size, boolean before) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left = parent.getPaddingLeft() + leftMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - rightMargin;
        int translation = Math.round(child.getTranslationY());
        // The divider always goes under the child, whichever way the layout runs. In a reversed
        // LinearLayoutManager the library places it above the child instead.
        int top = before ? child.getTop() - lp.topMargin - size + translation : child.getBottom() + lp.bottomMargin + translation;
        return new Rect(left, top, right, top + size);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        private int leftMargin;
        private int rightMargin;

        public Builder(Context context) {
            super(context);
        }

        public Builder margin(int horizontalMargin) {
            leftMargin = horizontalMargin;
            rightMargin = horizontalMargin;
            return this;
        }

        public Builder marginResId(int horizontalMarginId) {
            return margin(context.getResources().getDimensionPixelSize(horizontalMarginId));
        }

        public Builder marginResId(int leftMarginId, int rightMarginId) {
            leftMargin = context.getResources().getDimensionPixelSize(leftMarginId);
            rightMargin = context.getResources().getDimensionPixelSize(rightMarginId);
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
