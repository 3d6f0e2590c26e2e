package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import media.VideoPlayerManager;

/**
 * The video of an advert (in a list or under an article): the app's video player, playing through
 * a manager of its own when one is set (so the page's video or audio is not stopped by it), and
 * optionally going on when another app takes the audio.
 */
public class AdvertVideoPlayer extends XYVideoPlayer {

    public VideoPlayerManager videoManager;
    public boolean ignoreAudioLoss;

    public AdvertVideoPlayer(Context context) {
        super(context);
    }

    public AdvertVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvertVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public void setVideoManager(VideoPlayerManager videoManager) {
        this.videoManager = videoManager;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        return videoManager != null ? videoManager : super.getGSYVideoManager();
    }

    /** true: the advert plays on when another app takes the audio. */
    public void setIgnoreAudioLoss(boolean ignoreAudioLoss) {
        this.ignoreAudioLoss = ignoreAudioLoss;
    }

    @Override
    protected void onLossAudio() {
        if (!ignoreAudioLoss) super.onLossAudio();
    }

    @Override
    protected void onLossTransientAudio() {
        if (!ignoreAudioLoss) super.onLossTransientAudio();
    }

    /** The detail page's vertical full-screen play (false in lists and under articles). */
    public void setDetailed(boolean detailed) {
        setDetailVerticalVideoPlay(detailed);
    }

    /** The notice shown when the network is lost (VISIBLE or GONE). */
    public void setNetworkBgStatus(int visibility) {
        netErrorLayout.setVisibility(visibility);
    }
}
