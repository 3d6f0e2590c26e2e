/*
 * Binds one vertical video item in a news feed and routes the player's taps and playback callbacks
 * to the adapter's listener. bindData configures the player from the item and applies any cached
 * media detail through bindDetailData. When the item has a positive pay amount and is not from the
 * same original site, it also shows an overlay whose logo is turned into a QR code. The holder
 * keeps the last bound player, item and media id, and the tag-based public methods act only when
 * their tag equals that media id. Each onStartPrepared callback calls onVideoStart, which sends
 * analytics, a count event and a play-start tracking record.
 */
package com.dravator.basic.core.holder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.news.adapter.NewsVideoAdapter;

import app.news.comment.NewsCommentDialog;

import java.util.HashMap;
import java.util.List;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import app.analytics.Analytics;

import player.VideoPlayerManager;

import app.comment.BaseItemHolder;

import app.util2.ImageLoader;
import app.util2.Logger;
import app.util2.EventTracker;
import app.util2.QrCodeUtils;

import org.greenrobot.eventbus.EventBus;

import app.tracking.TrackEvents;

/**
 * item 竖屏视频播放
 */
public class MediaVerticalVideoHolder extends BaseItemHolder<NewsVideoAdapter, XYBaseViewHolder, NewsItemBean> {

    /**
     * Id of the media bean from the latest bindData. The tag-matching methods compare against it
     * to decide whether an update belongs to this item.
     */
    private String mPositionId;
    /**
     * The single comment dialog opened from this holder. gotoCommentDetail dismisses any previous
     * one before creating the next.
     */
    private NewsCommentDialog mCommentPop;
    /**
     * The player and item from the latest bindData call. The public methods read these fields,
     * so they follow the most recent binding.
     */
    private XYVerticalPlayer videoPlayer;
    private NewsItemBean itemBean;

