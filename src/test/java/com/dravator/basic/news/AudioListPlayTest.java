/*
 * Robolectric tests for the audio page and the shared list player. Each test starts its own
 * backend server on a free port and points the app's server property at it. It also restarts
 * ARouter on the current application, so route-based opens resolve against this test's app. Pages
 * are built from an intent that carries a list and a start position, or from the intent the router
 * fired. The player is then read back from the VideoPlayerManager singleton, and release() clears
 * it so no later test sees this one's player.
 */
package com.dravator.basic.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.detail.AudioDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.network.AppServerInterceptor;
import app.router.RouterHelper;
import app.util.RouteNavigator;
import backend.BackendServer;
import player.VideoPlayerManager;

/**
 * The audio page plays its list (or the server's latest audios) in the list audio player, one item after
 * another; the audio bar opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AudioListPlayTest {

    /**
     * Started in start() and stopped in release(), so each test gets its own server.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; url() then reports the real one.
        server = BackendServer.start(0);
        // Set before any page is built, and cleared in release() so later tests don't reach a
        // stopped server.
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        LogicServiceBinding.install();
        // ARouter keeps the application of its first init (an earlier test's): it starts again on this one.
        try {
            // destroy() runs in debug mode; in a process where ARouter never started, it throws
            // the InitException caught below.
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            // first start in this process
        }
        // Routing must be initialised on this application before openRoute is called in a test.
        RouterHelper.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void release() {
        // The player lives on a singleton, so it has to be dropped here or the next test would
        // inherit it.
        VideoPlayerManager.getInstance().setAudioPlayer(null);
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    /**
     * Each built item has content type 5, and item and article share the id and title. The play
     * URL comes from the id, so "a2" gives .../audio/a2.mp3, which the assertions below expect.
     */
    private static NewsItemBean audio(String id, String title) {
        NewsArticleBean article = new NewsArticleBean();
        article.setId(id);
        article.title = title;
        article.playUrl = "https://media-cdn.example/audio/" + id + ".mp3";
        NewsItemBean item = new NewsItemBean();
        item.setId(id);
        item.setContentType(5);
        item.setTitle(title);
        item.setArticleBean(article);
        return item;
    }

    @Test
    public void playsTheListInOrderFromTheChosenItem() {
        // Three items with start position 1, so playback must begin on the second, a2.
        ArrayList<NewsItemBean> list = new ArrayList<>();
        list.add(audio("a1", "早间新闻"));
        list.add(audio("a2", "午间新闻"));
        list.add(audio("a3", "晚间新闻"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioDetailActivity.class)
                .putParcelableArrayListExtra("audioList", list)
                .putExtra("position", 1);
        AudioDetailActivity page = Robolectric.buildActivity(AudioDetailActivity.class, intent).setup().get();

        // The page put its player into the manager while it was being set up.
        ListAudioPlayer player = VideoPlayerManager.getInstance().getAudioPlayer();
        assertEquals(1, player.currentIndex);
        assertEquals("https://media-cdn.example/audio/a2.mp3", player.getUrl());
        assertEquals("午间新闻", page.titleView.getText().toString());

        // the media player reports the end of the item: the next one in the list plays, and the page shows it
        player.onAutoCompletion();
        // Completion moves the index from 1 to 2, and the page's title follows the player.
        assertEquals(2, player.currentIndex);
        assertEquals("https://media-cdn.example/audio/a3.mp3", player.getUrl());
        assertEquals("晚间新闻", page.titleView.getText().toString());

        // at the end of the list playback stops there
        assertFalse(player.playNext());
        // 2 is the last index of a three-item list, so playNext reports false and the index stays.
        assertEquals(2, player.currentIndex);
    }

    @Test
    public void theAudioPageOpenedWithoutAListPlaysTheServersAudios() throws Exception {
        // The route is opened with no list extras, so the page has to fetch the latest audios
        // itself.
        RouteNavigator.openRoute("/news/AudioDetail");
        // Robolectric only records the started intent; the test builds the activity from it.
        AudioDetailActivity page = Robolectric.buildActivity(AudioDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Waits until the server's audios have arrived in the page.
        LogicServiceBinding.await(() -> !page.audios.isEmpty());

        assertEquals("音频｜早间新闻播报", page.titleView.getText().toString());
        assertEquals("https://media-cdn.example/audio/1024.mp3", VideoPlayerManager.getInstance().getAudioPlayer().getUrl());
        // The server sends two audios, and the first of them is the one loaded into the player.
        assertEquals(2, page.audios.size());
    }

    @Test
    public void theAudioBarOpensTheAudioPageOnThePlayingItem() {
        // Two items starting at position 1; the playing item is the second.
        Robolectric.buildActivity(AudioDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), AudioDetailActivity.class)
                .putParcelableArrayListExtra("audioList", new ArrayList<>(List.of(audio("a1", "早间新闻"), audio("a2", "午间新闻"))))
                .putExtra("position", 1)).setup();
        ListAudioPlayer player = VideoPlayerManager.getInstance().getAudioPlayer();

        // Simulates a tap on the audio bar, the way the bar's listener receives it.
        player.audioBarListener.onOpenApp();

        // The bar's intent has to target the audio page and carry the list and position, as
        // checked next.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AudioDetailActivity.class.getName(), opened.getComponent().getClassName());
        AudioDetailActivity page = Robolectric.buildActivity(AudioDetailActivity.class, opened).setup().get();
        assertEquals(2, page.audios.size());
        assertEquals("午间新闻", page.titleView.getText().toString());
    }
}
