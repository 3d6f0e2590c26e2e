/*
 * Binds the fourth flash-card style, content type 20. The card logo is loaded through GlideHelper
 * with a placeholder image, and a ViewFlipper gets one page per content item, showing that item's
 * long title. A tap on a page opens the item and records a list click. The flipper is cleared
 * before pages are added and starts flipping after they are added.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.util.RouteNavigator;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.news.adapter.NewsListAdapter;

import image.GlideHelper;

import java.util.ArrayList;
import java.util.List;

import app.analytics.Analytics;

import app.util2.EventTracker;

/**
 * 闪讯 样式4
 */

public class NewsRecommendFlashStyle4Holder extends NewsCardViewHolder {
    private ViewFlipper notice_vf;
    private List<NewsItemBean> contentList = new ArrayList<>();

    public NewsRecommendFlashStyle4Holder(NewsListAdapter adapter) {
        super(adapter);
    }


    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean dataBeanX, int position) {
        super.bindData(holder, dataBeanX, position);
        // A null item or any content type other than 20 keeps only what the superclass bound.
        if (null == dataBeanX) {
            return;
        }
        if (dataBeanX.getContentType() != 20) {
            return;
        }
        StyleCardBean styleCardBean = dataBeanX.getStyleCardBean();

        ImageView iv_news_pic = (ImageView) holder.findViewCached(R.id.iv_news_pic);
        GlideHelper.with(iv_news_pic.getContext()).placeholder(R.mipmap.ic_flash_4).load(styleCardBean.getLogo()).into(iv_news_pic);
        notice_vf = (ViewFlipper) holder.findViewCached(R.id.homepage_notice_vf);

        // The click lambdas below read this field at click time rather than a captured list. Pages
        // are rebuilt on every bind, so each page's index refers to the list held here.
        contentList = styleCardBean.getContentList();
        if (notice_vf != null) {
            notice_vf.removeAllViews();
        }

        if (contentList != null && !contentList.isEmpty()) {
            for (int i = 0; i < contentList.size(); i++) {
                View view = View.inflate(holder.getContext(), R.layout.item_flash, null);
                ((TextView) view.findViewById(R.id.tv_title)).setText(contentList.get(i).getLongTitle());
                // Copied into an effectively final local so each page's click lambda keeps its own
                // index.
                int index = i;
                view.setOnClickListener(view1 -> {
                    NewsItemBean bean = contentList.get(index);
                    RouteNavigator.openNews(holder.getContext(), bean);
                    Analytics.getInstance().trackNewsListClick(bean.getId(), bean.getTitle(), bean.getChannelId(), bean.getChannelName());
                    EventTracker.flush();
                });
                notice_vf.addView(view);
            }
        }
        notice_vf.startFlipping();
    }


}