    public MediaVerticalVideoHolder(NewsVideoAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, final NewsItemBean itemBean, final int position) {
        // Stored for the public methods, which read the fields rather than the bindData arguments.
        this.itemBean = itemBean;
        // This local shadows the field. The listeners below capture the local, so each callback
        // acts on the player it was bound with.
        final XYVerticalPlayer videoPlayer = holder.getView(R.id.video_view);
        this.videoPlayer = videoPlayer;
        videoPlayer.setVisibility(View.VISIBLE);
        videoPlayer.setPlayTag(itemBean.getId());
        MediaBean mediaBean = itemBean.getMediaBean();
        // getMediaBean is used without a null check, so every item bound here must carry a media
        // bean.
        mPositionId = mediaBean.getId();
        holder.setViewVisibility(R.id.live_announce, View.GONE);
        holder.setViewVisibility(R.id.live_finish, View.GONE);
        holder.setViewVisibility(R.id.live_offlive, View.GONE);
        FrameLayout baseLayout = holder.getView(R.id.base_layout);
        // The overlay appears only for a positive pay amount on an item not from the same original
        // site. Every other item hides it in the else branch.
        if (itemBean.getPayAmount() > 0 && !itemBean.fromSameOriginalSite()) {
            baseLayout.setVisibility(View.VISIBLE);
            // An empty listener still makes the overlay clickable, so taps on it are consumed by
            // the overlay rather than passed to views behind it.
            baseLayout.setOnClickListener(view -> {
            });
            // The close icon finishes the whole host activity, not just the overlay.
            holder.getView(R.id.ic_other_close).setOnClickListener(view -> holder.getActivity().finish());
            OtherSiteResult result = itemBean.getResult();
            if (result != null) {
                ImageView otherAppLogo = holder.getView(R.id.other_app_logo);
                holder.setViewVisibility(R.id.other_app_logo, View.VISIBLE);
                holder.setViewVisibility(R.id.other_app_name, View.VISIBLE);
                // The logo loads as a cropped bitmap. Once ready, it is combined with the download
                // URL into a QR code, and a null QR result leaves the view as it was.
                ImageLoader.loadBitmap(Bitmap.class, ImageLoader.MODE_CROP, holder.getContext(), result.getLogo(), new CustomViewTarget<ImageView, Bitmap>(otherAppLogo) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap qrBitmap = QrCodeUtils.createQrCode(holder.getContext(), result.getDownloadUrl(), bitmap);
                        if (qrBitmap != null) {
                            otherAppLogo.setImageBitmap(qrBitmap);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable drawable) {

                    }

                    @Override
                    public void onResourceCleared(@Nullable Drawable drawable) {

                    }
                });
                ImageLoader.prepareView(holder.getContext(), otherAppLogo);
                // A long press opens the download URL with an ACTION_VIEW intent and consumes the
                // press. An empty URL returns false, so the press is not consumed.
                otherAppLogo.setOnLongClickListener((v) -> {
                    if (result != null && !TextUtils.isEmpty(result.getDownloadUrl())) {
                        Uri uri = Uri.parse(result.getDownloadUrl());
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        holder.getActivity().startActivity(intent);
                        return true;
                    }
                    return false;
                });
                holder.getTextView(R.id.other_app_name).setText(result.getName());
            } else {
                holder.setViewVisibility(R.id.other_app_logo, View.GONE);
                holder.setViewVisibility(R.id.other_app_name, View.GONE);
            }
        } else {
            baseLayout.setVisibility(View.GONE);
        }
        // Player buttons follow the adapter flags: the auto-play flag drives the channel-home
        // button, and the loop-play flag drives the already-praised button.
        videoPlayer.setShowChannelHomeBtn(getAdapter().isAutoPlay());
        videoPlayer.setShowAlreadyPraiseBtn(getAdapter().isLoopPlay());
        videoPlayer.setItemId(itemBean.getId());
        // Looping is forced on for every item, whatever the loop-play flag says.
        videoPlayer.setLooping(true);
        videoPlayer.setNewsItem(itemBean);
        // An empty play URL skips setUpLazy, and the rest of the player is still configured.
        if (!TextUtils.isEmpty(itemBean.getPlayUrl())) {
            videoPlayer.setUpLazy(itemBean.getPlayUrl(), true, null, null, null);
        }
        // gotoCommentDetail reads this tag back to find the media bean.
        videoPlayer.setTag(itemBean);
        videoPlayer.setDetailed(false);
        String coverImg = mediaBean.getCoverImg_s();
        // The second argument depends on the cover: an empty cover URL passes 0, and a non-empty
        // one passes the 9:16 default drawable.
        videoPlayer.loadCoverImage(coverImg, TextUtils.isEmpty(coverImg) ? 0 : R.drawable.vc_default_image_9_16);
        videoPlayer.getTitleTextView().setVisibility(View.INVISIBLE);
        // Each player action is forwarded, when a listener is set, to one fixed listener method
        // with this binding's position. For example, back goes to onPlayError, follow goes to
        // onPlayStateChanged, praise goes to onVideoSelected and share goes to onPlayPrepared.
        videoPlayer.setViewClickActionInterface(new XYVerticalPlayer.ViewClickListener() {
            @Override
            public void backClick(View v) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onPlayError(position);
                }
            }

            @Override
            public void commentClick(View v) {
                gotoCommentDetail(holder);
            }

