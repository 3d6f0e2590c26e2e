/*
 * Base RecyclerView adapter that inflates one layout for every row, lets subclasses build the
 * holder and fill it, and sends each row tap first to the overridable onItemClick hook and then to
 * an optional external listener. The list is kept as the reference passed in. setDatas swaps in a
 * new list, while clearData and removeItem change the held list in place, so the caller's own list
 * changes too. Each of these changes redraws the whole list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseChannelAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public Context context;
    public List<T> items;

    public OnItemClickListener2<T> listener;

    public BaseChannelAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type uses the same layout from getLayoutId, so viewType is ignored.
        int layoutId = getLayoutId();
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return createViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, final int position) {
        convert(holder, items.get(position), position);
        // The click listener is set again on every bind, so a recycled holder never keeps the
        // previous row's handler.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(holder, position, items.get(position));
                if (listener != null) {
                    listener.onItemClick(position, items.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return null == items ? 0 : items.size();
    }

    public void setDatas(List<T> datas) {
        this.items = datas;
        notifyDataSetChanged();
    }


    public abstract int getLayoutId();

    public abstract void convert(@NonNull VH holder, T bean, int position);

    public abstract VH createViewHolder(View itemView);

    public void onItemClick(VH holder, int position, T bean) {

    }

    public void clearData() {
        if (null != items) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * An index outside 0..size-1 makes the list throw IndexOutOfBoundsException before any redraw.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 点击事件
     */
    public void setOnItemClickListener(OnItemClickListener2<T> listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener2<T> {
        void onItemClick(int position, T bean);
    }
}
