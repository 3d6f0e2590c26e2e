/*
 * RecyclerView item decoration that spaces grid and staggered-grid items evenly, with or without
 * spacing on the outer edges. getItemOffsets skips header and footer positions, reads the column
 * count, the item's column and, for grids, its row from the layout manager, then splits the
 * spacing across the item's two cross-axis sides and adds it along the scroll axis. The
 * orientation, column count and first full-span index fields are written during layout and kept
 * between calls; the count setters return this for chaining.
 */
package app.main.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    //GridLayoutManager
    public int spanCount;
    public boolean includeEdge;
    /**
     * Overwritten from a grid or staggered layout manager on each decorated item; the default
     * applies only until then.
     */
    public int orientation = StaggeredGridLayoutManager.VERTICAL;
    //均有
    public int spacing;
    public int headerCount;
    /**
     * Defaults to one, so the last adapter position gets no offsets unless this is set to zero.
     */
    public int footerCount = 1;

    //StaggeredGridLayoutManager内部记录
    public int firstFullSpanIndex = -1;
    public int lastFullSpanIndex = -1;

    public GridSpacingDecoration(int spacing) {
        this(spacing, true);
    }

    public GridSpacingDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }


    public GridSpacingDecoration setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
        return this;
    }

    public GridSpacingDecoration setFooterCount(int footerCount) {
        this.footerCount = footerCount;
        return this;
    }

    public GridSpacingDecoration setHeaderAndFooterCount(int headerCount, int footerCount) {
        this.headerCount = headerCount;
        this.footerCount = footerCount;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemCount = state.getItemCount();
        int itemPosition = parent.getChildAdapterPosition(view);

        // Positions before headerCount or within the last footerCount get no offsets: with 10
        // items, one header and one footer, only positions 1 to 8 are spaced.
        if (itemPosition < headerCount || itemPosition > itemCount - 1 - footerCount) {//footer&header不用处理
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Stays -1 unless the layout is a grid, which sends the code below down the staggered
        // path.
        int lookupPosition = -1;
        int lookupSpan = 0;
        //是否为StaggeredGrid独有的全部空间
        boolean staggeredFull = false;
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            int totalSpanCount = gridLayoutManager.getSpanCount();
            int viewSpanSize = spanSizeLookup.getSpanSize(itemPosition);
            orientation = gridLayoutManager.getOrientation();
            // A wide item counts as one of fewer columns: with 4 spans and a span size of 2,
            // spanCount becomes 2 and span index 2 becomes column 1.
            spanCount = totalSpanCount / viewSpanSize;
            lookupSpan = spanSizeLookup.getSpanIndex(itemPosition, totalSpanCount) / viewSpanSize;
            // Row index less headerCount, as if each header fills one row.
            lookupPosition = spanSizeLookup.getSpanGroupIndex(itemPosition, totalSpanCount) - headerCount;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            orientation = staggeredGridLayoutManager.getOrientation();
            lookupSpan = params.getSpanIndex();
            staggeredFull = params.isFullSpan();
            spanCount = staggeredGridLayoutManager.getSpanCount();
            lookupPosition = -1;
        }
        int realPosition = itemPosition - headerCount;
        if (includeEdge) {
            if (staggeredFull) {
                outRect.left = 0;
                outRect.right = 0;
            } else if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                //Item左右分配规则
                outRect.left = spacing - lookupSpan * spacing / spanCount;
                outRect.right = (lookupSpan + 1) * spacing / spanCount;
            } else {
                //Item上下分配规则
                outRect.top = spacing - lookupSpan * spacing / spanCount;
                outRect.bottom = (lookupSpan + 1) * spacing / spanCount;
            }

            if (lookupPosition > -1) {
                //Grid类型
                if (lookupPosition < 1 && realPosition < spanCount) {//第一行
                    if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                        outRect.top = spacing;
                    } else {
                        outRect.left = spacing;
                    }
                }
            } else {
                // Recorded on the first full-span item within the first spanCount real positions.
                if (firstFullSpanIndex == -1 && realPosition < spanCount && staggeredFull) {
                    firstFullSpanIndex = realPosition;
                }
                //Staggered
                boolean isTopRecord = (firstFullSpanIndex == -1 || realPosition < firstFullSpanIndex) && realPosition < spanCount;
                if (isTopRecord) {
                    if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                        outRect.top = spacing;
                    } else {
                        outRect.left = spacing;
                    }
                }
            }
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // With edges every item gets trailing spacing, which also forms the gap to the
                // next row.
                outRect.bottom = spacing;
            } else {
                outRect.right = spacing;
            }
        } else {
            if (staggeredFull) {
                outRect.left = 0;
                outRect.right = 0;
            } else if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Without edges each side pair sums to spacing minus spacing/spanCount: spacing 30
                // and 3 columns give 0/20, 10/10 and 20/0, so outer edges stay flush and inner
                // gaps are 30.
                outRect.left = lookupSpan * spacing / spanCount;
                outRect.right = spacing - (lookupSpan + 1) * spacing / spanCount;
            } else {
                outRect.top = lookupSpan * spacing / spanCount;
                outRect.bottom = spacing - (lookupSpan + 1) * spacing / spanCount;
            }

            if (lookupPosition > -1) {
                //Grid类型
                if (lookupPosition >= 1) {//不是第一行
                    if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                        outRect.top = spacing;
                    } else {
                        outRect.left = spacing;
                    }
                }
            } else {
                if (firstFullSpanIndex == -1 && realPosition < spanCount && staggeredFull) {
                    firstFullSpanIndex = realPosition;
                }
                //Staggered
                boolean isTopRecord = realPosition >= spanCount || (staggeredFull && realPosition != 0) || (firstFullSpanIndex != -1 && realPosition > firstFullSpanIndex);
                if (isTopRecord) {
                    if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                        outRect.top = spacing;
                    } else {
                        outRect.left = spacing;
                    }
                }
            }
        }
    }
}
