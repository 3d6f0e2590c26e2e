/*
 * Opens video news the way the lists do and checks the detail page against a local backend
 * reporting a Wi-Fi connection. One test checks the title and the play address; another opens by
 * id alone through startAction. One sends a comment from the comment list and checks that the
 * count and list on the video page reflect it once the result comes back. The last delivers a
 * second video to the running page as a new intent and checks its title, address, reporter divider
 * and comment paging. Players are released and the user signed out after each test.
 */
package com.dravator.basic.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.news.detail.NewsCommentsActivity;
import com.dravator.basic.news.detail.VideoDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.google.gson.JsonParser;

import app.network.AppServerInterceptor;
import app.router.RouterHelper;
import app.user.UserManager;
import app.util.RouteNavigator;
import app.util2.ClickFilter;
import backend.BackendServer;
import backend.TestRows;
import player.VideoPlayerManager;

/**
 * A video news opened as the lists open it (RouteNavigator by content type 4, route /news/videoDetail) loads from the server, shows its title and plays its address;
 * its comment count opens its comment list, where a comment sent shows, on return, in the video's count and list.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        try {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            // first start in this process
        }
        // Binds the router to the Robolectric application, which the navigation calls below start
        // activities from.
        RouterHelper.init(RuntimeEnvironment.getApplication());
        LogicServiceBinding.install();
        ClickFilter.clear();
        // Reports a connected Wi-Fi network, so code that checks connectivity before loading or
        // playing finds one.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void stop() {
        // Releases every player, so no player left playing carries over into the next test.
        VideoPlayerManager.releaseAllVideos();
        UserManager.getInstance().setUserInfo(null);
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void videoNewsLoadsAndPlaysItsAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Content type 4 selects the video page; the next line reads the intent this starts from
        // the application's shadow.
        RouteNavigator.openNewsById(app, "1012", 4, 0, "");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        // setup() runs the activity through create, start and resume before the load is awaited.
        VideoDetailActivity page = Robolectric.buildActivity(VideoDetailActivity.class, started).setup().get();
        LogicServiceBinding.await(() -> page.getArticleDetail() != null);
        assertEquals("视频｜早高峰地铁新线实拍", page.getArticleDetail().title);
        assertEquals("视频｜早高峰地铁新线实拍", page.tvTitle.getText().toString());
        assertEquals("https://media-cdn.example/video/1012.mp4", page.videoPlayer.getPlayUrl());
    }

    @Test
    public void aCommentSentOnTheCommentListShowsOnTheVideo() throws Exception {
        // Signs in first through NewsDetailTest's login helper.
        NewsDetailTest.login();
        Application app = RuntimeEnvironment.getApplication();
        RouteNavigator.openNewsById(app, "1012", 4, 0, "");
        VideoDetailActivity page = Robolectric.buildActivity(VideoDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        LogicServiceBinding.await(() -> page.getArticleDetail() != null);
        // The count before sending; after the comment comes back it must read one more, for
        // example 3 before and "4" after.
        int comments = page.getArticleDetail().commentCount;

        // the count opens the video's comment list, whose 写评论… bar sends a comment that heads it
        page.mBottomBar.findViewById(R.id.tv_bottom_comment_num).performClick();
        // The comment count's click started the list for a result; its intent is reused to build
        // the list and, later, to return its result.
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        NewsCommentsActivity list = Robolectric.buildActivity(NewsCommentsActivity.class, asked.intent).setup().get();
        assertEquals(View.VISIBLE, list.rlComment.getVisibility());
        // its empty first page is in before the comment goes, or that page could come back after it and clear it
        LogicServiceBinding.await(() -> list.mEmptyLayout.messages.get(EmptyLayout.NO_COMMENT) != null);
        list.findViewById(R.id.tv_comment).performClick();
        // The comment input is taken from the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("新线开通，上班快多了");
        dialog.findViewById(R.id.tv_reply).performClick();
        // The sent comment is in the list once its adapter holds exactly one item.
        LogicServiceBinding.await(() -> list.commentAdapter.getItems().size() == 1);

        // closed through its back button, it hands its result to the video: its bar and list show the comment
        list.findViewById(R.id.left_btn).performClick();
        // Hands the list's result code and intent to the video page's pending request, as the
        // platform would on return.
        shadowOf(page).receiveResult(asked.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(String.valueOf(comments + 1), ((TextView) page.mBottomBar.findViewById(R.id.tv_bottom_comment_num)).getText().toString());
        // The video's own comment list reloads after the result and must show the new comment
        // first.
        LogicServiceBinding.await(() -> page.commentAdapter.getItems().size() == 1);
        assertEquals("新线开通，上班快多了", ((CommentBean) page.commentAdapter.getItems().get(0)).getTxt());
    }

    @Test
    public void aVideoStartedByIdAloneLoadsItsDetail() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the id is given; the first argument is empty, so the page must fetch its title from
        // the server.
        VideoDetailActivity.startAction(from, "", "1012");
        VideoDetailActivity page = Robolectric.buildActivity(VideoDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        LogicServiceBinding.await(() -> page.getArticleDetail() != null);
        assertEquals("视频｜早高峰地铁新线实拍", page.tvTitle.getText().toString());
    }

    /**
     * A video opened from a list and then, on the running page, another one by its id alone: the page shows and plays
     * the other one, lists its reporters with one divider, and pages its comments from the first page on.
     */
    @Test
    public void aVideoOpenedAgainForAnotherShowsAndPlaysThatOne() throws Exception {
        // Two video rows, each with a play address, comments on and two reporters, so the reporter
        // list has a divider to draw.
        for (String id : new String[] {"1300", "1301"}) {
            TestRows.add(server, "news", JsonParser.parseString("{\"id\": " + id + ", \"contentType\": 4, \"title\": \"视频" + id
                    + "\", \"longTitle\": \"视频" + id + "\", \"playUrl\": \"https://media-cdn.example/video/" + id + ".mp4\", \"isComment\": 1, "
                    + "\"isShield\": 0, \"reporterArr\": [{\"reporterName\": \"李明\"}, {\"reporterName\": \"王芳\"}]}").getAsJsonObject());
        }
        // Eleven comments on video 1301, ids 901 to 911 with createTime seconds 11 to 21, one more
        // than the first page holds.
        for (int i = 1; i <= 11; i++) {
            TestRows.add(server, "comments", JsonParser.parseString("{\"id\": " + (900 + i) + ", \"contentId\": \"1301\", \"txt\": \"第" + i
                    + "条\", \"firstCommentId\": \"0\", \"userId\": \"5\", \"createTime\": \"2024-01-01 08:00:" + (10 + i) + "\"}").getAsJsonObject());
        }
        Application app = RuntimeEnvironment.getApplication();
        // The list item for 1300 carries only its id, content type and play address, as a list row
        // would.
        NewsItemBean item = new NewsItemBean();
        item.setId("1300");
        item.setContentType(4);
        item.setArticleBean(new NewsArticleBean());
        item.getArticleBean().playUrl = "https://media-cdn.example/video/1300.mp4";
        RouteNavigator.openNews(app, item);
        ActivityController<VideoDetailActivity> controller =
                Robolectric.buildActivity(VideoDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        VideoDetailActivity page = controller.get();
        LogicServiceBinding.await(() -> page.getArticleDetail() != null);

        RouteNavigator.openNewsById(app, "1301", 4, 0, "");
        // Delivers the second video to the same activity through onNewIntent.
        controller.newIntent(shadowOf(app).getNextStartedActivity());
        // Waits for the detail of 1301 and its first comment page of 10 items before checking the
        // page.
        LogicServiceBinding.await(() -> page.getArticleDetail() != null && "1301".equals(page.getArticleDetail().id)
                && page.commentAdapter.getItems().size() == 10);
        assertEquals("视频1301", page.tvTitle.getText().toString());
        assertEquals("https://media-cdn.example/video/1301.mp4", page.videoPlayer.getPlayUrl());
        // A single decoration on the reporter list: loading the second video did not add another
        // divider.
        assertEquals(1, page.rvReporters.getItemDecorationCount());
        // The next page holds the 11th comment, so the list reaches 10 + 1 = 11.
        page.mRefreshLayout.autoLoadMore();
        LogicServiceBinding.await(() -> page.commentAdapter.getItems().size() == 11);
    }
}
