/*
 * Binds a channel recommendation card of content type 20 as a ViewFlipper of headline pages.
 * initView inflates one page per item in the style card's content list; a click on a page opens
 * that item and records a list click. Both the picture and the "more" link open the flash activity
 * with the whole style card. The flipper is cleared before pages are added, so a recycled holder
 * shows only the current card's items. getImg picks a cover image URL according to the item's
 * kind.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.news.adapter.NewsListAdapter;

import app.analytics.Analytics;

import app.util.RouteNavigator;

import app.util2.EventTracker;

import app.router.RouterHelper;

import java.util.List;

/**
 * 频道推荐位轮播图
 */

public class NewsRecommendFlashCKHolder extends NewsCardViewHolder {
    private ViewFlipper notice_vf;

    public NewsRecommendFlashCKHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    private void initView(List<NewsItemBean> flashNewsResBeans, XYBaseViewHolder holder) {
        // The flipper is cleared before the empty check, so an empty or null list leaves it with
        // no pages instead of the previous card's pages.
        if (notice_vf != null) {
            notice_vf.removeAllViews();
        }
        if (flashNewsResBeans == null || flashNewsResBeans.isEmpty())
            return;

        for (int i = 0; i < flashNewsResBeans.size(); i++) {
            View view = View.inflate(holder.getContext(), R.layout.item_flash_ck, null);
            ((TextView) view.findViewById(R.id.tv_title)).setText(flashNewsResBeans.get(i).getTitle(true));
            // Copied into an effectively final local so each click lambda keeps its own index; for
            // example, the third page opens item 2.
            int position = i;
            view.setOnClickListener(view1 -> {
                NewsItemBean bean = flashNewsResBeans.get(position);
                RouteNavigator.openNews(holder.getContext(), bean);
                Analytics.getInstance().trackNewsListClick(bean.getId(), bean.getTitle(), bean.getChannelId(), bean.getChannelName());
                EventTracker.flush();
            });
            notice_vf.addView(view);
        }
    }

    public String getImg(NewsItemBean dataBeanX) {
        // Starts empty and is returned unchanged when no branch matches, for example for an item
        // that is not an article, an activity, a subscription, or content type 6 or 7.
        String mCoverImg_s = "";
        if (dataBeanX.isArticle() || dataBeanX.isActivity()) {
            mCoverImg_s = dataBeanX.getArticleBean().getMCoverImg_s();
        } else {
            if (dataBeanX.getContentType() == 6) {
                mCoverImg_s = dataBeanX.getTopicBean().getMCoverImg_s();
            } else if (dataBeanX.getContentType() == 7) {
                mCoverImg_s = dataBeanX.getLiveBean().getMCoverImg_s();
            } else if (dataBeanX.isSubscribe()) {
                mCoverImg_s = dataBeanX.getMediaBean().getCoverImg_s();
            }
        }
        return mCoverImg_s;
    }


    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean dataBeanX, int position) {
        super.bindData(holder, dataBeanX, position);
        if (null == dataBeanX) {
            return;
        }
        // For any content type other than 20, only what the superclass bound remains, and the
        // flipper is left as it was.
        if (dataBeanX.getContentType() != 20) {
            return;
        }
        StyleCardBean styleCardBean = dataBeanX.getStyleCardBean();

        // The field is assigned here before initView, which reads it to clear the flipper and add
        // pages.
        notice_vf = (ViewFlipper) holder.findViewCached(R.id.homepage_notice_vf);

        List<NewsItemBean> contentList = styleCardBean.getContentList();
        initView(contentList, holder);
        notice_vf.startFlipping();
        holder.getView(R.id.iv_news_pic).setOnClickListener(v -> {
            RouterHelper.getInstance()
                    .getPostcard("/news/NewsFlashActivity")
                    .withParcelable("styleCardBean", styleCardBean)
                    .navigation();
        });
        holder.getView(R.id.tv_more).setOnClickListener(v -> RouterHelper.getInstance().getPostcard("/news/NewsFlashActivity")
                .withParcelable("styleCardBean", styleCardBean)
                .navigation());

    }

}
