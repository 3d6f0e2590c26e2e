/*
 * Overrides NewsViewHolder's per-content-kind hooks to fill a row with two images, pic1 and pic2.
 * Most hooks read two cover URLs from their kind's bean. Live items also get a state badge and an
 * appointment button, and subscribe items get a media info bar. resetView sizes both images to the
 * theme ratio, wires the close click, and hides the subscribe bar and live badge. setAdapterType
 * decides the close and praise visibility from the adapter type.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.news.adapter.NewsListAdapter;
import app.util2.ImageLoader;
import app.util.RouteNavigator;
import app.util2.CountFormatter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsRecommBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

/**
 * 二图新闻 holder
 */

public class NewsTwoPicHolder extends NewsViewHolder {

    public NewsTwoPicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindActivity(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        // Activity items reuse the article binding, so both read their covers from
        // getArticleBean().
        bindArticle(holder, newsItemBean, position);
    }

    @Override
    public void bindArticle(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        NewsArticleBean articleBean = newsItemBean.getArticleBean();
        holder.setImage3x2(R.id.iv_news_pic1, articleBean.getMCoverImg1_s());
        holder.setImage3x2(R.id.iv_news_pic2, articleBean.getMCoverImg2_s());
    }

    @Override
    public void bindLive(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        NewsLiveBean liveBean = newsItemBean.getLiveBean();
        holder.setImage3x2(R.id.iv_news_pic1, liveBean.getMCoverImg1_s());
        holder.setImage3x2(R.id.iv_news_pic2, liveBean.getMCoverImg2_s());
        // The badge is made visible for every live state. States other than 1, 2 and 3 keep
        // whatever image the view already had.
        ImageView liveStateView = (ImageView) holder.findViewCached(R.id.iv_live_state);
        liveStateView.setVisibility(View.VISIBLE);
        if (liveBean.getState() == 1) {
            liveStateView.setImageResource(R.drawable.ic_live_notice);
            // The appointment button is styled only for adapter type 111. A getIsAppointment() of
            // 1 shows the booked label in color_d8, unselected; 0 shows the book label in white,
            // selected; any other value leaves the button unchanged. Other adapter types hide it.
            // In states 2 and 3 its visibility is not set here.
            if (getAdapter().getAdapterType() == 111) {
                if (liveBean.getIsAppointment() == 1) {
                    int tvTwoAppointment = R.id.tv_two_appointment;
                    holder.getTextView(tvTwoAppointment).setText("已预约");
                    holder.getTextView(tvTwoAppointment).setTextColor(holder.getContext().getResources().getColor(R.color.color_d8));
                    holder.getTextView(tvTwoAppointment).setSelected(false);
                } else if (liveBean.getIsAppointment() == 0) {
                    int tvTwoAppointment = R.id.tv_two_appointment;
                    holder.getTextView(tvTwoAppointment).setText("预约");
                    holder.getTextView(tvTwoAppointment).setTextColor(holder.getContext().getResources().getColor(R.color.white));
                    holder.getTextView(tvTwoAppointment).setSelected(true);
                }
            } else {
                holder.getTextView(R.id.tv_two_appointment).setVisibility(View.GONE);
            }
        } else if (liveBean.getState() == 2) {
            liveStateView.setImageResource(R.drawable.ic_live_living2);
        } else if (liveBean.getState() == 3) {
            liveStateView.setImageResource(R.drawable.ic_live_review);
        }


        // Attached in every live state, this listener forwards clicks to the adapter's item-view
        // listener with this position, if one is set.
        holder.getTextView(R.id.tv_two_appointment).setOnClickListener(v -> {
            if (getAdapter().getOnItemViewClickListener() != null) {
                getAdapter().getOnItemViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });

    }

    @Override
    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        NewsRecommBean newsRecommBean = newsItemBean.getNewsRecommBean();
        if (newsRecommBean != null) {
            // This assumes getPicList() is non-null and holds at least two URLs. Only a null bean
            // is guarded.
            holder.setImage3x2(R.id.iv_news_pic1, newsRecommBean.getPicList().get(0));
            holder.setImage3x2(R.id.iv_news_pic2, newsRecommBean.getPicList().get(1));
        }
    }

    @Override
    public void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {

    }

    @Override
    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        // The subscribe info bar is visible unless the adapter reports isHideSubscribeInfo(), so
        // this overrides the hidden state that resetView sets.
        if (getAdapter().isHideSubscribeInfo()) {
            holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        } else {
            holder.setViewVisibility(R.id.ll_subscribe_info, View.VISIBLE);
        }
        MediaBean mediaBean = newsItemBean.getMediaBean();
        // Tapping the bar opens the media page for this item's MediaBean.
        holder.getView(R.id.ll_subscribe_info).setOnClickListener(v -> RouteNavigator.openMedia(mediaBean));
        holder.setImage3x2(R.id.iv_news_pic1, mediaBean.getCoverImg1_s());
        holder.setImage3x2(R.id.iv_news_pic2, mediaBean.getCoverImg2_s());
    }

    @Override
    public void bindTopic(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        NewsTopicBean topicBean = newsItemBean.getTopicBean();
        holder.setImage3x2(R.id.iv_news_pic1, topicBean.getmCoverImg1_s());
        holder.setImage3x2(R.id.iv_news_pic2, topicBean.getmCoverImg2_s());
    }

    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {

    }

    @Override
    public void resetView(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.resetView(holder, newsItemBean, position);
        ImageView image1 = holder.getView(R.id.iv_news_pic1);
        ImageView image2 = holder.getView(R.id.iv_news_pic2);
        // Radius 3 and the theme's list ratio are applied to each image separately, through
        // resizeImage.
        holder.setRadius(3);
        final String ratio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        ImageLoader.getInstance().resizeImage(holder.getContext(), image1, ratio);
        ImageLoader.getInstance().resizeImage(holder.getContext(), image2, ratio);
        // Only the close click is wired here. Whether the button is visible is decided in
        // setAdapterType.
        holder.getView(R.id.iv_news_close).setOnClickListener(v -> {
            if (getAdapter().getOnItemViewClickListener() != null) {
                getAdapter().getOnItemViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        // Hiding the badge during reset stops a recycled row from keeping the badge of an earlier
        // live item.
        holder.setViewVisibility(R.id.iv_live_state, View.GONE);
    }

    @Override
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        // The close button shows only for adapter type 107 when the item is not fixed. Every other
        // case hides it.
        holder.setViewVisibility(R.id.iv_news_close, getAdapter().adapterType == 107 ? (newsItemBean.isFixed() ? View.GONE : View.VISIBLE) : View.GONE);
        // Adapter type 111 shows the media praise count with a praised or unpraised icon. Any
        // other type hides the counter.
        if (getAdapter().adapterType == 111) {
            TextView textView = holder.getTextView(R.id.tv_praise_count);
            textView.setVisibility(View.VISIBLE);
            textView.setText(CountFormatter.formatCount(newsItemBean.getMediaDetailPraiseCount()));
            Drawable drawable;
            if (newsItemBean.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            // The drawable's bounds start out empty, so they are set to its minimum size before
            // setCompoundDrawables, which draws it within those bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
    }
}
