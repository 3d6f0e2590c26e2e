package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.yhao.floatwindow.FloatWindow;
import com.dravator.basic.core.R;

/**
 * The small floating player a video detail leaves behind: it goes on playing the video from where
 * the page stopped. The close button ends it; a tap on the video opens the video's page again
 * (the single-video page for a bare address, contentType 1000) and ends the window.
 */
public class FloatPlayerView extends FrameLayout {

    public static final int TYPE_SINGLE_VIDEO = 1000;

    public StandardGSYVideoPlayer player;
    public String videoUrl;
    public String contentId;
    public int contentType;

    public FloatPlayerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_float_player, this, true);
        player = findViewById(R.id.float_player);
        findViewById(R.id.iv_float_close).setOnClickListener(v -> close());
        findViewById(R.id.v_float_open).setOnClickListener(v -> openDetail());
    }

    /** Plays url from position (ms); id and contentType name the content to go back to. */
    public void setPlayInfo(String url, String id, int contentType, String title, long position) {
        this.videoUrl = url;
        this.contentId = id;
        this.contentType = contentType;
        player.setUp(url, true, title);
        player.setSeekOnStart(position);
        player.startPlayLogic();
    }

    public void close() {
        GSYVideoManager.releaseAllVideos();
        FloatWindow.destroy();
    }

    public void openDetail() {
        if (contentType == TYPE_SINGLE_VIDEO) {
            ARouter.getInstance().build("/news/videoSingleDetail")
                    .withString("videoUrl", videoUrl)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation(getContext());
        } else {
            ARouter.getInstance().build("/news/videoDetail")
                    .withString("contentId", contentId)
                    .withInt("contentType", contentType)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation(getContext());
        }
        close();
    }
}
