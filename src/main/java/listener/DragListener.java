package listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-sorting of a list: a drag starts on a row's handle, and a row was moved.
 */
public interface DragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

    void onItemMoved(int fromPosition, int toPosition);
}
