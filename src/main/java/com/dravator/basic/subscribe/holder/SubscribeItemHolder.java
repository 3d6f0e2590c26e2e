/*
 * Binds a news item as a media account row. The logo and name come from the item's media, the
 * description line shows the item's title, and the follow button is hidden. A tap opens the media
 * through RouteNavigator.
 */
package com.dravator.basic.subscribe.holder;

import android.view.View;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.subscribe.R;

import app.comment.BaseItemHolder;
import app.util.RouteNavigator;
import subscribe.ui.SubscribeItemAdapter;

/**
 * A media account of a group (SubscribeFragment): logo, name, its newest content; the row opens the
 * account's home page, where it is followed.
 */
public class SubscribeItemHolder extends BaseItemHolder<SubscribeItemAdapter, XYBaseViewHolder, NewsItemBean> {

    public SubscribeItemHolder(SubscribeItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        MediaBean media = item.getMediaBean();
        // With no media, the logo gets a null path and the name an empty string, so the row still
        // binds.
        holder.loadImage(R.id.iv_media_logo, media == null ? null : media.getMediaHeadImg());
        holder.setText(R.id.tv_media_name, media == null ? "" : media.getMediaName());
        holder.setText(R.id.tv_media_desc, item.getTitle());
        // Hidden on every bind, because the row layout has a follow button that this row does not
        // use.
        holder.getView(R.id.tv_follow).setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> RouteNavigator.openMedia(media));
    }
}
