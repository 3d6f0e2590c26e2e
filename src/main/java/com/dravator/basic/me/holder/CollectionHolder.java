/*
 * Fills one row of a collection list from a CollectionBean and routes its tap to the adapter's
 * listener when one is set. The adapter's edit flag decides whether the delete mark is shown.
 */
package com.dravator.basic.me.holder;

import android.view.View;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.me.R;

import app.comment.BaseItemHolder;
import app.me.CollectionAdapter;

/**
 * A collected news row: cover, title and time; in edit mode the delete mark shows. A tap goes to
 * the adapter's listener.
 */
public class CollectionHolder extends BaseItemHolder<CollectionAdapter, XYBaseViewHolder, CollectionBean> {

    public CollectionHolder(CollectionAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CollectionBean bean, int position) {
        holder.setTextOrHide(R.id.tv_content, bean.getTitle());
        holder.setTextOrHide(R.id.tv_date, bean.getPublishTime());
        // The image view is hidden when the cover is null or empty, so a row without a cover shows
        // only text.
        holder.setViewVisible(R.id.iv_img, bean.getCover() != null && !bean.getCover().isEmpty());
        holder.loadImage(R.id.iv_img, bean.getCover());
        holder.setViewVisibility(R.id.iv_del, mAdapter.isEditMode() ? View.VISIBLE : View.GONE);
        // The listener is read when the tap happens, not at bind time, so a listener set after
        // binding still gets the click. The position passed is the one from bind time.
        holder.getItemView().setOnClickListener(v -> {
            if (mAdapter.getListener() != null) {
                mAdapter.getListener().onItemClick(bean, position);
            }
        });
    }
}
