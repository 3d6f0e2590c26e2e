/*
 * Adds equal spacing around items in a RecyclerView grid. Each item's column comes from its
 * adapter position modulo the span count, and the left and right insets are split so that every
 * column loses the same total width, while only the first row gets top spacing.
 */
package ui.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    /**
     * Only a StaggeredGridLayoutManager reports more than one span; every other manager,
     * GridLayoutManager included, is treated as a single column.
     */
    public final int getSpanCount2(RecyclerView parent) {
        int spanCount;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
        } else {
            spanCount = 1;
        }

        return spanCount;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount2(parent);

        int column = position % spanCount;

        // a single column has no inner spacing
        if (spanCount > 1) {
            // Example with spacing 10 and 3 spans: lefts are 0, 3, 6
            // and rights are 7, 4, 0.
            outRect.left = column * spacing / spanCount;
        } else {
            outRect.left = 0;
        }
        // With one span this is spacing minus spacing, which is 0, so single-column lists get no
        // side insets.
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        // Positions 0 to spanCount - 1 form the first row, so they alone add top spacing. Every
        // item adds bottom spacing, so the gap between rows equals spacing.
        if (position < spanCount) {
            outRect.top = spacing;
        } else {
            outRect.top = 0;
        }
        outRect.bottom = spacing;
    }

}
