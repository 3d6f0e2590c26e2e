/*
 * Shows one advertisement inside a detail page, either as a picture or as a looping video, and
 * sends taps to the advert's URL. setAdvertData is the entry point: it stops any previous video,
 * clears the old child, then inflates and adds a picture or video layout. The video path stores
 * its player manager in videoManager, which pauseVideo, stopVideo and resumeVideo use later. Each
 * of those does nothing until a video advert has been shown, and leaves alone players whose tag
 * marks audio or voice playback. Both advert kinds share handleAdvertClick, which ignores rapid
 * repeat taps and records the click before navigating.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.widget.media.AdvertVideoPlayer;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.advert.AdvertFileBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

import app.channel.AdvertManager;
import app.util2.ImageLoader;
import app.util.RouteNavigator;
import app.util2.ClickGuard;
import app.util2.ImageLoader;

import app.bridge.WebCacheManager;

import java.util.List;

import player.MediaType2;
import media.VideoPlayerManager;

public class DetailAvertView extends FrameLayout {
    public Context context;
    /**
     * Manager of the most recently created advert video; pauseVideo, stopVideo and resumeVideo act
     * only on it.
     */
    public VideoPlayerManager videoManager;

    public DetailAvertView(@NonNull Context context) {
        this(context, null);
    }

    public DetailAvertView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailAvertView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setAdvertData(AdvertBean advertBean) {
        // The old video is stopped even when the new data is null, so a hidden view leaves no
        // advert video playing.
        stopVideo();
        if (advertBean == null) {
            setVisibility(GONE);
            return;
        }
        // Only one advert is shown at a time, so earlier layouts are dropped before the new one is
        // added.
        removeAllViews();
        setVisibility(VISIBLE);
        if (advertBean.isVideo()) {
            addVideoAdvert(advertBean);
        } else {
            addPictureAdvert(advertBean);
        }
    }

    /**
     * 添加图片广告
     */
    public final void addPictureAdvert(AdvertBean advertBean) {
        if (advertBean == null) {
            return;
        }

        // With no root, the layout's root layout_ attributes are ignored, and addView applies this
        // FrameLayout's default params.
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.layout_advert_picture, null);
        List<AdvertFileBean> picList = advertBean.getPicList();
        // Only the first picture is used; with no usable picture the view still shows the label
        // but no image.
        if (picList != null && !picList.isEmpty()) {
            AdvertFileBean bean = picList.get(0);
            if (bean != null) {
                String ratio = bean.getRatio();
                // A missing ratio, or one without a colon, falls back to 16:9 before the image is
                // sized.
                if (TextUtils.isEmpty(ratio) || !ratio.contains(":")) {
                    ratio = "16:9";
                }
                ImageView ivPic = itemView.findViewById(R.id.iv_news_pic);
                ImageLoader.getInstance().resizeByRatio(context, ivPic, 1, ratio, 24);
                ivPic.setOnClickListener(v -> onPictureClick(advertBean, v));
                // These casts require iv_news_pic to be an RCImageView; the corner radius follows
                // the app-wide round-image setting, 3dp or none.
                if (BaseApplication.instance().isRoundImg()) {
                    ((RCImageView) ivPic).setRadius(SizeUtils.dp2px(3f));
                } else {
                    ((RCImageView) ivPic).setRadius(0);
                }
                ImageLoader.loadImage(ImageLoader.MODE_PLAIN, context, ivPic,
                        bean.getUrl(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
            }
        }
        String label = advertBean.getLabel();
        // Blank labels fall back to the default text 广告.
        if (TextUtils.isEmpty(label)) {
            label = "广告";
        }
        ((TextView) itemView.findViewById(R.id.tv_label)).setText(label);
        addView(itemView);
    }

    /**
     * 添加视频广告
     */
    public final void addVideoAdvert(AdvertBean advertBean) {
        if (advertBean == null) {
            return;
        }
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.layout_advert_video, null);
        RCRelativeLayout container = itemView.findViewById(R.id.container);
        if (container != null) {
            if (BaseApplication.instance().isRoundImg()) {
                // When rounding is on, the video frame uses a 4dp radius, one dp more than
                // pictures.
                container.setRadius(SizeUtils.dp2px(4f));
            } else {
                container.setRadius(0);
            }
        }
        AdvertVideoPlayer videoView = itemView.findViewById(R.id.video_view);
        videoView.setPlayTag(advertBean.getId());
        // The new manager is stored in the field as it is handed to the player, so the control
        // methods reach the current video.
        videoView.setVideoManager(videoManager = VideoPlayerManager.create(videoView));
        videoView.setIgnoreAudioLoss(true);
        videoView.setPlayButtonPosition(2);
        // Only taps on the video surface open the advert.
        videoView.getSurface_container().setOnClickListener(v -> onVideoClick(advertBean, v));
        videoView.getmCoverImage().setBackgroundResource(R.color.default_img_bg_color);
        videoView.setThumbPlay(true);
        videoView.setDetailed(false);
        videoView.setNetworkBgStatus(View.GONE);
        videoView.loadCoverImage(advertBean.getCoverPath(), R.drawable.vc_default_image_16_9);
        // Lazy set-up with looping; playback starts only after the view has been added below.
        videoView.setUpLazy(advertBean.getVideoUrl(), true, null, null, null);
        videoView.setLooping(true);
        videoView.getTitleTextView().setVisibility(View.GONE);
        videoView.getFullscreenButton().setVisibility(GONE);
        videoView.getBackButton().setVisibility(View.GONE);
        //是否展示暂停按钮
        videoView.setShowPauseCover(true);
        videoView.setReleaseWhenLossAudio(true);
        String label = advertBean.getLabel();
        if (TextUtils.isEmpty(label)) {
            label = "广告";
        }
        ((TextView) itemView.findViewById(R.id.tv_label)).setText(label);
        addView(itemView);
        // Playback starts after addView, so the player is already attached when it begins.
        videoView.startPlayLogic();
    }

    /**
     * 视频广告点击
     */
    private void onVideoClick(AdvertBean advertBean, View view) {
        handleAdvertClick(advertBean);
    }

    /**
     * 图片广告点击
     */
    private void onPictureClick(AdvertBean advertBean, View view) {
        handleAdvertClick(advertBean);
    }

    public final void handleAdvertClick(AdvertBean advertBean) {
        if (advertBean == null) {
            return;
        }
        // The fast-tap guard runs before the click is recorded, so a double tap counts once.
        if (ClickGuard.isFastClick()) {
            return;
        }
        // The click is recorded even when the advert has no URL to open.
        AdvertManager.getInstance().recordClick(advertBean);
        String url = advertBean.getAdvertUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RouteNavigator.openUrl(context, url);
    }

    /**
     * 暂停视频播放
     */
    public void pauseVideo() {
        if (videoManager == null) {
            return;
        }
        String playTag = videoManager.getPlayTag();
        // Players tagged with an audio or voice prefix are left alone by this view.
        if (!TextUtils.isEmpty(playTag)
                && (playTag.startsWith(MediaType2.audio.name()) || playTag.startsWith(MediaType2.voice.name()))) {
            return;
        }
        if (videoManager.listener() != null) {
            videoManager.listener().onVideoPause();
        }
    }

    /**
     * 停止视频播放
     */
    public void stopVideo() {
        if (videoManager == null) {
            return;
        }
        String playTag = videoManager.getPlayTag();
        // A "Js-Video" tag releases the web cache instead and returns before the player release
        // below.
        if (TextUtils.equals(playTag, "Js-Video")) {
            WebCacheManager.getInstance().release();
            return;
        }
        if (!TextUtils.isEmpty(playTag)
                && (playTag.startsWith(MediaType2.audio.name()) || playTag.startsWith(MediaType2.voice.name()))) {
            return;
        }
        // Completion is signalled to the listener before the player is released.
        if (videoManager.listener() != null) {
            videoManager.listener().onCompletion();
        }
        videoManager.releaseMediaPlayer();
    }

    /**
     * 恢复视频播放
     */
    public void resumeVideo() {
        if (videoManager == null) {
            return;
        }
        String playTag = videoManager.getPlayTag();
        if (!TextUtils.isEmpty(playTag)
                && (playTag.startsWith(MediaType2.audio.name()) || playTag.startsWith(MediaType2.voice.name()))) {
            return;
        }
        // Resuming goes through the listener only; the player is not set up again here.
        if (videoManager.listener() != null) {
            videoManager.listener().onVideoResume();
        }
    }
}
