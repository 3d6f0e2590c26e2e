/*
 * Binds one ChannelBean row by writing the channel's name into the tv_name text view; the owning
 * ChannelAdapter is handed to the base holder.
 */
package com.dravator.basic.main.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import app.adapter.ChannelAdapter;

import app.comment.BaseItemHolder;

public class ChannelItemHolder extends BaseItemHolder<ChannelAdapter, XYBaseViewHolder, ChannelBean> {

    public ChannelItemHolder(ChannelAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelBean data, int position) {
        holder.setText(R.id.tv_name, data.getName());
    }
}
