/*
 * getItemOffsets finds each item's column from its position after the headers. It then splits the
 * gap so that every column's left and right insets add up to the same amount, which keeps the
 * columns equal in width. Headers, footers and views with no adapter position get no offsets. The
 * span count comes from a GridLayoutManager, or is 1 for any other layout manager.
 */
package app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps in a grid that may have header and footer rows (headerCount / footerCount items that
 * span the width and get no gaps). With includeEdge the outer edges get the gap too.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    public final int space;
    public final boolean includeEdge;
    public int headerCount;
    public int footerCount;

    public GridSpaceDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    public void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        // With 10 items and footerCount 2, positions 8 and 9 are footers and get nothing.
        if (position == RecyclerView.NO_POSITION || position < headerCount || position >= count - footerCount) {
            return;
        }
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int index = position - headerCount;
        int column = index % spanCount;
        if (includeEdge) {
            // With space 12 and 3 columns, the (left, right) insets are (12,4), (8,8) and (4,12);
            // each pair adds up to 16.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            if (index < spanCount) {
                outRect.top = space;
            }
            outRect.bottom = space;
        } else {
            // With space 12 and 3 columns, the insets are (0,8), (4,4) and (8,0); each pair adds
            // up to 8, and the outer edges stay flush.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            if (index >= spanCount) {
                outRect.top = space;
            }
        }
    }
}
