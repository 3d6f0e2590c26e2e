/*
 * Binds a live room row with its cover and title. A tap routes to the "/main/url" page, passing a
 * WebBean built from the room's title and url.
 */
package com.dravator.basic.subscribe.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;
import com.dravator.basic.subscribe.R;

import app.comment.BaseItemHolder;
import app.router.RouterHelper;
import subscribe.ui.XcLiveAdapter;

/** A live room of the xc live page: cover and title; it opens the room's page. */
public class XcHolder extends BaseItemHolder<XcLiveAdapter, XYBaseViewHolder, XcLiveBean> {

    public XcHolder(XcLiveAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, XcLiveBean item, int position) {
        holder.loadImage(R.id.iv_xc_cover, item.getCoverImg());
        holder.setText(R.id.tv_xc_title, item.getTitle());
        // The WebBean is built at tap time from the item bound to this row, and the route uses the
        // tapped view's context.
        holder.itemView.setOnClickListener(v -> RouterHelper.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(1, item.getTitle(), item.getUrl()))
                .navigation(v.getContext()));
    }
}
