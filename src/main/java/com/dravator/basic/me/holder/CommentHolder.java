package com.dravator.basic.me.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.me.R;

import app.comment.BaseItemHolder;

/**
 * One of my comments on a news item: my avatar and name, the time, the comment and the title of
 * the item it was left on.
 */
public class CommentHolder extends BaseItemHolder {

    public CommentHolder(app.me.MineCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object item, int position) {
        CommentBean bean = (CommentBean) item;
        holder.loadCircleImage(R.id.iv_head, bean.getHeadImg());
        holder.setTextOrHide(R.id.tv_name, bean.getUsername());
        holder.setTextOrHide(R.id.tv_time, bean.getCreateTime());
        holder.setTextOrHide(R.id.tv_content, bean.getTxt());
        holder.setTextOrHide(R.id.tv_title, bean.getOriginalTitle());
    }
}
