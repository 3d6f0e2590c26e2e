package com.dravator.basic.me.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.me.R;

import app.comment.BaseItemHolder;
import app.me.LeaveMessageAdapter;

/**
 * A private-letter conversation with a media account: its avatar and name, the last message, its
 * time, and the unread mark.
 */
public class LeaveMessageHolder extends BaseItemHolder<LeaveMessageAdapter, XYBaseViewHolder, LeaveMessageBean> {

    public LeaveMessageHolder(LeaveMessageAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LeaveMessageBean bean, int position) {
        holder.loadCircleImage(R.id.iv_head, bean.getMediaLogo());
        holder.setTextOrHide(R.id.tv_name, bean.getMediaName());
        holder.setTextOrHide(R.id.tv_content, bean.getContent());
        holder.setTextOrHide(R.id.tv_time, bean.getCreateTime());
        holder.setViewVisible(R.id.iv_unread, bean.getUnreadNum() > 0);
    }
}
