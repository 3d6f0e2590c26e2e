/*
 * Robolectric tests that drive a media account's article and video pages against a local
 * BackendServer, checking both what the screens show and the rows the server keeps (read through
 * TestRows). Each test signs in through the real login request in start, then opens content with
 * openFromTheAccountsHome, which returns the intent the tapped row started instead of starting it.
 * Pages opened for a result are started with Host.start on the captured intent, and their result
 * is handed back with receiveResult, because nothing else delivers it. Asynchronous loads are
 * waited on with LogicServiceBinding.await, and list rows are read through firstRow, which lays
 * the list out first.
 */
package com.dravator.basic.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.core.widget.CommentDialog;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.news.detail.NewsCommentDetailActivity;
import com.dravator.basic.news.detail.NewsCommentsActivity;
import com.dravator.basic.start.Host;
import com.dravator.basic.subscribe.activity.MediaDetailActivity;
import com.dravator.basic.subscribe.activity.MediaNewsDetailActivity;
import com.dravator.basic.subscribe.activity.MediaVideoDetailActivity;
import com.dravator.basic.subscribe.activity.NewsRecommendListActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.bridge.ApiService;
import app.network.ApiUrls;
import app.network.AppServerInterceptor;
import app.network.HttpManager;
import app.router.RouterHelper;
import app.user.UserManager;
import app.util.RouteNavigator;
import app.util2.ClickFilter;
import backend.BackendServer;
import backend.TestRows;
import pn.MediaFragmentFactory;

