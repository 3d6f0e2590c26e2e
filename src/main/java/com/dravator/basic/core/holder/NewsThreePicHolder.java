/*
 * Overrides NewsViewHolder's per-content-kind hooks to fill a row with three images, pic1 to pic3.
 * Each hook reads its kind's bean from the NewsItemBean and passes three cover URLs to the image
 * views. The radio/TV hook also sets the tag view and the time and source labels. resetView sizes
 * the three images to the theme's list ratio and sets up the close button. setAdapterType shows or
 * hides a praise counter depending on the adapter type.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.channel.DateFormatter;
import app.news.adapter.NewsListAdapter;
import app.util2.ImageLoader;
import app.util2.CountFormatter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsRecommBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

/**
 * 三图新闻 holder
 */

public class NewsThreePicHolder extends NewsViewHolder {

    public NewsThreePicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindActivity(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        NewsArticleBean articleBean = newsItemBean.getArticleBean();
        holder.setImage3x2(R.id.iv_news_pic1, articleBean.getMCoverImg1_s());
        holder.setImage3x2(R.id.iv_news_pic2, articleBean.getMCoverImg2_s());
        holder.setImage3x2(R.id.iv_news_pic3, articleBean.getMCoverImg3_s());
    }

    @Override
    public void bindArticle(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        NewsArticleBean articleBean = newsItemBean.getArticleBean();
        // Articles load through loadImageWithMode with MODE_PLAIN, while the other kinds use
        // setImage3x2.
        holder.loadImageWithMode(ImageLoader.MODE_PLAIN, R.id. iv_news_pic1, articleBean.getMCoverImg1_s());
        holder.loadImageWithMode(ImageLoader.MODE_PLAIN, R.id. iv_news_pic2, articleBean.getMCoverImg2_s());
        holder.loadImageWithMode(ImageLoader.MODE_PLAIN, R.id. iv_news_pic3, articleBean.getMCoverImg3_s());
    }

    @Override
    public void bindLive(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        NewsLiveBean liveBean = newsItemBean.getLiveBean();
        holder.setImage3x2(R.id.iv_news_pic1, liveBean.getMCoverImg1_s());
        holder.setImage3x2(R.id.iv_news_pic2, liveBean.getMCoverImg2_s());
        holder.setImage3x2(R.id.iv_news_pic3, liveBean.getMCoverImg3_s());
    }

    @Override
    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        NewsRecommBean newsRecommBean = newsItemBean.getNewsRecommBean();
        if (newsRecommBean != null) {
            // This assumes getPicList() is non-null and holds at least three URLs. Only a null
            // bean is guarded.
            holder.setImage3x2(R.id.iv_news_pic1, newsRecommBean.getPicList().get(0));
            holder.setImage3x2(R.id.iv_news_pic2, newsRecommBean.getPicList().get(1));
            holder.setImage3x2(R.id.iv_news_pic3, newsRecommBean.getPicList().get(2));
        }
    }

    @Override
    public void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        RadioTelevisionBean radioTelevisionBean = newsItemBean.getRadioTelevisionBean();
        // Radio/TV is the only kind here that also fills the tag view and rewrites the time and
        // source row.
        holder.setImage3x2(R.id.iv_news_pic1, radioTelevisionBean.getmCoverImg1());
        holder.setImage3x2(R.id.iv_news_pic2, radioTelevisionBean.getmCoverImg2());
        holder.setImage3x2(R.id.iv_news_pic3, radioTelevisionBean.getmCoverImg3());
        bindTagView(holder, newsItemBean);
        // For content types 22 and 23, the time slot shows the channel name and the source slot
        // shows a string resource chosen by type: 22 gives news_item_tv and 23 gives
        // news_item_radio. Any other type shows the formatted createtime, and the source label is
        // not set here.
        if (newsItemBean.getContentType() == 22 || newsItemBean.getContentType() == 23) {
            holder.setTextOrHide(R.id.tv_news_time, radioTelevisionBean.getChannelName());
            if (newsItemBean.getContentType() == 22) {
                holder.setTextOrHide(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_tv));
            } else {
                holder.setTextOrHide(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_radio));
            }
        } else {
            holder.setTextOrHide(R.id.tv_news_time, DateFormatter.formatTime(radioTelevisionBean.getCreatetime(), false, false));
        }
    }

    @Override
    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        MediaBean mediaBean = newsItemBean.getMediaBean();
        holder.setImage3x2(R.id.iv_news_pic1, mediaBean.getCoverImg1_s());
        holder.setImage3x2(R.id.iv_news_pic2, mediaBean.getCoverImg2_s());
        holder.setImage3x2(R.id.iv_news_pic3, mediaBean.getCoverImg3_s());
    }

    @Override
    public void bindTopic(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        NewsTopicBean topicBean = newsItemBean.getTopicBean();
        holder.setImage3x2(R.id.iv_news_pic1, topicBean.getmCoverImg1_s());
        holder.setImage3x2(R.id.iv_news_pic2, topicBean.getmCoverImg2_s());
        holder.setImage3x2(R.id.iv_news_pic3, topicBean.getmCoverImg3_s());
    }

    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        // Uar items load no images in this class. When Uar data is present, the three views are
        // only resized to the theme's list ratio.
        if(newsItemBean.getUarDataBean()!=null){
            ImageView image1 = holder.getView(R.id.iv_news_pic1);
            ImageView image2 = holder.getView(R.id.iv_news_pic2);
            ImageView image3 = holder.getView(R.id.iv_news_pic3);
            String ratio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
            ImageLoader.getInstance().resizeThreeImages(holder.getContext(),image1,image2,image3,ratio);
        }
    }

    @Override
    public void resetView(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.resetView(holder, newsItemBean, position);
        // Runs after the parent reset. It applies a radius of 3 and sizes all three images from
        // the theme's list-view ratio string.
        holder.setRadius(3);
        ImageView image1 = holder.getView(R.id.iv_news_pic1);
        ImageView image2 = holder.getView(R.id.iv_news_pic2);
        ImageView image3 = holder.getView(R.id.iv_news_pic3);
        String ratio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        ImageLoader.getInstance().resizeThreeImages(holder.getContext(),image1,image2,image3,ratio);
        holder.setViewVisibility(R.id.iv_play_news, View.GONE);
        final int imgClose = R.id.iv_news_close;
        // The close button shows only when the adapter type is 107 and the item is not fixed;
        // every other combination hides it. The click listener is attached either way and reports
        // this position.
        holder.setViewVisibility(imgClose, getAdapter().adapterType == 107 ? (newsItemBean.isFixed() ? View.GONE : View.VISIBLE) : View.GONE);
        setOnItemViewClickListener(holder.getView(imgClose), position);
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
    }

    @Override
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        bindTagView(holder, newsItemBean);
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
            // setCompoundDrawables uses the drawable's own bounds, which start out empty, so they
            // are set to its minimum size first. Without this step the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }

    }
}
