/*
 * Places every item on each layout pass, scrapping the attached views and adding all of them
 * again, and records the total content height. Scrolling only shifts the attached children and
 * verticalOffset, clamped by that height; the next layout pass subtracts verticalOffset, so items
 * stay where scrolling left them.
 */
package com.dravator.basic.core.widget.flow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out like words of a text: left to right, wrapping to a new row when the next item does
 * not fit (tags, search words). The rows scroll vertically.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * How far the content is scrolled up, from 0 to totalHeight minus the view's height.
     */
    public int verticalOffset;
    /**
     * Set by each layout pass, padding included.
     */
    public int totalHeight;

    public FlowLayoutManager() {
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            totalHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int fullW = w + lp.leftMargin + lp.rightMargin;
            // The x > left test keeps an item wider than the row on a row of its own instead of
            // wrapping before it. With right 300 and x 250, an item 80 wide starts a new row.
            if (x + fullW > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y - verticalOffset, x + fullW, y + h + lp.topMargin + lp.bottomMargin - verticalOffset);
            x += fullW;
            // A row is as tall as its tallest item, margins included.
            rowHeight = Math.max(rowHeight, h + lp.topMargin + lp.bottomMargin);
        }
        totalHeight = y + rowHeight + getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically() {
        return totalHeight > getHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, totalHeight - getHeight());
        // Clamps so the offset stays in range. With totalHeight 500 and height 300, max is 200; at
        // offset 150, dy 100 consumes only 50.
        int consumed = Math.max(-verticalOffset, Math.min(dy, max - verticalOffset));
        verticalOffset += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
