/*
 * Binds one LastPeriodBean by preparing iv_read_pic through ImageLoader, loading the period image
 * into it, and passing the bean's name to tv_name through setTextOrHide.
 */
package com.dravator.basic.main.holder;

import app.util2.ImageLoader;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.main.R;

import app.adapter.ReadPaperAdapter;

import app.comment.BaseItemHolder;

import app.util2.ImageLoader;

public class ShowNewsPaperHolder extends BaseItemHolder<ReadPaperAdapter, XYBaseViewHolder, LastPeriodBean> {

    public ShowNewsPaperHolder(ReadPaperAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LastPeriodBean data, int position) {
        // prepareView is called on the same ImageView before loadImage writes the period image
        // into it.
        ImageLoader.prepareView(holder.getContext(), holder.getImageView(R.id.iv_read_pic));
        ImageLoader.loadImage(5, holder.getContext(), holder.getImageView(R.id.iv_read_pic), data.getPeriodImg());
        holder.setTextOrHide(R.id.tv_name, data.getName());
    }
}
