/*
 * Adds spacing around each RecyclerView item based on its adapter position and the layout manager.
 * Grid cells split the column gap between their left and right insets and get the row gap on top
 * from the second row on. Items of a horizontal list get the gap on their left after the first
 * item. Any other list gets it on top after the first item.
 */
package app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the items of a list or grid: horizontalSpace between columns (or between the items of a
 * horizontal list), verticalSpace between rows. Outer edges get none.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int horizontalSpace;
    public final int verticalSpace;

    public SpaceItemDecoration(int space) {
        this(space, space);
    }

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    /**
     * Grid is tested before linear because GridLayoutManager extends LinearLayoutManager; a null
     * manager falls through to the last branch.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, keeps a zero offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) manager).getSpanCount();
            int column = position % spanCount;
            // Left of column c+1 plus right of column c is always exactly horizontalSpace, even
            // with integer division. With 30 and 3 columns: column 0 gets 0/20, column 1 gets
            // 10/10 and column 2 gets 20/0, so every cell gives up 20.
            outRect.left = column * horizontalSpace / spanCount;
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
            // Only the first spanCount positions count as the first row and get no top gap.
            if (position >= spanCount) {
                outRect.top = verticalSpace;
            }
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            if (position > 0) {
                outRect.left = horizontalSpace;
            }
        } else if (position > 0) {
            outRect.top = verticalSpace;
        }
    }
}
