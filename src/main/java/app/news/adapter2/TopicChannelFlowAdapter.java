/*
 * Shows each string of the list as the name text of a flow item, with no other state or click
 * handling in the adapter.
 */
package app.news.adapter2;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.news.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class TopicChannelFlowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TopicChannelFlowAdapter() {
        super(R.layout.item_topic_child_channel_2_flow);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
