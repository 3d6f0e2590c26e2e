/*
 * Multi-type list adapter for channel beans that has a single row type, bound through the layout
 * and holder class registered in the constructor.
 */
package app.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ChannelItemHolder;

import app.news.adapter.BaseMultiItemAdapter;

public class ChannelAdapter extends BaseMultiItemAdapter<ChannelBean, XYBaseViewHolder> {

    public static final int TYPE_CHANNEL = 0;

    public ChannelAdapter(Context context) {
        super(context);
        addItemType(TYPE_CHANNEL, R.layout.news_item_channel, ChannelItemHolder.class);
    }

    @Override
    public int getItemType(ChannelBean bean) {
        // Every bean maps to TYPE_CHANNEL, the only registered type, so each row uses the same
        // layout and holder.
        return TYPE_CHANNEL;
    }

    @Override
    public String getItemKey(ChannelBean item) {
        return null;
    }
}
