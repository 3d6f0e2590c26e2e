package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between items: in a grid, horizontalSpace between columns and verticalSpace between
 * rows; in a list, the space along the list's direction between neighbours. No outer gaps.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;

    public SpaceItemDecoration(int space) {
        this(space, space);
    }

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // The grid's own column and row of the item, so that a full-width item (a header) takes a whole row.
            GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            int column = spans.getSpanIndex(position, spanCount);
            outRect.left = column * horizontalSpace / spanCount;
            outRect.right = horizontalSpace - (column + spans.getSpanSize(position)) * horizontalSpace / spanCount;
            outRect.top = spans.getSpanGroupIndex(position, spanCount) > 0 ? verticalSpace : 0;
        } else if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.left = position == 0 ? 0 : horizontalSpace;
        } else {
            outRect.top = position == 0 ? 0 : verticalSpace;
        }
    }
}
