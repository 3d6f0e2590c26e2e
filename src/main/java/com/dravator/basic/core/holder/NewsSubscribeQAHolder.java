/*
 * Fills a news-list card for items whose isSubscribeQA() is true. After the parent card binding,
 * it adds the bottom info, then shows the SubscribeQABean content as the title, a top marker
 * driven by getIsTop(), and the formatted creation time, with the source label hidden.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import app.channel.DateFormatter;
import app.news.adapter.NewsListAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;

public class NewsSubscribeQAHolder extends NewsCardViewHolder {

    public NewsSubscribeQAHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.bindData(holder, newsItemBean, position);
        // For a null item or one that is not Q&A, the card keeps only what super.bindData set.
        if (newsItemBean != null && newsItemBean.isSubscribeQA()) {

            setBottomInfo(holder, newsItemBean, position);

            SubscribeQABean subscribeQABean = newsItemBean.getSubscribeQABean();
            if (null != subscribeQABean) {
                holder.setTextOrHide(R.id.tv_title, subscribeQABean.getContent());
                // Any non-zero getIsTop() value, not just 1, shows the top marker. Visibility is
                // set in both branches, so a recycled view never keeps the previous item's marker.
                if (newsItemBean.getIsTop() == 0) {
                    holder.setViewVisibility(R.id.tv_top, View.GONE);
                } else {
                    holder.setViewVisibility(R.id.tv_top, View.VISIBLE);
                }

                holder.setTextOrHide(R.id.tv_news_time, DateFormatter.formatTime(subscribeQABean.getCreateTime(), false, false));
                // The source label is always hidden here, so only the time shows in that row.
                holder.setViewVisibility(R.id.tv_news_source, View.GONE);

            }


        }

    }


}
