/*
 * Subclasses map positions to view types and view types to layouts, and receive each bind as a
 * data index plus its item. Both bind paths subtract the header count, skip four special holder
 * types, then hand off to convertItem or convertItemWithPayloads. The full bind also attaches a
 * click handler that reports the data index and item to OnItemClickListener2 and then rebinds the
 * row. Add, refresh and remove helpers wrap the base adapter's data methods.
 */
package app.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dravator.basic.core.holder.XYBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Subclasses supply the layout per view type and the type per position. Binding goes through
 * convertItem and convertItemWithPayloads, with convert left empty.
 */
public abstract class MultiTypeBaseAdapter<T, K extends XYBaseViewHolder> extends BaseQuickAdapter<T, K> {


    public View headerView;
    public OnItemViewClickListener onItemViewClickListener;

    /**
     * item事件
     */
    public interface OnItemClickListener2<T> {
        void itemClick(int position, T nId, View clickView);
    }

    public interface OnItemViewClickListener {
        void itemViewClick(MultiTypeBaseAdapter adapter, View view, int position);
    }

    public interface OnItemChildListener<T> {
        void onItemEvent(int position, T newsComment);

    }

    public OnItemClickListener2 onItemClickListener;
    public LayoutInflater inflater;
    public final Context context;

    public MultiTypeBaseAdapter(Context context, List<T> data) {
        // Layout id 0 is never inflated here, because onCreateDefViewHolder resolves the layout
        // per view type through getLayoutId.
        super(0, data);
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    public MultiTypeBaseAdapter(Context context) {
        super(0);
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    public abstract void convertItem(K holder, int position, T item);

    /**
     * Empty by default, so payload-only updates change nothing unless a subclass overrides this.
     */
    public void convertItemWithPayloads(K holder, int position, T item, List<Object> payloads) {
    }

    @Override
    public void convert(@NonNull K holder, T item) {
    }

    public abstract int getLayoutId(int viewType);

    public abstract int getItemType(int position);


    public void addItem(int index, T item) {
        addData(index, item);
    }

    public void addFirstItem(T item) {
        addData(0, item);
    }

    public void addLastItem(T item) {
        addData(item);
    }

    public void addItems(List<T> t) {
        // A null list is ignored rather than passed to addData.
        if (t != null)
            addData(t);
    }

    /**
     * With isRefresh, setList first gets a fresh empty list; a null t then leaves it at that step.
     */
    public void refreshItemsAt(boolean isRefresh, int index, List<T> t) {
        if (isRefresh) {
            setList(new ArrayList<>());
        }
        if (t != null)
            addData(index, t);
    }

    /**
     * Like refreshItemsAt but appends at the end; with isRefresh false it only appends, with true
     * it replaces the contents.
     */
    public void replaceItems(boolean isRefresh, List<T> t) {
        if (isRefresh) {
            setList(new ArrayList<>());
        }
        if (t != null)
            addData(t);
    }


    public void clearItems() {
        setList(new ArrayList<>());
    }

    public void removeItemAt(int index) {
        removeAt(index);
    }

    public void removeItem(T t) {
        remove(t);
    }

    public List<T> getItems() {
        return getData();
    }

    public T getItemAt(int index) {
        // Out-of-range indices, negatives included, yield null instead of throwing, so callers
        // must handle null.
        if (index >= 0 && index < getData().size()) {
            return getItem(index);
        }
        return null;
    }


    public OnItemViewClickListener getOnItemViewClickListener() {
        return onItemViewClickListener;
    }

    @Override
    public int getDefItemViewType(int position) {

        // Delegates to the subclass's getItemType with the position exactly as the base adapter
        // passes it.
        return getItemType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // viewType here holds the data index, position minus getHeaderLayoutCount(); a negative value returns before
        // any binding.
        int viewType = position - getHeaderLayoutCount();
        if (viewType < 0) return;
        super.onBindViewHolder(holder, position);
        // 头部、空布局、尾部、加载更多不绑定数据
        if (holder.getViewType() == 268435729
                || holder.getViewType() == 268436821
                || holder.getViewType() == 268436275
                || holder.getViewType() == 268436002) {
            return;
        }
        // Example: with one header, position 3 binds data index 2, and convertItem receives 2.
        T item = getItem(viewType);
        convertItem(holder, viewType, item);
        // The click handler reads the holder's current index at click time, and is attached only
        // when a listener is set.
        if (onItemClickListener != null) {
            holder.getItemView().setOnClickListener(view -> {
                int adapterPosition = holder.getAdapterPosition();
                int index = adapterPosition - getHeaderLayoutCount();
                // A holder no longer in the adapter reports NO_POSITION (-1), which also falls
                // below zero and is dropped.
                if (index < 0) return;
                notifyItemClick(index, holder, adapterPosition, view);
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position, @NonNull List<Object> payloads) {
        int viewType = position - getHeaderLayoutCount();
        if (viewType < 0) return;
        // Attaches no click handler, so a row rebound only through payloads keeps the handler from
        // its last full bind.
        super.onBindViewHolder(holder, position, payloads);
        if (holder.getViewType() == 268435729
                || holder.getViewType() == 268436821
                || holder.getViewType() == 268436275
                || holder.getViewType() == 268436002) {
            return;
        }
        T item = getItem(viewType);
        convertItemWithPayloads(holder, viewType, item, payloads);

    }

    private void notifyItemClick(int position, XYBaseViewHolder holder, int layoutPosition, View clickView) {
        // Passes the holder's convertView, not the clicked view, then rebinds the row at its
        // adapter position so any state the listener changed is drawn.
        onItemClickListener.itemClick(position, getItem(position), holder.convertView);
        notifyItemChanged(layoutPosition);
    }

    @NonNull
    @Override
    public K onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type gets its own layout from getLayoutId, wrapped in the base adapter's
        // holder.
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }


    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void setOnItemClick(@NonNull View view, int position) {
        super.setOnItemClick(view, position);
        // Shifted by getHeaderLayoutCount(), the same offset subtracted from positions in onBindViewHolder.
        notifyItemChanged(position + getHeaderLayoutCount());
    }
}
