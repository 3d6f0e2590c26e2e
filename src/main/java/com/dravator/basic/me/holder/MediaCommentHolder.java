/*
 * Fills one row from a MyMediaComment: the avatar as a circle, the user name, the time, the
 * comment text and the title of the item commented on.
 */
package com.dravator.basic.me.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.me.R;

import app.comment.BaseItemHolder;

/**
 * One of my comments on a media-account item: avatar, name, time, the comment and the item's
 * title.
 */
public class MediaCommentHolder extends BaseItemHolder {

    public MediaCommentHolder(app.me.MineCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object item, int position) {
        // The item is cast without a check, so this holder works only with MyMediaComment items;
        // any other type makes binding throw ClassCastException.
        MyMediaComment bean = (MyMediaComment) item;
        holder.loadCircleImage(R.id.iv_head, bean.getHeadImg());
        holder.setTextOrHide(R.id.tv_name, bean.getUserName());
        holder.setTextOrHide(R.id.tv_time, bean.getCreateTime());
        holder.setTextOrHide(R.id.tv_content, bean.getContent());
        holder.setTextOrHide(R.id.tv_title, bean.getContentTitle());
    }
}