/**
 * A media account's article opens from the account's home page (its contents tab) with
 * its content from the server, and a signed-in reader's comment on it is sent and shows first in
 * its comment list, where its 回复 sends a reply that shows under it and its 赞 praises it; its
 * comment count opens the comment list page, which lists it, and a comment sent there shows, on
 * return, in the article's count and list. A comment's replies, on the article or
 * on the account's video (whose rows show their author), open its thread page, which takes a reply
 * for that content; on return the count and the comment's replies grow.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaArticleCommentTest {

    /**
     * A new server object for each test, started in start and stopped in stop, so rows added by
     * one test's TestRows calls stay on that test's server.
     */
    private BackendServer server;

    /**
     * The order matters: the server and its address must exist before the login request is sent,
     * and the router must be initialised before any page is opened.
     */
    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        // The server's address goes under AppServerInterceptor's property key before the first
        // request, and stop clears it again so it does not carry into a later test.
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        try {
            // ARouter.getInstance throws InitException until ARouter has been initialised, so the
            // first test in a process lands in the catch. openDebug comes first because ARouter's
            // destroy only resets it in debug mode.
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            // first start in this process
        }
        // Initialised on Host.app() after the reset, so the router's routes are ready for
        // RouteNavigator and RouterHelper navigation in the tests.
        RouterHelper.init(Host.app());
        LogicServiceBinding.install();
        // Clears what ClickFilter kept from an earlier test before this test's clicks.
        ClickFilter.clear();
        // blockingFirst makes the login synchronous, so the user is saved before any test step
        // runs. The user object is read from the response's data.user.
        String answer = HttpManager.getInstance().createService(ApiService.class)
                .postForm(ApiUrls.BASE_URL + "appServer/user/login", Map.of("phone", "13800000004", "password", "yc123456"))
                .blockingFirst().body().string();
        UserManager.getInstance().saveUserInfo(new Gson().fromJson(
                JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("user"), UserInfoBean.class));
    }

    @After
    public void stop() {
        // Signs the user out before the server stops, so the next test starts with no user until
        // its own login.
        UserManager.getInstance().setUserInfo(null);
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void anArticleOpensFromTheAccountsHomeAndTakesAComment() throws Exception {
        // Index 1 of the contents tab must be the article; the title check inside the helper fails
        // first if the order differs.
        Intent open = openFromTheAccountsHome(1, "融媒记者走进社区食堂：一份午餐六元钱");
        assertEquals(MediaNewsDetailActivity.class.getName(), open.getComponent().getClassName());
        MediaNewsDetailActivity article = (MediaNewsDetailActivity) Host.start(open);
        // The detail and the comment presenter load asynchronously; the bar is clicked only after
        // both are set, and the id check below reads mediaBean.
        LogicServiceBinding.await(() -> article.mediaBean != null && article.commentPresenter != null);
        // 1201 is the id the new comment's server row must carry as contentId, which is checked
        // after the send.
        assertEquals("1201", article.mediaBean.getId());

        // Clicking the bar's comment text opens a CommentDialog, which
        // ShadowDialog.getLatestDialog returns as the most recently shown dialog.
        article.mBottomBar.commentTextView.performClick();
        CommentDialog dialog = (CommentDialog) ShadowDialog.getLatestDialog();
        dialog.commentInput.setText("六元一顿，实惠");
        dialog.replyView.performClick();
        LogicServiceBinding.await(() -> !article.commentListAdapter.getItems().isEmpty());
        View row = firstRow(article.recyclerViewComment);
        assertEquals("六元一顿，实惠", ((TextView) row.findViewById(R.id.tv_comment_content)).getText().toString());
        assertEquals("东区小李", ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());
        // The send is checked on the server as well as on screen: the comments table holds a row
        // for content 1201.
        JsonArray kept = TestRows.rows(server, "comments");
        assertTrue(kept.toString().contains("\"contentId\":\"1201\""));

        // its 回复 opens the dialog, whose reply shows under it; its 赞 praises it
        row.findViewById(R.id.iv_comment_action).performClick();
        CommentDialog reply = (CommentDialog) ShadowDialog.getLatestDialog();
        reply.commentInput.setText("下周带同事去");
        reply.replyView.performClick();
        // firstRow is called on every poll rather than reusing row, because the list can rebind
        // after the reply and the earlier row's views may then be out of date.
        LogicServiceBinding.await(() -> ((ViewGroup) firstRow(article.recyclerViewComment).findViewById(R.id.rlv_child_comment)).getChildCount() == 1);
        firstRow(article.recyclerViewComment).findViewById(R.id.tv_comment_praise).performClick();
        // The praise count starts empty for a new comment and reads 1 after one praise.
        LogicServiceBinding.await(() -> ((TextView) firstRow(article.recyclerViewComment).findViewById(R.id.tv_comment_praise)).getText().toString().equals("1"));

        // the count opens the comment list page, which lists the article's comment and sends another
        article.mBottomBar.commentNumView.performClick();
        // Robolectric only records the start for a result, and Host.start then actually starts
        // that intent. The recorded request is kept so the page's result can be handed back below.
        ShadowActivity.IntentForResult asked = shadowOf(article).getNextStartedActivityForResult();
        NewsCommentsActivity page = (NewsCommentsActivity) Host.start(asked.intent);
        // The comment list page shows the one first-level comment sent above; its reply does not
        // count as a separate item.
        LogicServiceBinding.await(() -> page.commentAdapter.getItems().size() == 1);
        assertEquals("六元一顿，实惠", ((CommentBean) page.commentAdapter.getItems().get(0)).getTxt());
        page.findViewById(R.id.tv_comment).performClick();
        CommentDialog second = (CommentDialog) ShadowDialog.getLatestDialog();
        ((EditText) second.findViewById(R.id.et_comment)).setText("明天带老人去尝尝");
        second.findViewById(R.id.tv_reply).performClick();
        // The second comment is sent from the list page's own bar and becomes its second item.
        LogicServiceBinding.await(() -> page.commentAdapter.getItems().size() == 2);

        // closed through its back button, it hands its result to the article: its bar and list show the comment
        page.findViewById(R.id.left_btn).performClick();
        // The page's result code and intent are handed to the article by hand, which runs the
        // article's result handling.
        shadowOf(article).receiveResult(asked.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // The count includes replies: the first comment, its reply and the second comment make 3.
        assertEquals("3", article.mBottomBar.commentNumView.getText().toString());
        // The list holds only first-level comments, so the count is 2; the newest sits at index 0.
        LogicServiceBinding.await(() -> article.commentListAdapter.getItems().size() == 2);
        assertEquals("明天带老人去尝尝", ((CommentBean) article.commentListAdapter.getItems().get(0)).getTxt());
    }

    @Test
    public void anArticlesCommentOpensItsThreadWhichTakesAReply() throws Exception {
        // Seeds a first-level comment and one reply on the article before it opens, so its list
        // starts with one item.
        addCommentWithReply("1201");
        MediaNewsDetailActivity article = (MediaNewsDetailActivity) Host.start(openFromTheAccountsHome(1, "融媒记者走进社区食堂：一份午餐六元钱"));
        LogicServiceBinding.await(() -> article.commentListAdapter != null && article.commentListAdapter.getItems().size() == 1);
        ShadowActivity.IntentForResult asked = openThread(article, article.recyclerViewComment);
        NewsCommentDetailActivity thread = replyOnTheThread(asked, "下次也去排队");
        // The reply sent on the thread page is the last comments row on the server, and it must
        // belong to the article (1201).
        assertEquals("1201", TestRows.get(server, "comments", TestRows.count(server, "comments") - 1).get("contentId").getAsString());

        // closed through its back button, it hands its result to the article: its count and the comment's replies grow
        thread.findViewById(R.id.left_btn).performClick();
        shadowOf(article).receiveResult(asked.intent, shadowOf(thread).getResultCode(), shadowOf(thread).getResultIntent());
        // 3 is the seeded comment and reply plus the reply sent on the thread page.
        assertEquals("3", article.mBottomBar.commentNumView.getText().toString());
        // The comment's reply count goes from 1 (seeded) to 2 once the article reloads after the
        // result.
        LogicServiceBinding.await(() -> ((CommentBean) article.commentListAdapter.getItems().get(0)).getChildNum() == 2);
    }

    @Test
    public void aVideosCommentShowsItsAuthorAndOpensItsThreadWhichTakesAReply() throws Exception {
        addCommentWithReply("1202");
        // Index 0 of the contents tab is the video. The seeded comments are on 1202, the video's
        // content id.
        MediaVideoDetailActivity video = (MediaVideoDetailActivity) Host.start(openFromTheAccountsHome(0, "视频｜快速路通车首日实拍"));
        LogicServiceBinding.await(() -> video.getCommentListAdapter() != null && video.getCommentListAdapter().getItems().size() == 1);
        ShadowActivity.IntentForResult asked = openThread(video, video.recyclerViewComment);
        // Read after openThread has laid the list out; position 1 is the first comment row, as in
        // firstRow.
        TextView author = video.recyclerViewComment.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_user_name);
        assertEquals("西区王阿姨", author.getText().toString());
        NewsCommentDetailActivity thread = replyOnTheThread(asked, "通车那天我也在");

        thread.findViewById(R.id.left_btn).performClick();
        shadowOf(video).receiveResult(asked.intent, shadowOf(thread).getResultCode(), shadowOf(thread).getResultIntent());
        // The video's bottom bar count is read by view id rather than through a field.
        assertEquals("3", ((TextView) video.mBottomBar.findViewById(R.id.tv_bottom_comment_num)).getText().toString());
        LogicServiceBinding.await(() -> video.getCommentListAdapter().getItems().get(0).getChildNum() == 2);
    }

    /**
     * The video page opened again for another video shows that one and its comments, in one list
     * divider, with the service bindings it had.
     */
    @Test
    public void aVideoOpenedAgainForAnotherShowsThatOneAndItsComments() throws Exception {
        addCommentWithReply("1202");
        // Built with an ActivityController instead of Host.start, so that newIntent can later be
        // delivered to this same activity instance.
        ActivityController<MediaVideoDetailActivity> page = Robolectric.buildActivity(MediaVideoDetailActivity.class,
                openFromTheAccountsHome(0, "视频｜快速路通车首日实拍")).setup();
        MediaVideoDetailActivity video = page.get();
        LogicServiceBinding.await(() -> video.getCommentListAdapter().getItems().size() == 1);
        // The number of bound service connections before the second video; the last assert needs
        // it unchanged after the new intent.
        int bindings = shadowOf(Host.app()).getBoundServiceConnections().size();

        // A second video row for the same account (mediaId 501) and one first-level comment on it,
        // added while the first video is open.
        TestRows.add(server, "news", JsonParser.parseString("{\"id\": 1203, \"mediaId\": \"501\", \"contentType\": 13, "
                + "\"title\": \"视频｜湿地观鸟\", \"playUrl\": \"https://media-cdn.example/video/1203.mp4\", \"isComment\": 1, \"isShield\": 0}").getAsJsonObject());
        TestRows.add(server, "comments", JsonParser.parseString("{\"id\": 93, \"contentId\": \"1203\", \"txt\": \"白鹭真多\", "
                + "\"content\": \"白鹭真多\", \"firstCommentId\": \"0\", \"replyId\": \"\", \"userId\": \"5\", \"nickName\": \"西区王阿姨\"}").getAsJsonObject());

        // The item handed to RouteNavigator.openNews is built by hand with the new id, content
        // type 13 and a media bean carrying the same id.
        NewsItemBean other = new NewsItemBean();
        other.setId("1203");
        other.setContentType(13);
        other.setMediaBean(new MediaBean());
        other.getMediaBean().setId("1203");
        RouteNavigator.openNews(Host.app(), other);
        // The intent the navigator started is delivered to the open activity as a new intent
        // instead of a new activity.
        page.newIntent(Host.nextIntent(1000));
        // Waits until the page has switched to 1203 and its list holds only the new video's one
        // comment, not the first video's.
        LogicServiceBinding.await(() -> "1203".equals(video.media.getId()) && video.getCommentListAdapter().getItems().size() == 1);
        assertEquals("白鹭真多", video.getCommentListAdapter().getItems().get(0).getContent());
        // A second item decoration added on the new intent would make this 2.
        assertEquals(1, video.recyclerViewComment.getItemDecorationCount());
        assertEquals(bindings, shadowOf(Host.app()).getBoundServiceConnections().size());
    }

    /** The recommendations under an account's article (its floating button's route) list the other accounts' contents. */
    @Test
    public void theRecommendationsUnderAnArticleListTheOtherAccountsContents() throws Exception {
        // Content of another account (502). The assert at the end expects it to be the only title
        // listed, so the article's own account's contents do not appear.
        TestRows.add(server, "news", JsonParser.parseString("{\"id\": 1301, \"mediaId\": \"502\", \"contentType\": 1, "
                + "\"title\": \"交警提示：雪天路滑慢行\"}").getAsJsonObject());
        // The article's detail result carries only its id and its account's id (501), which are
        // what this test gives the recommendation page.
        ArticleDetailResult article = new ArticleDetailResult();
        article.id = "1201";
        article.mediaInfoApiVo = new ArticleDetailResult.MediaInfoApiVo();
        article.mediaInfoApiVo.mediaId = "501";
        RouterHelper.getInstance().build("/subscribe/webDetailRecommendList")
                .withString("contentId", "1201").withParcelable("result", article).navigation(Host.app());
        NewsRecommendListActivity page = (NewsRecommendListActivity) Host.start(Host.nextIntent(1000));
        // The list is the MediaFragmentFactory fragment held in the page's fl_content container.
        MediaFragmentFactory list = (MediaFragmentFactory) page.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        LogicServiceBinding.await(() -> list.adapter != null && list.adapter.getItemCount() > 0);
        assertEquals(List.of("交警提示：雪天路滑慢行"), titles(list));
    }

    /** An account's service tab (its contents service, 71) asks for that service's contents. */
    @Test
    public void aServiceTabAsksForItsServicesContents() throws Exception {
        // The interceptor runs on the HTTP client's threads while this test thread reads the list
        // afterwards, so a copy-on-write list is used.
        List<okhttp3.Request> sent = new CopyOnWriteArrayList<>();
        HttpManager.getInstance().addInterceptor(chain -> {
            sent.add(chain.request());
            return chain.proceed(chain.request());
        });
        try {
            openFromTheAccountsHome(1, "融媒记者走进社区食堂：一份午餐六元钱");
        } finally {
            // Runs in finally, so the client is rebuilt even when opening the account's home
            // fails.
            HttpManager.getInstance().initClient();
        }
        okhttp3.HttpUrl asked = null;
        // Each matching request overwrites asked, so the last request to listContentByType is the
        // one checked.
        for (okhttp3.Request r : sent) {
            if (r.url().encodedPath().endsWith("media/listContentByType")) asked = r.url();
        }
        assertEquals("71", asked.queryParameter("serviceId"));
    }

    private static List<String> titles(MediaFragmentFactory list) {
        List<String> titles = new ArrayList<>();
        // Titles come out in the adapter's data order, so the equality check also checks order.
        for (NewsItemBean item : list.adapter.getData()) titles.add(item.getTitle());
        return titles;
    }

    /** The item at index of the account's contents tab (its home page opened by its id) touched: what it opens. */
    private Intent openFromTheAccountsHome(int index, String title) throws Exception {
        // Opens account 501's home page by id. Host.nextIntent returns the intent that call
        // started, which Host.start then starts.
        RouteNavigator.openMediaById("501");
        MediaDetailActivity home = (MediaDetailActivity) Host.start(Host.nextIntent(1000));
        MediaFragmentFactory contents = null;
        // The contents fragment appears only after the page has loaded, so the loop settles the
        // page up to 100 times, 100 per round, until it finds one. If several fragments match, the
        // last one listed wins.
        for (int i = 0; i < 100 && contents == null; i++) {
            Host.settle(100);
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MediaFragmentFactory) contents = (MediaFragmentFactory) f;
            }
        }
        // A final copy of contents, so the lambda below can use it.
        MediaFragmentFactory list = contents;
        // Account 501 has three contents on the server; the list is used only once all three are
        // shown.
        LogicServiceBinding.await(() -> list.adapter.getItemCount() == 3);
        RecyclerView rows = list.getView().findViewById(R.id.rv_list);
        // RecyclerView creates view holders only during layout, so without an exact 1080x1920
        // measure and layout, findViewHolderForAdapterPosition would find none.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Guards the index: if the server's order changes, the test fails here instead of opening
        // the wrong content.
        assertEquals(title, list.adapter.getItem(index).getTitle());
        rows.findViewHolderForAdapterPosition(index).itemView.performClick();
        return Host.nextIntent(1000);
    }

    /** A comment of 西区王阿姨 on the content with one reply of 东区小李 under it, as the server keeps them. */
    private void addCommentWithReply(String contentId) {
        // A first-level comment (firstCommentId "0", id 91) on the given content.
        TestRows.add(server, "comments", JsonParser.parseString("{\"id\": 91, \"contentId\": \"" + contentId + "\", \"txt\": \"拍得真清楚\", "
                + "\"content\": \"拍得真清楚\", \"firstCommentId\": \"0\", \"replyId\": \"\", \"userId\": \"5\", \"nickName\": \"西区王阿姨\", "
                + "\"avatar\": \"https://oss.example/img/avatar/5.jpg\", \"createTime\": \"2024-11-28 10:12:00\"}").getAsJsonObject());
        // A reply (id 92) whose firstCommentId and replyId both point at 91, so it belongs to that
        // comment's thread and counts as its one child.
        TestRows.add(server, "comments", JsonParser.parseString("{\"id\": 92, \"contentId\": \"" + contentId + "\", \"txt\": \"同感\", "
                + "\"content\": \"同感\", \"firstCommentId\": \"91\", \"replyId\": \"91\", \"userId\": \"4\", \"nickName\": \"东区小李\", "
                + "\"avatar\": \"https://oss.example/img/avatar/4.jpg\", \"createTime\": \"2024-11-28 11:40:00\"}").getAsJsonObject());
    }

    /** The page's comment list laid out and its first comment's reply touched: the thread page asked for. */
    private ShadowActivity.IntentForResult openThread(Activity page, RecyclerView comments) {
        // The reply rows are children of the comment row's rlv_child_comment group; clicking the
        // first reply opens the thread page.
        ViewGroup replies = firstRow(comments).findViewById(R.id.rlv_child_comment);
        replies.getChildAt(0).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        // The thread page must be started for a result with request code 10001; the tests hand its
        // result back with that request.
        assertEquals(10001, asked.requestCode);
        return asked;
    }

    /** The first comment row of the page's list, laid out on a 1080x1920 screen. */
    private View firstRow(RecyclerView comments) {
        // Measures and lays out before each lookup, so the holder is the one currently bound, even
        // after the adapter has been refreshed.
        comments.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        comments.layout(0, 0, 1080, 1920);
        // Adapter position 1 rather than 0: every test reads the first comment one place below the
        // top of the list.
        return comments.findViewHolderForAdapterPosition(1).itemView;
    }

    /** The thread page shows the comment and its reply, and its 写评论… bar sends a reply that heads the replies. */
    private NewsCommentDetailActivity replyOnTheThread(ShadowActivity.IntentForResult asked, String text) throws Exception {
        NewsCommentDetailActivity thread = (NewsCommentDetailActivity) Host.start(asked.intent);
        // The thread's header shows the seeded first-level comment before any reply is loaded or
        // sent.
        assertEquals("西区王阿姨", thread.tvUserName.getText().toString());
        assertEquals("拍得真清楚", thread.tvContent.getText().toString());
        // Only the seeded reply is listed at first; the comment itself is not counted among the
        // replies.
        LogicServiceBinding.await(() -> thread.replyAdapter.getItems().size() == 1);
        // The comment bar must be visible before its tv_comment is clicked.
        assertEquals(View.VISIBLE, thread.findViewById(R.id.rl_comment).getVisibility());
        thread.findViewById(R.id.tv_comment).performClick();
        CommentDialog dialog = (CommentDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText(text);
        dialog.findViewById(R.id.tv_reply).performClick();
        LogicServiceBinding.await(() -> thread.replyAdapter.getItems().size() == 2);
        // A newly sent reply goes to index 0, above the seeded one.
        assertEquals(text, thread.replyAdapter.getItems().get(0).getTxt());
        return thread;
    }
}
