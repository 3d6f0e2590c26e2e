/*
 * Binds one full-screen vertical video page. It sets up the XYVerticalPlayer for the item,
 * forwards the player's button callbacks to the adapter's listener, and answers GSY playback
 * callbacks by toggling the progress view and recording a play start. The holder stores the bound
 * item id in mPositionId. The update methods that take an id (share, praise, comment, follow,
 * network) act only when that id matches, so updates meant for other items are ignored. Detail
 * data cached in the adapter's extra map is applied at bind time and again on payload 100, and it
 * can open the comment dialog by itself. bindData must run first, because the update methods use
 * the player it stores.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.news.adapter.NewsVideoAdapter;
import app.analytics.Analytics;
import app.comment.BaseItemHolder;
import app.news.comment.NewsCommentDialog;
import app.tracking.TrackEvents;
import app.util2.EventTracker;
import app.util2.Logger;
import app.util2.PxUtils;

import java.util.HashMap;
import java.util.List;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import player.VideoPlayerManager;

import org.greenrobot.eventbus.EventBus;

public class NormalVerticalVideoHolder extends BaseItemHolder<NewsVideoAdapter, XYBaseViewHolder, NewsItemBean> {
    /**
     * Id of the item most recently bound. It filters the id-based update methods.
     */
    private String mPositionId;
    /**
     * The comment dialog currently opened from this holder, or null.
     */
    private NewsCommentDialog mCommentPop;
    private XYVerticalPlayer videoPlayer;

    public NormalVerticalVideoHolder(NewsVideoAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, final NewsItemBean entry, final int position) {
        // entry must be non-null. Both fields are overwritten on every bind, so a recycled holder
        // forgets its earlier item.
        mPositionId = entry.getId();
        videoPlayer = holder.getView(R.id.video_view);
        videoPlayer.setShowChannelHomeBtn(getAdapter().isAutoPlay());
        videoPlayer.setShowAlreadyPraiseBtn(getAdapter().isLoopPlay());
        videoPlayer.setItemId(entry.getId());
        videoPlayer.setLooping(true);
        // The item id as play tag, together with setPlayPosition further down, is how the GSY
        // manager matches the active video to this row.
        videoPlayer.setPlayTag(entry.getId());
        // With an empty play URL the player gets no source, and only the cover and the UI are
        // bound. A non-empty URL is registered lazily, without preparing playback at bind time.
        if (!TextUtils.isEmpty(entry.getPlayUrl())) {
            videoPlayer.setUpLazy(entry.getPlayUrl(), true, null, null, null);
        }
        videoPlayer.setTag(entry);
        videoPlayer.setDetailed(false);
        videoPlayer.setNewsItem(entry);
        // Subscribe content types take the cover from the media bean, and all other types from the
        // article bean. Whichever bean is chosen must be non-null here.
        String coverUrl = NewsItemBean.isSubscribe(entry.getContentType()) ? entry.getMediaBean().getCoverImg_s() :
                entry.getArticleBean().getCoverImg_s();

        // Captured for the onStartPrepared callback below, which picks the player offset from it.
        int videoType = entry.getVideoType();
        if (videoType == 1) {
            videoPlayer.loadCoverImage(coverUrl, R.drawable.vc_default_black);
        } else {
            videoPlayer.loadCoverImage(coverUrl, R.drawable.vc_default_black);
        }

        // INVISIBLE rather than GONE, so the title keeps its layout space.
        videoPlayer.getTitleTextView().setVisibility(View.INVISIBLE);

        // Most buttons only pass this row's bind-time position to the adapter listener and do
        // nothing when no listener is set. The listener method each button calls is the only link
        // to how it is handled: for example, shareClick reaches onPlayPrepared and downloadClick
        // reaches onPageChanged. Only commentClick acts inside this holder.
        videoPlayer.setViewClickActionInterface(new XYVerticalPlayer.ViewClickListener() {

            @Override
            public void oneClick() {
                // Order matters here: the listener receives the item id and the player before the
                // simulated start-button click changes playback.
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onVideoBind(entry.getId(), videoPlayer);

                }
                videoPlayer.getStartButton().performClick();
            }


            /**
             * 关注点击
             *
             * @param view
             */
            @Override
            public void followClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onPlayStateChanged(position);
                }
            }

            /**
             * 分享点击
             *
             * @param view
             */
            @Override
            public void shareClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onPlayPrepared(position);
                }
            }

            /**
             * 点赞点击
             *
             * @param view
             */
            @Override
            public void praiseClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onVideoSelected(position);
                }
            }

            /**
             * 收藏点击
             *
             * @param view
             */
            @Override
            public void collectClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onPlayCompleted(position);
                }
            }

            /**
             * 下载点击
             *
             * @param view
             */
            @Override
            public void downloadClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onPageChanged(position);
                }
            }

            /**
             * 评论点击
             *
             * @param view
             */
            @Override
            public void commentClick(View view) {
                //打开评论
                gotoCommentDetail(entry.getArticleBean(), holder);
            }

            /**
             * 返回点击
             *
             * @param view
             */
            @Override
            public void backClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onPlayError(position);
                }

            }

            /**
             * 跳转号主
             *
             * @param view
             */
            @Override
            public void mediaClick(View view) {
                if (getAdapter().getListener() != null) {
                    // Sends the player's current playback position from the GSY manager along with
                    // the row position.
                    getAdapter().getListener().onProgressUpdate(position, videoPlayer.getGSYVideoManager().getCurrentPosition());

                }
            }

            @Override
            public void startTracking() {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().startTracking();
                }
            }

            @Override
            public void stopTracking() {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().stopTracking();
                }
            }

            @Override
            public void afterReleaseStopTracking(long progressEnd) {
                // A positive end progress is reported as a seek first; zero or less skips the
                // seek. The same bind-then-click sequence as oneClick then resumes playback.
                if (progressEnd > 0) {
                    if (getAdapter().getListener() != null) {
                        getAdapter().getListener().onSeekTo(progressEnd, position);
                    }
                }
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onVideoBind(entry.getId(), videoPlayer);
                }
                videoPlayer.getStartButton().performClick();
            }
        });



        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        // These callbacks mainly toggle the progress view. It is hidden once playback is prepared
        // or resumed, and shown when playback completes, is stopped or fails to start. The other
        // callbacks only log.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {


            @Override
            public void onAutoComplete(String url, Object... objects) {
                Logger.log(hashCode() + "onAutoComplete: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                Logger.log(hashCode() + "onClickBlank: ");
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                Logger.log(hashCode() + "onClickResume: ");
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
                Logger.log(hashCode() + "onClickStartError: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                Logger.log(hashCode() + "onClickStartIcon: ");
                // Shows the progress view when the manager reports playing and hides it otherwise.
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    videoPlayer.getProgress().setVisibility(View.VISIBLE);
                } else {
                    videoPlayer.getProgress().setVisibility(View.GONE);
                }
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
                Logger.log(hashCode() + "onClickStartThumb: ");

            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                Logger.log(hashCode() + "onClickStop: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                Logger.log(hashCode() + "onPlayError: ");
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                Logger.log(hashCode() + "onPrepared: ");
                if (videoPlayer.getProgress() != null) {
                    videoPlayer.getProgress().setVisibility(View.GONE);
                }
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                Logger.log(hashCode() + "onStartPrepared:  videoType=" + videoType);
                // Before preparation, type 1 players stay at offset 0. All other types are moved
                // up by 68dp converted to pixels: at density 3 that is a translation of -204 px.
                if (videoType == 1) {
                    videoPlayer.setVideoOffset(0);
                    videoPlayer.setTranslationYPlayer(0);
                } else {
                    videoPlayer.setVideoOffset(0);
                    videoPlayer.setTranslationYPlayer(-PxUtils.dpToPx(68.0F));
                }
                // Every onStartPrepared callback records a play start, so any replay that prepares
                // again is counted again.
                onVideoStart(holder, entry, videoPlayer);

            }

        });
        // Detail data is applied last, after the click interface above is in place, because it may
        // call that interface's commentClick.
        videoPlayer.refreshView();
        bindDetailData(holder, entry);
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean entry, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, entry, position, payloads);
        if (!payloads.isEmpty()) {
            // Only the first payload is read, and it must be an Integer or the cast throws. Value
            // 100 reapplies the cached detail data; other values do nothing.
            int payload = (int) payloads.get(0);
            switch (payload) {
                case 100:
                    bindDetailData(holder, entry);
                    break;
            }
        }
    }

    /**
     * Does nothing unless the adapter's extra map holds an ArticleDetailResult under this item's
     * id. Its isComment and isShield are copied into the article bean, so a comment dialog opened
     * later is built from these values.
     */
    private void bindDetailData(XYBaseViewHolder holder, NewsItemBean entry) {
        HashMap<String, Object> extraMap = getAdapter().getExtraMap();
        if (extraMap != null && extraMap.containsKey(entry.getId())) {
            Object o = extraMap.get(entry.getId());
            if (o instanceof ArticleDetailResult) {
                ArticleDetailResult detailResult = (ArticleDetailResult) o;
                int isComment = detailResult.getIsComment();
                int isShield = detailResult.getIsShield();
                if (entry.getArticleBean() != null) {
                    NewsArticleBean articleBean = entry.getArticleBean();
                    articleBean.setIsComment(isComment);
                    articleBean.setIsShield(isShield);
                }
                XYVerticalPlayer view = (XYVerticalPlayer) holder.findViewCached(R.id.video_view);
                view.setArticleDetail(detailResult);
                // For sign type 2, the comment dialog opens by itself unless isComment is 0 and
                // isShield is 1. isComment 0 with isShield 1 opens nothing. isComment 0 with
                // isShield 0 calls commentClick(null), which leads to gotoCommentDetail.
                if (entry.getSignType() == 2 && (isComment != 0 || isShield != 1)) {
                    XYVerticalPlayer.ViewClickListener viewClickListener = view.getViewClickActionInterface();
                    if (viewClickListener != null) {
                        viewClickListener.commentClick(null);
                    }
                }
            }
        }
    }


    /**
     * 视频开始播放
     */
    public void onVideoStart(XYBaseViewHolder holder, NewsItemBean newsItemBean, GSYBaseVideoPlayer videoPlayer) {
        // Reports the click to Analytics and flushes EventTracker. It then posts an AddCountEvent
        // for this id and content type on the default EventBus, and sends a video-play-start event
        // with empty strings for several fields and a fixed page label.
        Analytics.getInstance().trackNewsListClick(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
        EventTracker.flush();
        EventBus.getDefault().post(new AddCountEvent(newsItemBean.getId(), newsItemBean.getContentType(), 0));

        TrackEvents.trackVideoPlayStart(holder.context, "",
                newsItemBean.getChannelName(), newsItemBean.getSourceName(), newsItemBean.getAuthor(), "", "", "", "", newsItemBean.getOriginalOrNot() + "",
                newsItemBean.getContentType() + "", newsItemBean.getTitle(), newsItemBean.getContentId(),
                newsItemBean.getChannelName(), "首页新闻", newsItemBean.getPublishTime());

    }


    public void initShare(int shareCount, String id) {
        // Ids that do not match are ignored. videoPlayer is used without a null check, so bindData
        // must already have run.
        if (TextUtils.equals(id, mPositionId)) {
            videoPlayer.setShareCount(shareCount);
        }
    }

    /**
     * 网络状态改变
     *
     * @param id
     * @param currentNetworkType
     */
    public void setVideoNetStatus(String id, String currentNetworkType) {
        // Unlike the other update methods, this one also returns when no player is bound or the id
        // is empty.
        if (videoPlayer == null ||TextUtils.isEmpty(id)  || !TextUtils.equals(id, mPositionId)) {
            return;
        }
        // WIFI hides the network overlay. On MOBILE, if the shared manager reports playback, the
        // start button is pressed and the progress timer restarted; in fullscreen the button
        // pressed is the full-window player's. The overlay is then shown. Any other network type
        // changes nothing.
        if (TextUtils.equals(currentNetworkType, "WIFI")) {
            videoPlayer.setNetworkBgStatus(View.GONE);
        } else if (TextUtils.equals(currentNetworkType, "MOBILE")) {
            if (VideoPlayerManager.getInstance().isPlaying()) {
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    GSYVideoControlView currentPlayer = videoPlayer.getFullWindowPlayer();
                    if (currentPlayer != null) {
                        currentPlayer.getStartButton().performClick();
                        videoPlayer.startProgressTimer();
                    }
                } else {
                    videoPlayer.getStartButton().performClick();
                    videoPlayer.startProgressTimer();
                }
            }
            videoPlayer.setNetworkBgStatus(View.VISIBLE);
        }
    }

    /**
     * 显示视频UI
     */
    public void showUI() {
        videoPlayer.setUiVisibility(View.VISIBLE);
    }

    /**
     * 设置点赞状态
     *
     * @param id
     * @param isPraise
     * @param praiseCount
     */
    public void changePraise(String id, int isPraise, int praiseCount) {
        if (TextUtils.equals(id, mPositionId)) {
            // The player takes the praise count before the praise state, the reverse of this
            // method's parameter order.
            videoPlayer.setPraiseState(praiseCount, isPraise);
        }
    }

    /**
     * 初始化评论
     *
     * @param id
     * @param commentCount
     */
    public void initComment(String id, int commentCount, int isComment, int isShield) {
        if (TextUtils.equals(id, mPositionId)) {
            videoPlayer.setCommentState(commentCount, isComment, isShield);
        }
    }

    @Nullable
    public XYVerticalPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public void changeFollowState(boolean attention, String id) {
        if (TextUtils.equals(id, mPositionId)) {
            videoPlayer.setFollowState(attention);
        }
    }

    /**
     * Only one comment dialog is kept at a time, and any earlier one is dismissed first. A null
     * article bean opens no dialog.
     */
    private void gotoCommentDetail(final NewsArticleBean newsBean, final XYBaseViewHolder vh) {
        if (newsBean == null) {
            return;
        }
        if (mCommentPop != null) {
            mCommentPop.dismiss();
            mCommentPop = null;
        }
        mCommentPop = NewsCommentDialog.newInstance(newsBean.getId(), newsBean.getIsComment(), newsBean.getIsShield(), pageInfoBean(newsBean));
        // Each report sets the shown count to the article's stored comment count plus the reported
        // count; for example, 12 stored and 3 reported shows 15. The stored count itself is not
        // changed.
        mCommentPop.setCommentCountListener(count -> {
            int cmCount = (newsBean.getCommentCount() + count);
            videoPlayer.setCommentCount(cmCount);
        });

        // The holder's activity must provide a support FragmentManager to host the dialog.
        mCommentPop.showDialog(vh.getActivity().getSupportFragmentManager());
    }


    /**
     * A null article gives an empty PageInfoBean. An empty channel name falls back to the source
     * name: with channel "" and source "Daily", the page info gets "Daily".
     */
    private PageInfoBean pageInfoBean(NewsArticleBean articleBean) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (null != articleBean) {
            pageInfoBean.setContentType(articleBean.getContentType());
            pageInfoBean.setId(articleBean.getId());
            pageInfoBean.setTitle(articleBean.getTitle());
            pageInfoBean.setUrl(articleBean.getUrl());
            pageInfoBean.setPublishTime(articleBean.getPublishTime());
            pageInfoBean.setChannelId(articleBean.getChannelId());
            pageInfoBean.setChannelName(TextUtils.isEmpty(articleBean.getChannelName()) ? articleBean.getSourceName() : articleBean.getChannelName());
            pageInfoBean.originalOrNot = articleBean.getOriginalOrNot();
        }
        return pageInfoBean;
    }

}
