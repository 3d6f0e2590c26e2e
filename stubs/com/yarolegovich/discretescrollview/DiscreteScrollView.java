// Stands in for DiscreteScrollView (com.yarolegovich:discrete-scrollview, not served): a RecyclerView that lays
// its items out in one row (or column), lets the first and last item reach the centre, snaps the nearest item to
// the centre after each scroll, and applies the item transformer by each item's distance from the centre.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

public class DiscreteScrollView extends RecyclerView {

    private final LinearLayoutManager layoutManager;
    private DiscreteScrollItemTransformer itemTransformer;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet goes only to RecyclerView, so an orientation given in XML through the
     * library's dsv_orientation attribute is ignored and the list starts horizontal until
     * setOrientation is called.
     */
    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        new LinearSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyTransformer();
            }
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation == DSVOrientation.VERTICAL
                ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
        requestLayout();
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyTransformer();
    }

    private boolean horizontal() {
        return layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    private float center() {
        return horizontal() ? getWidth() / 2f : getHeight() / 2f;
    }

    private float childCenter(View child) {
        return horizontal() ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child != null) {
            int size = horizontal() ? child.getWidth() : child.getHeight();
            int inset = Math.max(0, (int) (center() - size / 2f));
            boolean paddingChanged = horizontal()
                    ? getPaddingLeft() != inset || getPaddingRight() != inset
                    : getPaddingTop() != inset || getPaddingBottom() != inset;
            if (paddingChanged) {
                if (horizontal()) {
                    setPadding(inset, getPaddingTop(), inset, getPaddingBottom());
                } else {
                    setPadding(getPaddingLeft(), inset, getPaddingRight(), inset);
                }
            }
        }
        applyTransformer();
    }

    /** Adapter position of the item nearest the centre, or NO_POSITION when there are none. */
    public int getCurrentItem() {
        View nearest = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs(childCenter(child) - center());
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        return nearest == null ? NO_POSITION : getChildAdapterPosition(nearest);
    }

    private void applyTransformer() {
        if (itemTransformer == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal() ? child.getWidth() : child.getHeight();
            if (size <= 0) continue;
            itemTransformer.transformItem(child, (childCenter(child) - center()) / size);
        }
    }
}
