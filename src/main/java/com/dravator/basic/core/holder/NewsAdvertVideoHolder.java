/*
 * Binds a video advert row to an AdvertVideoPlayer: it sets the corner rounding, the cover, a
 * lazily set up looping video, and a label. Taps on the video surface are forwarded to the
 * adapter's item click listener. A play tag from getVideoTag and the row position are set on the
 * player.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.AdvertVideoPlayer;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

import app.news.adapter.NewsListAdapter;

import player.VideoPlayerManager;

import app.comment.BaseItemHolder;

/**
 * 广告 视频
 */
public class NewsAdvertVideoHolder extends BaseItemHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {
    public NewsAdvertVideoHolder(NewsListAdapter adapter) {
        super(adapter);
    }


    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsBean, int position) {
        RCRelativeLayout rcRelativeLayout = (RCRelativeLayout) holder.getViewOrNull(R.id.container);
        // The container is optional; when present, its corner radius is 4 dp if the app uses
        // rounded images, and 0 otherwise.
        if (rcRelativeLayout != null) {
            if (BaseApplication.instance().isRoundImg()) {
                rcRelativeLayout.setRadius(SizeUtils.dp2px(4.0F));
            } else {
                rcRelativeLayout.setRadius(0);
            }
        }

        AdvertBean advertBean = newsBean.getAdvertBean();
        if (advertBean == null) {
            // Without advert data the player is not reconfigured and keeps its state from any
            // earlier bind.
            return;
        }
        AdvertVideoPlayer videoPlayer = holder.getView(R.id.video_view);
        videoPlayer.setPlayButtonPosition(2);
        // Forwards surface taps to the adapter's item click listener with this row's position, so
        // tapping the video acts like tapping the row.
        videoPlayer.getSurface_container().setOnClickListener((v) -> {
            if (getAdapter().getOnItemClickListener() != null) {
                getAdapter().getOnItemClickListener().onItemClick(getAdapter(), v, position);
            }
        });
        videoPlayer.getmCoverImage().setBackgroundResource(R.color.default_img_bg_color);
        videoPlayer.setThumbPlay(true);
        videoPlayer.setDetailed(false);
        // Passes the adapter's unPlay setting on to the player.
        videoPlayer.setUnPlay(getAdapter().isUnPlay());
        videoPlayer.setNetworkBgStatus(View.GONE);

        videoPlayer.loadCoverImage(advertBean.getCoverPath(), R.drawable.vc_default_image_16_9);
        // Only the video URL is set up here, lazily; the other three arguments are passed as null.
        videoPlayer.setUpLazy(advertBean.getVideoUrl(), true, null, null, null);
        videoPlayer.setLooping(true);


        // The tag and position together set which item the player is tied to in the list.
        videoPlayer.setPlayTag(getVideoTag(newsBean));
        //设置播放位置
        videoPlayer.setPlayPosition(position);

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);

        // If the video manager is playing while this row's view is not focusable, every video is
        // released.
        if (videoPlayer.getGSYVideoManager() != null && !holder.itemView.isFocusable() && videoPlayer.getGSYVideoManager().isPlaying()) {
            VideoPlayerManager.releaseAllVideos();
        }
        String label = advertBean.getLabel();
        if (TextUtils.isEmpty(label)) {
            label = "广告";
        }
        holder.setTextOrHide(R.id.tv_label, label);
    }

    /**
     * Returns the adapter's play tag bean id when one is set, since it overrides the item.
     * Otherwise it returns the article id for articles and the media id for subscribe items. For
     * example, with no play tag bean, a subscribe item with a MediaBean yields that media's id. A
     * null item, a missing nested bean or any other kind of item yields "".
     */
    public String getVideoTag(NewsItemBean listBean) {
        if (null != getAdapter().getPlayTagBean()) {
            return getAdapter().getPlayTagBean().getId();
        }
        if (null == listBean) {
            return "";
        }

        if (listBean.isArticle()) {
            NewsArticleBean newsArticleBean = listBean.getArticleBean();
            if (null == newsArticleBean) {
                return "";
            }
            return newsArticleBean.getId();
        } else if (listBean.isSubscribe()) {
            MediaBean mediaBean = listBean.getMediaBean();
            if (null == mediaBean) {
                return "";
            }
            return mediaBean.getId();
        } else {
            return "";
        }
    }
}
