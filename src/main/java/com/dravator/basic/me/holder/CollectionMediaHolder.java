/*
 * Binds one CollectionMediaBean into a row: cover, title, creation time, and a delete mark that
 * follows the adapter's edit mode. A tap is passed to the adapter's media click listener.
 */
package com.dravator.basic.me.holder;

import android.view.View;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.me.R;

import app.comment.BaseItemHolder;
import app.me.CollectionMediaAdapter;

/**
 * A collected media-account item: cover, title and time; in edit mode the delete mark shows. A tap
 * goes to the adapter's media listener.
 */
public class CollectionMediaHolder extends BaseItemHolder<CollectionMediaAdapter, XYBaseViewHolder, CollectionMediaBean> {

    public CollectionMediaHolder(CollectionMediaAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CollectionMediaBean bean, int position) {
        holder.setTextOrHide(R.id.tv_content, bean.getTitle());
        holder.setTextOrHide(R.id.tv_date, bean.getCreateTime());
        // A null or empty cover hides the image, leaving only the title and time in the row.
        holder.setViewVisible(R.id.iv_img, bean.getCover() != null && !bean.getCover().isEmpty());
        holder.loadImage(R.id.iv_img, bean.getCover());
        holder.setViewVisibility(R.id.iv_del, mAdapter.isEditMode() ? View.VISIBLE : View.GONE);
        // With no media listener set, a tap does nothing. Otherwise the listener gets the bean and
        // the position it was bound at.
        holder.getItemView().setOnClickListener(v -> {
            if (mAdapter.getMediaClickListener() != null) {
                mAdapter.getMediaClickListener().onMediaClick(bean, position);
            }
        });
    }
}
