/*
 * Binds one item of a horizontal topic list by loading the topic's cover into iv_pic, with the 4:1
 * default image as both placeholders.
 */
package com.dravator.basic.core.holder;

import app.comment.BaseItemHolder;
import app.news.adapter.NewsMultiTypeAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class HomeTopicHorizontalItemHolder extends BaseItemHolder<NewsMultiTypeAdapter, XYBaseViewHolder, NewsItemBean> {
    public HomeTopicHorizontalItemHolder(NewsMultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        // getTopicBean() is used without a null check, so every bean bound here must carry a
        // topic.
        holder.setImageWithPlaceholders(R.id.iv_pic, bean.getTopicBean().getmCoverImg(), R.drawable.vc_default_image_4_1, R.drawable.vc_default_image_4_1);
    }
}
