// Stands in for DiscreteScrollView's (not served) InfiniteScrollAdapter: wraps an adapter so that its items
// repeat without end (positions map back by modulo), starting in the middle of the range. Real positions are
// the wrapped adapter's.
package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private static final int CENTER = Integer.MAX_VALUE / 2;

    private final RecyclerView.Adapter<T> wrapped;
    private RecyclerView recyclerView;

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(@NonNull RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    public InfiniteScrollAdapter(@NonNull RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
                scrollToStart();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
                scrollToStart();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
                scrollToStart();
            }
        });
    }

    private boolean infinite() {
        return wrapped.getItemCount() > 1;
    }

    /** The first position of real item 0 near the middle of the range. */
    private int startPosition() {
        int count = wrapped.getItemCount();
        return infinite() ? CENTER - CENTER % count : 0;
    }

    private void scrollToStart() {
        if (recyclerView != null) recyclerView.scrollToPosition(startPosition());
    }

    public int getRealPosition(int position) {
        int count = wrapped.getItemCount();
        if (!infinite()) return position;
        int real = (position - startPosition()) % count;
        return real < 0 ? real + count : real;
    }

    /** The real position of the item at the centre of the attached DiscreteScrollView. */
    public int getRealCurrentPosition() {
        int current = recyclerView instanceof DiscreteScrollView
                ? ((DiscreteScrollView) recyclerView).getCurrentItem() : RecyclerView.NO_POSITION;
        return current == RecyclerView.NO_POSITION ? 0 : getRealPosition(current);
    }

    /** The adapter position nearest the current item that shows the given real position. */
    public int getClosestPosition(int realPosition) {
        int count = wrapped.getItemCount();
        if (!infinite()) return realPosition;
        int current = recyclerView instanceof DiscreteScrollView
                ? ((DiscreteScrollView) recyclerView).getCurrentItem() : RecyclerView.NO_POSITION;
        if (current == RecyclerView.NO_POSITION) current = startPosition();
        int diff = realPosition - getRealPosition(current);
        if (diff > count / 2) diff -= count;
        if (diff < -count / 2) diff += count;
        return current + diff;
    }

    @Override
    public int getItemCount() {
        return infinite() ? Integer.MAX_VALUE : wrapped.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(getRealPosition(position));
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position, @NonNull List<Object> payloads) {
        wrapped.onBindViewHolder(holder, getRealPosition(position), payloads);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Any RecyclerView is accepted, and the position lookups fall back when it is not a
        // DiscreteScrollView. The library's InfiniteScrollAdapter throws a RuntimeException when
        // attached to any other RecyclerView.
        this.recyclerView = recyclerView;
        wrapped.onAttachedToRecyclerView(recyclerView);
        scrollToStart();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        wrapped.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }
}
