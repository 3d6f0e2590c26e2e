package com.dravator.basic.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dravator.basic.core.widget.media.FloatPlayerView;
import com.dravator.basic.news.detail.VideoSingleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import player.VideoPlayerManager;

/** A tap on the floating small player opens the single-video page (/news/videoSingleDetail), which plays the same address. */
@RunWith(RobolectricTestRunner.class)
public class VideoSingleTest {

    private static final String URL = "https://media-cdn.example/video/1012.mp4";

    @Test
    public void floatingPlayerOpensTheSingleVideoPageOnItsAddress() {
        Application app = RuntimeEnvironment.getApplication();
        FloatPlayerView floating = new FloatPlayerView(app);
        floating.setPlayInfo(URL, URL, FloatPlayerView.TYPE_SINGLE_VIDEO, "", 0);
        floating.findViewById(R.id.v_float_open).performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(URL, started.getStringExtra("videoUrl"));
        VideoSingleActivity page = Robolectric.buildActivity(VideoSingleActivity.class, started).setup().get();
        assertEquals(URL, page.videoPlayer.getPlayUrl());
        VideoPlayerManager.releaseAllVideos();
    }
}
