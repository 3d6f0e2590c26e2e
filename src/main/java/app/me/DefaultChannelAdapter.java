/*
 * Shows channel cover images in a RecyclerView, one ImageView per item, and outlines the items
 * whose elected flag is set. The adapter keeps the caller's list by reference, so changes to it
 * show only after the caller notifies the adapter.
 */
package app.me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravator.basic.dao.model.response.appService.DefaultChannelItem;
import com.dravator.basic.me.R;

import java.util.List;

public class DefaultChannelAdapter extends RecyclerView.Adapter<DefaultChannelAdapter.ChannelViewHolder> {

    /**
     * Must be non-null, because getItemCount reads its size directly.
     */
    public List<DefaultChannelItem> channels;

    public DefaultChannelAdapter(List<DefaultChannelItem> channels) {
        this.channels = channels;
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_img, parent, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        String coverImage = channels.get(position).getCoverImage();
        Glide.with(holder.imageView.getContext())
                .load(coverImage)
                .into(holder.imageView);
        boolean electEd = channels.get(position).getElectEd();
        // Both branches are needed because holders are recycled. Without clearing the background,
        // a border set for an elected item would stay on an unelected item later bound to the same
        // view.
        if (electEd) {
            holder.imageView.setBackgroundResource(R.drawable.bordered_image);
        } else {
            holder.imageView.setBackground(null);
        }
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
        }
    }
}
