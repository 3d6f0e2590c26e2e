/*
 * A tap rewrites selectedPosition, redraws every row so that only the chosen cell carries the
 * selected state, and then tells the listener. The screen reads the result back through
 * getSelectedItem().
 */
package com.dravator.module_politics.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.politics.CodeListBean;
import com.dravator.module_politics.R;

import java.util.List;

/**
 * The grid of complaint kinds in PoliticAddQaActivity: one can be chosen (a second tap on it clears
 * it). It shows the list it is given, so the screen refills that list in place.
 */
public class ComplainTypeAdapter extends RecyclerView.Adapter<ComplainTypeAdapter.TypeHolder> {

    /** Told after every change of the choice. */
    public interface OnSelectListener {
        void onSelected();
    }

    private final List<CodeListBean> codeList;
    /**
     * -1 means nothing is chosen.
     */
    private int selectedPosition = -1;
    private OnSelectListener listener;

    public ComplainTypeAdapter(List<CodeListBean> codeList) {
        this.codeList = codeList;
    }

    public void setOnItemClickListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public CodeListBean getSelectedItem() {
        // Bounds-checked because the list is shared and may be refilled shorter than the old
        // choice, in which case null is returned.
        return selectedPosition >= 0 && selectedPosition < codeList.size() ? codeList.get(selectedPosition) : null;
    }

    @NonNull
    @Override
    public TypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TypeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_complain_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TypeHolder holder, int position) {
        holder.name.setText(codeList.get(position).getName());
        holder.name.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // The holder's current position is read at tap time, not the position it was bound at,
            // since rows can move after binding.
            int current = holder.getBindingAdapterPosition();
            // Toggle: with 2 chosen, tapping 2 sets -1 and tapping 4 sets 4.
            selectedPosition = current == selectedPosition ? -1 : current;
            // A full refresh is needed because the previous choice's row must lose its highlight
            // too.
            notifyDataSetChanged();
            if (listener != null) {
                // Called on unchoosing as well as on choosing.
                listener.onSelected();
            }
        });
    }

    @Override
    public int getItemCount() {
        return codeList.size();
    }

    public static class TypeHolder extends RecyclerView.ViewHolder {
        final TextView name;

        TypeHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_complain_type);
        }
    }
}
