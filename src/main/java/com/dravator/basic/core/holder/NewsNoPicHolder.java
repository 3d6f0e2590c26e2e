/*
 * Specialises NewsViewHolder for news rows without pictures by overriding its per-kind binding
 * hooks. Radio and TV items show a channel name and a medium label, and other items show a
 * formatted creation time. Praise counts appear only when the adapter's list type is 111. A close
 * button appears only for list type 107 on items that are not fixed. The subscribe info and the
 * play icon are always hidden. The activity, live, topic, party-news and article hooks are left
 * empty.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.channel.DateFormatter;
import app.channel.ExposureTracker;
import app.news.adapter.MultiTypeBaseAdapter;
import app.news.adapter.NewsListAdapter;
import app.util2.CountFormatter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.news.UarDataBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

/**
 * 无图新闻
 */
public class NewsNoPicHolder extends NewsViewHolder {


    public NewsNoPicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    // 新闻时间更新
    public void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        // Content types 22 and 23 put the channel name in the time slot, with a TV label for 22
        // and a radio label for 23 as the source. Every other type shows the creation time
        // instead.
        RadioTelevisionBean ctb = newsItemBean.getRadioTelevisionBean();
        // 解析tag
        bindTagView(holder, newsItemBean);
        // 直播_电台直播
        if (newsItemBean.getContentType() == 22
                || newsItemBean.getContentType() == 23) {
            holder.setTextOrHide(R.id.tv_news_time, ctb.getChannelName());
            if (newsItemBean.getContentType() == 22) {
                holder.setTextOrHide(R.id.tv_news_source,
                        holder.getActivity().getResources().getString(R.string.news_item_tv));
            } else {
                holder.setTextOrHide(R.id.tv_news_source,
                        holder.getActivity().getResources().getString(R.string.news_item_radio));
            }
        } else {
            // 时间刷新
            holder.setTextOrHide(R.id.tv_news_time, DateFormatter.formatTimeWithOptions(ctb.getCreatetime(), false, false));
        }
    }

    @Override
    // 订阅相关
    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        MediaBean mediaBean = newsItemBean.getMediaBean();

        // In list type 111 the praise count is shown only when it is above zero. At zero its
        // visibility is not changed here, and the follow button is hidden. In other list types the
        // count is hidden.
        if (((NewsListAdapter) getAdapter()).listType == 111) {
            if (mediaBean.getPraiseCount() > 0) {
                holder.setViewVisibility(R.id.tv_praise_count, View.VISIBLE);
                holder.setTextOrHide(R.id.tv_praise_count, CountFormatter.formatCount(mediaBean.getPraiseCount()));
            }
            holder.setViewVisibility(R.id.follow_btn, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
    }

    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        UarDataBean uarDataBean = newsItemBean.getUarDataBean();
        holder.setTextOrHide(R.id.tv_news_title, uarDataBean.getTitle());

        // Registers the title view with ExposureTracker under the UAR item's id.
        ExposureTracker.track((TextView) holder.getView(R.id.tv_news_title), uarDataBean.getId());

        holder.setTextOrHide(R.id.tv_news_source, uarDataBean.getSourceName());

    }

    @Override
    // 各个不同的view处理
    public void resetView(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.resetView(holder, newsItemBean, position);
        // Calls the base reset first, then sets the close button. For example, list type 107 with
        // a non-fixed item shows the button; a fixed item or any other list type hides it. The
        // click listener below is attached in both cases.
        holder.setViewVisibility(R.id.iv_news_close, ((NewsListAdapter) getAdapter()).listType == 107 && !newsItemBean.isFixed() ? View.VISIBLE : View.GONE);
        (holder.getView(R.id.iv_news_close)).setOnClickListener(view -> {
            // Forwards the close tap to the adapter's item-view listener together with the adapter
            // and the position, but only when such a listener is set.
            if (getAdapter().getOnItemViewClickListener() != null) {
                getAdapter().getOnItemViewClickListener().itemViewClick((MultiTypeBaseAdapter) getAdapter(), view, position);
            }
        });


        // Subscribe info and the play icon are hidden for every row this holder resets.
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        holder.setViewVisibility(R.id.iv_play_news, View.GONE);


    }

    @Override
    // 点赞数
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        // Unlike bindSubscribe, this shows the count even when it is 0, and picks the praised or
        // unpraised icon from mediaNewsIsPraise.
        if (((NewsListAdapter) getAdapter()).listType == 111) { //统一点赞样式

            TextView textView = holder.getTextView(R.id.tv_praise_count);
            textView.setVisibility(View.VISIBLE);
            textView.setText(CountFormatter.formatCount(newsItemBean.getMediaDetailPraiseCount()));

            Drawable drawable;
            if (newsItemBean.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);

            } else {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            // setCompoundDrawables draws only drawables that have bounds, so the bounds are set to
            // the drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
    }

    /**
     * This hook and the four after it are empty, so these item kinds get no extra binding from
     * this holder.
     */
    @Override
    public void bindActivity(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {

    }

    @Override
    public void bindLive(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {

    }

    @Override
    public void bindTopic(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
    }

    @Override
    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {

    }

    @Override
    public void bindArticle(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
    }
}
