package com.dravator.basic.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.news.detail.NewsCommentsActivity;
import com.dravator.basic.news.detail.NewsDetailActivity;
import com.dravator.basic.start.Host;
import com.dravator.basic.subscribe.activity.NewsRecommendListActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.HashMap;
import java.util.Map;

import app.bridge.ApiService;
import app.network.ApiUrls;
import app.network.AppServerInterceptor;
import app.network.HttpManager;
import app.router.RouterHelper;
import app.user.UserManager;
import app.util2.ClickFilter;
import app.util.RouteNavigator;
import backend.BackendServer;
import player.VideoPlayerManager;

/**
 * An article opened as the lists open it (RouteNavigator by content type, route /news/webDetail) loads from the
 * server, shows its page, and takes a comment (and a reply to it), a praise and a collect from the bottom bar; they persist
 * on the server; its floating 相关推荐 button opens the article's related contents.
 * Its comment count opens the article's comment list (/news/NewsCommentsActivity); a comment added there shows
 * in the article's count and list on return.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        // ARouter keeps the application of its first init (an earlier test's): it starts again on this one.
        try {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            // first start in this process
        }
        RouterHelper.init(RuntimeEnvironment.getApplication());
        LogicServiceBinding.install();
        ClickFilter.clear(); // a fresh process: no earlier tap (another test's clock) counts as a double tap
        // on Wi-Fi (the page loads nothing on no network or 2G, Robolectric's default)
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void stop() {
        UserManager.getInstance().setUserInfo(null);
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    /** Logs in as the app does after the login page: the server's user is kept by UserManager. */
    public static void login() throws Exception {
        Map<String, String> fields = new HashMap<>();
        fields.put("phone", "13800000001");
        fields.put("password", "yc123456");
        String body = HttpManager.getInstance().createService(ApiService.class)
                .postForm(ApiUrls.BASE_URL + "appServer/user/login", fields).blockingFirst().body().string();
        JSONObject data = new JSONObject(body).getJSONObject("data");
        UserManager.getInstance().setUserInfo(new Gson().fromJson(data.getJSONObject("user").toString(), UserInfoBean.class));
    }

    /** Opens article 1001 as a list opens an item known by id and content type (route /news/webDetail). */
    private static NewsDetailActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouteNavigator.openNewsById(app, "1001", 1, 0, "");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        NewsDetailActivity page = Robolectric.buildActivity(NewsDetailActivity.class, started).setup().get();
        LogicServiceBinding.await(() -> page.articleDetail != null);
        return page;
    }

    @Test
    public void articleLoadsAndTakesCommentPraiseAndCollect() throws Exception {
        login();
        NewsDetailActivity page = open();
        assertEquals("市政府召开常务会议 部署今冬供暖保障工作", page.articleDetail.title);
        assertEquals("https://news.example/html/content/1001.html", page.getDetailFragment().webView.getUrl());

        int comments = page.articleDetail.commentCount;

        // comment: the bottom bar's input opens the comment dialog; sent, it heads the list
        page.mBottomBar.findViewById(R.id.tv_bottom_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("供暖要保障到位");
        dialog.findViewById(R.id.tv_reply).performClick();
        LogicServiceBinding.await(() -> !page.getCommentListAdapter().getItems().isEmpty());
        CommentBean mine = (CommentBean) page.getCommentListAdapter().getItems().get(0);
        assertEquals("供暖要保障到位", mine.getTxt());

        // praise and collect from the bottom bar
        page.mBottomBar.findViewById(R.id.tv_bottom_praise_num).performClick();
        LogicServiceBinding.await(() -> page.articleDetail.isPraise == 1);
        page.mBottomBar.findViewById(R.id.iv_bottom_collection).performClick();
        LogicServiceBinding.await(() -> page.mBottomBar.collectState == 1);

        // opened again, the article comes with the comment, the praise and the collect
        NewsDetailActivity again = open();
        assertEquals(comments + 1, again.articleDetail.commentCount);
        assertEquals(1, again.articleDetail.isPraise);
        assertEquals(1, again.articleDetail.isCollect);

        // a reply to that comment (it has no replies yet) shows under it
        page.recyclerViewComment.measure(0, 0);
        page.recyclerViewComment.layout(0, 0, 1080, 1920);
        page.recyclerViewComment.findViewById(R.id.iv_comment_action).performClick();
        Dialog replyDialog = ShadowDialog.getLatestDialog();
        ((EditText) replyDialog.findViewById(R.id.et_comment)).setText("同意，要早做准备");
        replyDialog.findViewById(R.id.tv_reply).performClick();
        LogicServiceBinding.await(() -> !mine.getList().isEmpty());
        assertEquals("同意，要早做准备", mine.getList().get(0).getTxt());

        // the floating 相关推荐 button: the article's related contents (/subscribe/webDetailRecommendList)
        page.findViewById(R.id.btn_float).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the click binding takes taps again
        Intent related = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsRecommendListActivity.class.getName(), related.getComponent().getClassName());
        assertEquals("1001", related.getStringExtra("contentId"));
    }

    /** The speech button of an article while the shared player holds another one: that player is let go, off the event bus too. */
    @Test
    public void speechOfAnotherArticleLetsTheEarlierPlayerGo() throws Exception {
        NewsDetailActivity page = open();
        ListAudioPlayer earlier = new ListAudioPlayer(page);
        VideoPlayerManager.getInstance().setAudioPlayer(earlier);
        Host.click(page.findViewById(R.id.ic_audio));
        assertFalse(EventBus.getDefault().isRegistered(earlier));
        VideoPlayerManager.getInstance().setAudioPlayer(null);
    }

    @Test
    public void commentCountOpensTheCommentListWhereACommentIsAdded() throws Exception {
        login();
        NewsDetailActivity page = open();
        // the body's page finishes loading (the WebView tells its client): the article's comments load under it
        WebView web = (WebView) page.getDetailFragment().webView.getView();
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        LogicServiceBinding.await(() -> page.getCommentListAdapter().getItems().size() == 1);
        int comments = page.articleDetail.commentCount;
        page.mBottomBar.findViewById(R.id.tv_bottom_comment_num).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        NewsCommentsActivity list = Robolectric.buildActivity(NewsCommentsActivity.class, asked.intent).setup().get();
        LogicServiceBinding.await(() -> !list.commentAdapter.getItems().isEmpty());
        assertEquals("希望今年暖气早点来", ((CommentBean) list.commentAdapter.getItems().get(0)).getTxt());

        // the list's own comment bar: the new comment heads the list
        list.findViewById(R.id.tv_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("今年几号开始供暖？");
        dialog.findViewById(R.id.tv_reply).performClick();
        LogicServiceBinding.await(() -> list.commentAdapter.getItems().size() == 2);
        assertEquals("今年几号开始供暖？", ((CommentBean) list.commentAdapter.getItems().get(0)).getTxt());

        // closed, the page hands its result to the article (as the system does): its bar and list show the comment
        list.findViewById(R.id.left_btn).performClick();
        shadowOf(page).receiveResult(asked.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals(String.valueOf(comments + 1), ((TextView) page.mBottomBar.findViewById(R.id.tv_bottom_comment_num)).getText().toString());
        LogicServiceBinding.await(() -> page.getCommentListAdapter().getItems().size() == 2);
        assertEquals("今年几号开始供暖？", ((CommentBean) page.getCommentListAdapter().getItems().get(0)).getTxt());
    }
}
