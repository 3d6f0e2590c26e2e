package app.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.carousel.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-layout adapter for the pages of a carousel: subclasses bind an item to the row inflated
 * from the layout given to the constructor; a tap on a row hands its item and position to the
 * carousel's item listener.
 *
 * @param <T> the item type
 */
public abstract class BaseItemAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {
    private final int layoutResId;
    private final List<T> data;
    private OnItemClickListener<T> onItemClickListener;

    public BaseItemAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public abstract void convert(@NonNull ItemViewHolder holder, T item);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public List<T> getData() {
        return data;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        T item = data.get(position);
        convert(holder, item);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
