package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.channel.ExposureTracker;
import app.news.adapter.NewsListAdapter;
import app.util.RouteNavigator;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

/**
 * A news row with one big 16:9 cover in the list's video player: the video plays in the row
 * (pictures show their cover only), with the title, the bottom info and the share, comment and
 * praise bar. The styles of the video channels change the cover corners, the title over the cover
 * and the grey of read items.
 */
public class NewsVideoHolder extends NewsCardViewHolder {
    /** The player of the row bound last. */
    public XYVideoPlayer videoPlayer;

    public NewsVideoHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /** Round cover corners (where the app shows round pictures). */
    public boolean isCoverImageRound() {
        return true;
    }

    /** The title put over the cover in the player (it shows where the layout sets the player's cover_title_visible). */
    public boolean isShowVideoCoverTitle() {
        return true;
    }

    /** Read items get a grey title. */
    public boolean isReadDistinguished() {
        return true;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);
        setSubscribeHeader(holder, bean, position);
        setTitle(holder, bean, position);

        String cover = bean.getMCoverImg_s();
        String playUrl = bean.getPlayUrl();
        String title = bean.getTitle();
        String contentId = bean.getId();
        if (bean.isArticle() && bean.getArticleBean() != null) {
            NewsArticleBean article = bean.getArticleBean();
            cover = TextUtils.isEmpty(article.getMCoverImg_s()) ? article.getCoverImg_s() : article.getMCoverImg_s();
            playUrl = article.getPlayUrl();
            contentId = article.getId();
        } else if (bean.isSubscribe() && bean.getMediaBean() != null) {
            MediaBean media = bean.getMediaBean();
            cover = media.getCoverImg_s();
            playUrl = media.getPlayUrl();
            contentId = media.getId();
        }

        RCRelativeLayout container = (RCRelativeLayout) holder.getViewOrNull(R.id.container);
        if (container != null) {
            container.setRadius(isCoverImageRound() && BaseApplication.instance().isRoundImg()
                    ? SizeUtils.dp2px(holder.getRadius()) : 0);
        }
        videoPlayer = holder.getView(R.id.video_view);
        videoPlayer.getmCoverImage().setBackgroundResource(R.color.default_img_bg_color);
        videoPlayer.loadCoverImage(cover, R.drawable.vc_default_image_16_9);
        videoPlayer.setUnPlay(getAdapter().isUnPlay() || !bean.isVideo() || TextUtils.isEmpty(playUrl));
        videoPlayer.setUpLazy(playUrl, true, null, null, title);
        videoPlayer.setContentId(contentId);
        videoPlayer.setContentType(bean.getContentType());
        videoPlayer.setPlayTag(getAdapter().getChannelCode());
        videoPlayer.setPlayPosition(position);
        videoPlayer.setCoverTitle(isShowVideoCoverTitle() ? title : "");
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        // A tap on the cover of a picture (no video to play) opens the item.
        videoPlayer.getmCoverImage().setOnClickListener(videoPlayer.isUnPlay() ? v -> RouteNavigator.openNews(holder.getContext(), bean) : null);
        videoPlayer.getmCoverImage().setClickable(videoPlayer.isUnPlay());

        TextView tvTitle = (TextView) holder.getViewOrNull(R.id.tv_news_title);
        if (tvTitle != null && isReadDistinguished() && ExposureTracker.isRead(holder.getContext(), bean.getId())) {
            tvTitle.setTextColor(holder.getContext().getResources().getColor(R.color.color_99));
        }
        setBottomInfo(holder, bean, position);
        setBottomShareCommentPraise(holder, bean, position);
        setNewsProperties(holder, bean, position);
    }
}
