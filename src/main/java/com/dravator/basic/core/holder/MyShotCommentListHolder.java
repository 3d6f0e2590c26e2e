/*
 * Binds one of the user's comments: its date, its folding text body, and a link line carrying the
 * source title. The adapter's showSource flag decides whether the link line is visible.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.model.response.shot.CommentBean;

import app.channel.DateFormatter;

import app.news.adapter.ShotCommentAdapter;

import app.comment.BaseItemHolder;

public class MyShotCommentListHolder<T> extends BaseItemHolder<ShotCommentAdapter, XYBaseViewHolder,T> {

    public MyShotCommentListHolder(ShotCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T data, int position) {
        // The holder is generic but only handles CommentBean data; any other type fails this cast.
        CommentBean listBean = (CommentBean) data;
        String data_format;
        // Dates in the current year drop the year, giving for example "03-05 14:20", while older
        // ones keep it.
        if (DateFormatter.isThisYear(listBean.getCreatetime())) {
            data_format = "MM-dd HH:mm";
        } else {
            data_format = "yyyy-MM-dd HH:mm";
        }
        String time = DateFormatter.format(listBean.getCreatetime(), data_format);
        holder.setTextOrHide(R.id.tv_date, time);

        FolderTextView mention_text_view = holder.itemView.findViewById(R.id.tv_end_content);
        mention_text_view.setText(listBean.getContent());
        holder.setTextOrHide(R.id.tv_link, "原文: "+listBean.getShootTitle());

        // This runs after the link text is set, so the adapter flag decides the final visibility.
        holder.setViewVisibility(R.id.tv_link,getAdapter().showSource ? View.VISIBLE : View.GONE);
    }
}
