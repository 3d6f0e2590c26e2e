/*
 * Shows a list of news titles in a RecyclerView. setData copies items into the adapter's own list
 * and redraws, onBindViewHolder sets each title as parsed HTML, and a tap hands the current
 * position, the item and the tapped view to the channel listener.
 */
package app.news.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The news of a topic as a two-column grid of titles; a tap hands the position and the item to the
 * channel listener.
 */
public class TopicChannelAdapter extends RecyclerView.Adapter<TopicChannelAdapter.TitleHolder> {

    public interface OnChannelClickListener {
        void onChannelClick(int position, NewsItemBean data, View view);
    }

    public final Context context;
    /**
     * Owned by the adapter: setData replaces its contents rather than keeping the caller's list.
     */
    public final List<NewsItemBean> dataList = new ArrayList<>();
    public OnChannelClickListener onChannelClickListener;

    public TopicChannelAdapter(Context context) {
        this.context = context;
    }

    public void setOnChannelClickListener(OnChannelClickListener listener) {
        this.onChannelClickListener = listener;
    }

    /**
     * Returns the live backing list, so changes made through it show only after the caller
     * notifies the adapter.
     */
    public List<NewsItemBean> getDataList() {
        return dataList;
    }

    /**
     * A null argument leaves the list empty, and one full refresh redraws every row.
     */
    public void setData(List<NewsItemBean> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TitleHolder holder, int position) {
        NewsItemBean item = dataList.get(position);
        holder.title.setText(TextUtils.isEmpty(item.getTitle()) ? "" : Html.fromHtml(item.getTitle()));
        // The item is captured at bind time, but the position is read when tapped so that it
        // follows later inserts or moves; getBindingAdapterPosition gives RecyclerView.NO_POSITION
        // (-1) if the holder is no longer bound.
        holder.itemView.setOnClickListener(v -> {
            if (onChannelClickListener != null) {
                onChannelClickListener.onChannelClick(holder.getBindingAdapterPosition(), item, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            // The view is looked up once per holder and reused on each bind.
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