            @Override
            public void afterReleaseStopTracking(long lastTime) {
                // A positive last time is reported as a seek for this position. Zero or negative
                // skips the report, but the listener is still told about the player and the start
                // button is still clicked.
                if (lastTime > 0) {
                    if (getAdapter().getListener() != null) {
                        getAdapter().getListener().onSeekTo(lastTime, position);
                    }
                }
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onVideoBind(itemBean.getId(), videoPlayer);
                }
                // The start button click lets the player toggle its own play state, after the
                // listener has learned which item and player are active.
                videoPlayer.getStartButton().performClick();
            }

            @Override
            public void followClick(View v) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onPlayStateChanged(position);
                }
            }

            @Override
            public void mediaClick(View v) {
                // Only a playing video is toggled through the start button. The current position
                // is reported to onProgressUpdate in either case.
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    if (getAdapter().getListener() != null) {
                        getAdapter().getListener().onVideoBind(itemBean.getId(), videoPlayer);
                    }
                    videoPlayer.getStartButton().performClick();
                }
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onProgressUpdate(position, videoPlayer.getGSYVideoManager().getCurrentPosition());
                }
            }

            @Override
            public void oneClick() {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onVideoBind(itemBean.getId(), videoPlayer);
                }
                videoPlayer.getStartButton().performClick();
            }

            @Override
            public void praiseClick(View v) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onVideoSelected(position);
                }
            }

            @Override
            public void shareClick(View v) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onPlayPrepared(position);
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
        });
        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        //callback
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
                // Unqualified hashCode() here belongs to the anonymous callback, so log lines from
                // different bindings can be told apart.
                Logger.debug(hashCode() + "onClickStartError: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
                Logger.debug(hashCode() + "onClickStartThumb: ");
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                Logger.debug(hashCode() + "onClickStartIcon: ");
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    videoPlayer.getProgress().setVisibility(View.VISIBLE);
                } else {
                    videoPlayer.getProgress().setVisibility(View.GONE);
                }
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                Logger.debug(hashCode() + "onClickBlank: ");
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                Logger.debug(hashCode() + "onClickStop: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                Logger.debug(hashCode() + "onClickResume: ");
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
                super.onClickResumeFullscreen(url, objects);
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
                super.onClickStopFullscreen(url, objects);
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                Logger.debug(hashCode() + "onPlayError: ");
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                Logger.debug(hashCode() + "onPrepared: ");
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                Logger.debug(hashCode() + "onAutoComplete: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                Logger.debug(hashCode() + "onStartPrepared: ");

                // Each preparation, including repeated ones for the same item, is reported as a
                // video start.
                onVideoStart(holder, itemBean, videoPlayer);
            }
        });
        videoPlayer.refreshView();
        bindDetailData(holder, itemBean);
    }

    /**
     * Looks up the adapter's extra map by item id. Only a MediaBean value is applied: it replaces
     * the item's media bean and goes to the player as detail. A null map, a missing key or another
     * value type leaves the item unchanged.
     */
    private void bindDetailData(XYBaseViewHolder holder, NewsItemBean itemBean) {
        HashMap<String, Object> map = getAdapter().getExtraMap();
        if (map != null && map.containsKey(itemBean.getId())) {
            Object obj = map.get(itemBean.getId());
            if (obj instanceof MediaBean) {
                MediaBean mediaBean1 = (MediaBean) obj;
                itemBean.setMediaBean(mediaBean1);
                XYVerticalPlayer player = holder.findViewCached(R.id.video_view);
                player.setMediaDetail(mediaBean1);
            }
        }
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean item, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, item, position, payloads);
        if (!payloads.isEmpty()) {
            int code = (int) payloads.get(0);
            if (code == 100) {
                bindDetailData(holder, item);
            }
        }
    }

    /**
     * This and the next three methods need a prior bindData, since videoPlayer is used without a
     * null check. A tag that differs from the bound media id is ignored.
     */
    public void changeFollowState(boolean follow, String tag) {
        if (TextUtils.equals(tag, mPositionId)) {
            videoPlayer.setFollowState(follow);
        }
    }

    public void changePraise(String tag, int isPraise, int praiseCount) {
        if (TextUtils.equals(tag, mPositionId)) {
            videoPlayer.setPraiseState(praiseCount, isPraise);
        }
    }

    public void initComment(String tag, int count, int isComment, int isShield) {
        if (TextUtils.equals(tag, mPositionId)) {
            videoPlayer.setCommentState(count, isComment, isShield);
        }
    }

    public void initShare(int count, String tag) {
        if (TextUtils.equals(tag, mPositionId)) {
            videoPlayer.setShareCount(count);
        }
    }

    /**
     * 根据网络状态切换提示，移动网络下暂停播放
     */
    public void setVideoNetStatus(final String tag, String netState) {
        // Returns quietly before any binding and for an empty or non-matching tag. Only "WIFI" and
        // "MOBILE" change anything, and any other state leaves the player as it is.
        if (videoPlayer == null) {
            return;
        }
        if (TextUtils.isEmpty(tag) || !TextUtils.equals(tag, mPositionId)) {
            return;
        }
        if (TextUtils.equals(netState, "WIFI")) {
            videoPlayer.setNetworkBgStatus(View.GONE);
        } else if (TextUtils.equals(netState, "MOBILE")) {
            // The playing check uses the shared VideoPlayerManager instance, not this holder's
            // player. If it is playing, the start button of whichever player is showing is
            // clicked, the full-screen window when full screen, and the progress timer restarts.
            // The network notice is shown either way.
            if (VideoPlayerManager.getInstance().isPlaying()) {
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    //全屏点击暂停
                    GSYVideoControlView fullWindowPlayer = videoPlayer.getFullWindowPlayer();
                    if (fullWindowPlayer != null) {
                        fullWindowPlayer.getStartButton().performClick();
                        videoPlayer.startProgressTimer();
                    }
                } else {
                    //非全屏点击暂停
                    videoPlayer.getStartButton().performClick();
                    videoPlayer.startProgressTimer();
                }
            }
            videoPlayer.setNetworkBgStatus(View.VISIBLE);
        }
    }

    private void gotoCommentDetail(final XYBaseViewHolder holder) {
        final XYVerticalPlayer videoPlayer = holder.getView(R.id.video_view);
        // The media bean comes from the item stored in the view tag during bindData. Without a
        // media bean, no dialog opens.
        MediaBean mediaBean = ((NewsItemBean) videoPlayer.getTag()).getMediaBean();
        if (mediaBean == null) {
            return;
        }

        if (mCommentPop != null) {
            mCommentPop.dismiss();
            mCommentPop = null;
        }
        // The count listener adds the dialog's value i to the bean's stored comment count. With 12
        // stored and i of 3, the player shows 15.
        mCommentPop = NewsCommentDialog.newInstance(mediaBean.getId(), mediaBean.getIsComment(), mediaBean.getIsShield(), pageInfoBean(mediaBean));
        mCommentPop.setCommentCountListener(i -> {
            int commentCount = i + mediaBean.getCommentCount();
            videoPlayer.setCommentCount(commentCount);
        });
        mCommentPop.showDialog(holder.getActivity().getSupportFragmentManager());
    }


    /**
     * A null bean gives an empty PageInfoBean rather than null.
     */
    private PageInfoBean pageInfoBean(MediaBean mediaBean) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (mediaBean != null) {
            pageInfoBean.setContentType(mediaBean.getContentType());
            pageInfoBean.setId(mediaBean.getId());
            pageInfoBean.setTitle(mediaBean.getTitle());
            pageInfoBean.setUrl(mediaBean.getUrl());
            pageInfoBean.setPublishTime(mediaBean.getPublishTime());
            pageInfoBean.setMediaId(mediaBean.getMediaId());
            pageInfoBean.setChannelId(mediaBean.getChannelId());
        }
        return pageInfoBean;
    }

    public void onVideoStart(final XYBaseViewHolder holder, NewsItemBean newsItem, GSYBaseVideoPlayer videoPlayer) {
        // Called from onStartPrepared. Pending tracked events are flushed right after the click is
        // recorded.
        Analytics.getInstance().trackNewsListClick(newsItem.getId(), newsItem.getTitle(), newsItem.getChannelId(), newsItem.getChannelName());
        EventTracker.flush();
        // The count event carries 0 as its third argument, and the numeric fields below become
        // strings by appending "".
        EventBus.getDefault().post(new AddCountEvent(newsItem.getId(), newsItem.getContentType(), 0));
        TrackEvents.trackVideoPlayStart(holder.mContext,
                "",
                newsItem.getChannelName(),
                newsItem.getSourceName(),
                newsItem.getAuthor(),
                "",
                "",
                "",
                "",
                newsItem.getOriginalOrNot() + "",
                newsItem.getContentType() + "",
                newsItem.getTitle(),
                newsItem.getContentId(),
                newsItem.getChannelName(),
                "首页新闻",
                newsItem.getPublishTime()
        );
    }

    /**
     * Null until the first bindData, then the player from the latest binding.
     */
    @Nullable
    public XYVerticalPlayer getVideoPlayer() {
        return videoPlayer;
    }

    /**
     * Needs a prior bindData, as videoPlayer is used without a null check.
     */
    public void showUI() {
        videoPlayer.setUiVisibility(View.VISIBLE);
    }
}
