// Stands in for RecyclerView-FlexibleDivider's (not served) VerticalDividerItemDecoration: dividers between the
// columns of a horizontal list.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected boolean isHorizontal() {
        return false;
    }

    @Override
    protected Rect dividerBounds(int position, RecyclerView parent, View child, int size, boolean before) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int translation = Math.round(child.getTranslationX());
        // The divider always goes right of the child; in a reversed LinearLayoutManager the
        // library places it on the left.
        int left = before ? child.getLeft() - lp.leftMargin - size + translation : child.getRight() + lp.rightMargin + translation;
        return new Rect(left, top, left + size, bottom);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
