package com.dravator.basic.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.news.detail.VideoDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.network.AppServerInterceptor;
import app.util.RouteNavigator;
import app.util2.ClickFilter;
import backend.BackendServer;
import player.VideoPlayerManager;

/** Job 21 (video detail): a video news opened as the lists open it (RouteNavigator by content type 4, route /news/videoDetail) loads from the server, shows its title and plays its address. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        LogicServiceBinding.install();
        ClickFilter.clear();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void stop() {
        VideoPlayerManager.releaseAllVideos();
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void videoNewsLoadsAndPlaysItsAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouteNavigator.openNewsById(app, "1012", 4, 0, "");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        VideoDetailActivity page = Robolectric.buildActivity(VideoDetailActivity.class, started).setup().get();
        LogicServiceBinding.await(() -> page.getArticleDetail() != null);
        assertEquals("视频｜早高峰地铁新线实拍", page.getArticleDetail().title);
        assertEquals("视频｜早高峰地铁新线实拍", page.tvTitle.getText().toString());
        assertEquals("https://media-cdn.example/video/1012.mp4", page.videoPlayer.getPlayUrl());
    }
}
