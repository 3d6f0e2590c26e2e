// Stands in for LRecyclerView's (not served) LRecyclerViewAdapter: wraps the app's adapter with the refresh
// header row (position 0), the header views added to it, and the footer views (the list's load-more footer).
// Changes the inner adapter reports are passed on at their shifted positions.
package com.github.jdsjlzx.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_HEADER_BASE = 10001;
    private static final int TYPE_FOOTER_BASE = 20000;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter innerAdapter;
    private View refreshHeader;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();

    @SuppressWarnings("rawtypes")
    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + innerOffset(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + innerOffset(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + innerOffset(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + innerOffset(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /** The row the list shows above the headers (its pull-to-refresh header). */
    void setRefreshHeader(View view) {
        refreshHeader = view;
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        if (view == null || headerViews.contains(view)) return;
        headerViews.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        return headerViews.size();
    }

    public void addFooterView(View view) {
        if (view == null || footerViews.contains(view)) return;
        footerViews.add(view);
        notifyDataSetChanged();
    }

    /** Removes the footer (the list's load-more footer). */
    public void removeFooterView() {
        if (footerViews.isEmpty()) return;
        footerViews.clear();
        notifyDataSetChanged();
    }

    boolean hasFooterView(View view) {
        return footerViews.contains(view);
    }

    private int innerOffset() {
        return 1 + headerViews.size();
    }

    /**
     * Converts between the inner adapter's positions and this adapter's: with isCallback false an inner
     * position becomes a position here; with isCallback true a position here becomes the inner one.
     */
    public int getAdapterPosition(boolean isCallback, int position) {
        return isCallback ? position - innerOffset() : position + innerOffset();
    }

    public boolean isRefreshHeader(int position) {
        return position == 0;
    }

    public boolean isHeader(int position) {
        return position >= 1 && position < innerOffset();
    }

    public boolean isFooter(int position) {
        return position >= innerOffset() + innerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return innerOffset() + innerAdapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isRefreshHeader(position)) return TYPE_REFRESH_HEADER;
        if (isHeader(position)) return TYPE_HEADER_BASE + position - 1;
        if (isFooter(position)) return TYPE_FOOTER_BASE + position - innerOffset() - innerAdapter.getItemCount();
        return innerAdapter.getItemViewType(position - innerOffset());
    }

    @Override
    public long getItemId(int position) {
        int inner = position - innerOffset();
        if (inner >= 0 && inner < innerAdapter.getItemCount()) return innerAdapter.getItemId(inner);
        return RecyclerView.NO_ID;
    }

    private boolean isOwnType(int viewType) {
        return viewType == TYPE_REFRESH_HEADER || (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size())
                || (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + footerViews.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER) {
            return holderFor(refreshHeader != null ? refreshHeader : new View(parent.getContext()));
        }
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
            return holderFor(headerViews.get(viewType - TYPE_HEADER_BASE));
        }
        if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + footerViews.size()) {
            return holderFor(footerViews.get(viewType - TYPE_FOOTER_BASE));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    private static RecyclerView.ViewHolder holderFor(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the inner adapter's rows are bound, and the refresh header, header and footer rows
        // are left as they are. The library's adapter also attaches its item click and long-click
        // listeners to inner rows while binding them, which this stub cannot do because it has no
        // such listeners to set.
        int inner = position - innerOffset();
        if (inner >= 0 && inner < innerAdapter.getItemCount()) innerAdapter.onBindViewHolder(holder, inner);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        int inner = position - innerOffset();
        if (inner >= 0 && inner < innerAdapter.getItemCount()) innerAdapter.onBindViewHolder(holder, inner, payloads);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (isOwnType(holder.getItemViewType())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams) {
                ((androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        } else {
            innerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!isOwnType(holder.getItemViewType())) innerAdapter.onViewDetachedFromWindow(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!isOwnType(holder.getItemViewType())) innerAdapter.onViewRecycled(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isRefreshHeader(position) || isHeader(position) || isFooter(position)) return grid.getSpanCount();
                    return inner == null ? 1 : inner.getSpanSize(position - innerOffset());
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        innerAdapter.onDetachedFromRecyclerView(recyclerView);
    }
}
