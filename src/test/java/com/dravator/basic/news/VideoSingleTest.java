/*
 * Taps the open button of a floating player view built in the test and checks the single-video
 * page that it asks for. The intent's videoUrl extra must match the floating player's address, and
 * the page must play it. A second address delivered to an open page through onNewIntent must
 * replace the first. Each test releases all players before it ends.
 */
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
import org.robolectric.android.controller.ActivityController;

import player.VideoPlayerManager;

/** A tap on the floating small player opens the single-video page (/news/videoSingleDetail), which plays the same address. */
@RunWith(RobolectricTestRunner.class)
public class VideoSingleTest {

    /**
     * The address used for the floating player in both tests.
     */
    private static final String URL = "https://media-cdn.example/video/1012.mp4";

    @Test
    public void floatingPlayerOpensTheSingleVideoPageOnItsAddress() {
        Intent started = tapFloatingPlayerOn(URL);
        // The single-video page receives its address through the videoUrl extra.
        assertEquals(URL, started.getStringExtra("videoUrl"));
        VideoSingleActivity page = Robolectric.buildActivity(VideoSingleActivity.class, started).setup().get();
        assertEquals(URL, page.videoPlayer.getPlayUrl());
        VideoPlayerManager.releaseAllVideos();
    }

    @Test
    public void theOpenPageGivenAnotherAddressPlaysThatOne() {
        ActivityController<VideoSingleActivity> controller = Robolectric.buildActivity(VideoSingleActivity.class, tapFloatingPlayerOn(URL)).setup();
        String other = "https://media-cdn.example/video/1014.mp4";
        // A second tap's intent goes to the running page as a new intent rather than a new
        // activity.
        controller.newIntent(tapFloatingPlayerOn(other));
        assertEquals(other, controller.get().videoPlayer.getPlayUrl());
        VideoPlayerManager.releaseAllVideos();
    }

    /** The single-video page the floating small player asks for when tapped while it plays url. */
    private static Intent tapFloatingPlayerOn(String url) {
        Application app = RuntimeEnvironment.getApplication();
        FloatPlayerView floating = new FloatPlayerView(app);
        floating.setPlayInfo(url, url, FloatPlayerView.TYPE_SINGLE_VIDEO, "", 0);
        floating.findViewById(R.id.v_float_open).performClick();
        return shadowOf(app).getNextStartedActivity();
    }
}
