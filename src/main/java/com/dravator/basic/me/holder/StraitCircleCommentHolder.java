package com.dravator.basic.me.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.shot.CommentBean;
import com.dravator.basic.me.R;

import app.comment.BaseItemHolder;

/**
 * One of my comments in the circle: avatar, name, time, the comment and the post it was left on.
 */
public class StraitCircleCommentHolder extends BaseItemHolder {

    public StraitCircleCommentHolder(app.me.MineCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object item, int position) {
        CommentBean bean = (CommentBean) item;
        holder.loadCircleImage(R.id.iv_head, bean.getHeadImage());
        holder.setTextOrHide(R.id.tv_name, bean.getUserName());
        holder.setTextOrHide(R.id.tv_time, app.channel.DateFormatter.formatTime(bean.getCreatetime()));
        holder.setTextOrHide(R.id.tv_content, bean.getContent());
        holder.setTextOrHide(R.id.tv_title, bean.getShootTitle());
    }
}
