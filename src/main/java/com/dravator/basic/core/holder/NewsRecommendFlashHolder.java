/*
 * Binds a type-20 flash card. It loads the card logo with Glide, shows a live-count badge capped
 * at 99, and fills a ViewFlipper with one clickable headline page per content item. The flipper
 * only cycles when there are two or more pages. The breaking-news row and its separator are always
 * hidden. The picture opens the flash activity with the style card. getImg picks a cover image URL
 * according to the item's kind.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.news.adapter.NewsListAdapter;

import app.analytics.Analytics;

import app.util.RouteNavigator;

import app.util2.EventTracker;

import app.router.RouterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道推荐位轮播图
 */

public class NewsRecommendFlashHolder extends NewsCardViewHolder {
    private ViewFlipper notice_vf;
    /**
     * Replaced by the style card's list on each bind; the initial empty list is only seen before
     * the first bind.
     */
    private List<NewsItemBean> contentList = new ArrayList<>();

    public NewsRecommendFlashHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    private void initView(List<NewsItemBean> flashNewsResBeans, XYBaseViewHolder holder) {
        if (notice_vf != null) {
            notice_vf.removeAllViews();
        }
        // The clear above happens first, so a null or empty list leaves the flipper without pages
        // and without any change to its flipping state.
        if (flashNewsResBeans == null || flashNewsResBeans.isEmpty())
            return;

        // With a single page, flipping is stopped so that headline stays in place; with two or
        // more pages, the cycle starts.
        if (flashNewsResBeans.size() == 1) {
            notice_vf.stopFlipping();
        } else {
            notice_vf.startFlipping();
        }

        for (int i = 0; i < flashNewsResBeans.size(); i++) {
            View view = View.inflate(holder.getContext(), R.layout.item_flash, null);
            ((TextView) view.findViewById(R.id.tv_title)).setText(flashNewsResBeans.get(i).getTitle(true));
            // Copied into an effectively final local so each click lambda opens the item at its
            // own index.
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
        // Starts empty and is returned unchanged when the item is not an article, an activity, a
        // subscription, or content type 6 or 7.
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
        // For any content type other than 20, only what the superclass bound remains.
        if (dataBeanX.getContentType() != 20) {
            return;
        }
        StyleCardBean styleCardBean = dataBeanX.getStyleCardBean();

        notice_vf = (ViewFlipper) holder.findViewCached(R.id.homepage_notice_vf);
        ImageView iv_news_pic = (ImageView) holder.findViewCached(R.id.iv_news_pic);
        TextView tv_broadcast_num = holder.getTextView(R.id.tv_broadcast_num);
        Glide.with(iv_news_pic.getContext()).load(styleCardBean.getLogo()).into(iv_news_pic);
        contentList = styleCardBean.getContentList();
        int visibility;
        // A live count of 0 hides the separator line, the broadcast area and the count text
        // together; any other count shows all three.
        if (dataBeanX.getLiveCount() == 0) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        holder.setViewVisibility(R.id.view_line, visibility);
        holder.setViewVisibility(R.id.rl_broadcast, visibility);
        tv_broadcast_num.setVisibility(visibility);
        // Counts above 99 are shown as "99"; for example, 150 shows "99" and 42 shows "42".
        tv_broadcast_num.setText(dataBeanX.getLiveCount() > 99 ? "99" : String.valueOf(dataBeanX.getLiveCount()));

        initView(contentList, holder);
        LinearLayout ll_breaking_news = holder.getView(R.id.ll_breaking_news);
        holder.getTextView(R.id.tv_breaking_news);
        // The breaking-news separator and row are hidden on every bind in this style.
        holder.getView(R.id.line).setVisibility(View.GONE);
        ll_breaking_news.setVisibility(View.GONE);
        holder.getView(R.id.iv_news_pic).setOnClickListener(v -> {
            RouterHelper.getInstance()
                    .getPostcard("/news/NewsFlashActivity")
                    .withParcelable("styleCardBean", styleCardBean)
                    .navigation();
        });
        holder.getView(R.id.rl_broadcast).setOnClickListener(v -> {
        });



    }

}
