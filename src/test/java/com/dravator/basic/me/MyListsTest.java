/*
 * Signs in against a local BackendServer, then opens the me-section lists and checks what their
 * adapters and rows show. start() posts the login form and saves the returned user through
 * UserManager so the app counts as signed in; stop() signs the app out and stops the server. Each
 * test seeds data either through the app's own API with post() or by adding rows with TestRows. It
 * then opens a screen through a UrlRouter innerModule code, RouteNavigator, or an ARouter fragment
 * added to a bare FragmentActivity, and polls Host.settle until the adapter fills or empties. Row
 * lookups walk the recyclerView's children, so they only see rows that have been laid out.
 */
package com.dravator.basic.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.dao.model.response.integral.IntegralDetailResponse;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.me.activity.HistoryActivity;
import com.dravator.basic.me.activity.MyCollectActivity;
import com.dravator.basic.me.fragment.IntegralDaysTaskFragment;
import com.dravator.basic.me.fragment.IntegralFragment;
import com.dravator.basic.me.fragment.NewsCommentFragment;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.dravator.basic.me.fragment.CollectionFragment;
import com.dravator.basic.news.detail.NewsDetailActivity;
import com.dravator.basic.news.detail.PhotoDetailActivity;
import com.dravator.basic.start.Host;
import com.dravator.basic.subscribe.activity.MediaNewsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.bridge.ApiService;
import app.mynews.MyNewsFragment;
import app.mynews.SeeShareFragment;
import app.bridge.UrlRouter;
import app.network.ApiUrls;
import app.network.AppServerInterceptor;
import app.network.HttpManager;
import app.router.RouterHelper;
import app.util.RouteNavigator;
import app.user.UserManager;
import androidx.fragment.app.FragmentActivity;
import backend.BackendServer;
import backend.TestRows;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The signed-in user's lists (reading history of a page and a media account's article read,
 * collections opened and removed by a touch, a creator's articles and 看见 works, points and the daily points tasks,
 * comments).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyListsTest {

    /**
     * Created anew in start() and stopped in stop(). TestRows adds rows to it and removes them
     * directly.
     */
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
        RouterHelper.init(Host.app());
        // Binds the logic services to this test's application before the login below uses
        // HttpManager.
        LogicServiceBinding.install();
        // Signed in on the server and in the app (as the login screen leaves it, see LoginTest).
        String answer = post("appServer/user/login", Map.of("phone", "13800000001", "password", "yc123456"));
        UserManager.getInstance().saveUserInfo(new Gson().fromJson(
                JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("user"), UserInfoBean.class));
    }

    @After
    public void stop() {
        // Signs the app out, so the next test does not start signed in as this user.
        UserManager.getInstance().setUserInfo(null);
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    /**
     * Posts a form to a path under ApiUrls.BASE_URL and blocks on the first response. It asserts
     * HTTP 200, using the path as the failure message, and returns the body text. Only the HTTP
     * code is checked, not any status field inside the body.
     */
    private static String post(String path, Map<String, String> fields) throws IOException {
        Response<ResponseBody> answer = HttpManager.getInstance().createService(ApiService.class)
                .postForm(ApiUrls.BASE_URL + path, fields).blockingFirst();
        assertEquals(path, 200, answer.code());
        return answer.body().string();
    }

    @Test
    public void aCollectedNewsShowsInMyCollections() throws Exception {
        // Collects the news through the API as the signed-in user, so the list has to read it back
        // from the server.
        post("appServer/collect/add", Map.of("contentId", "1002"));

        // A page's link innerModule:13 opens my collections.
        UrlRouter.Companion.handleInnerModule(Host.app(), "13");
        MyCollectActivity screen = Host.reach(MyCollectActivity.class);
        assertNotNull(screen);
        // fragments.get(0) is the first tab. Which fragment it is follows from the innerModule
        // code: 13 gives CollectionFragment here, 14 gives NewsCommentFragment below.
        CollectionFragment page = (CollectionFragment) screen.fragments.get(0);
        // The list loads asynchronously, so the loop polls up to 50 settles of 100 ms until a row
        // arrives.
        for (int i = 0; i < 50 && page.adapter.getItemCount() == 0; i++) Host.settle(100);
        List<String> titles = new ArrayList<>();
        for (CollectionBean row : page.adapter.getItems()) titles.add(row.getTitle());
        assertEquals(List.of("云川新区至老城区快速路主线贯通"), titles);

        // A touch on the row opens the news; in edit mode it takes the news out of the collections.
        Host.click(row(page, "云川新区至老城区快速路主线贯通"));
        // Only checks that some activity was started within 1000 ms; which screen it was is not
        // asserted.
        assertNotNull(Host.nextIntent(1000));
        // Edit mode turns the same touch from opening the row into removing it. The adapter
        // empties asynchronously, hence the poll below.
        Host.click(screen.editButton);
        Host.click(row(page, "云川新区至老城区快速路主线贯通"));
        for (int i = 0; i < 50 && page.adapter.getItemCount() > 0; i++) Host.settle(100);
        assertEquals(0, page.adapter.getItemCount());
    }

    /** The shown row of the list with this text. */
    private static View row(CollectionFragment page, String text) {
        // Only the recycler's current children are searched, so a row that is off screen or not
        // yet laid out ends in the AssertionError.
        for (int i = 0; i < page.recyclerView.getChildCount(); i++) {
            View row = page.recyclerView.getChildAt(i);
            TextView content = row.findViewById(R.id.tv_content);
            // contentEquals compares the characters, so a text with spans still matches a plain
            // String.
            if (content != null && text.contentEquals(content.getText())) return row;
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void myCommentShowsInMyComments() throws Exception {
        post("appServer/comment/add", Map.of("contentId", "1003", "txt", "秋粮收购要抓紧"));

        // innerModule:14 opens the same screen with the comment tabs; the first lists news comments.
        UrlRouter.Companion.handleInnerModule(Host.app(), "14");
        MyCollectActivity screen = Host.reach(MyCollectActivity.class);
        assertNotNull(screen);
        NewsCommentFragment page = (NewsCommentFragment) screen.fragments.get(0);
        for (int i = 0; i < 50 && page.adapter.getItemCount() == 0; i++) Host.settle(100);
        List<String> texts = new ArrayList<>();
        // getItems() yields Object, so each row is cast to CommentBean. A row of any other type
        // would throw ClassCastException.
        for (Object row : page.adapter.getItems()) texts.add(((CommentBean) row).getTxt());
        assertEquals(List.of("秋粮收购要抓紧"), texts);
    }

    @Test
    public void pointsEarnedShowInThePointsDetail() throws Exception {
        // Two integral/add posts, with codes read and share. The detail list should then hold
        // exactly these two rows, scoring 1 each.
        post("appServer/integral/add", Map.of("code", "read"));
        post("appServer/integral/add", Map.of("code", "share"));

        // The fragment is built from its ARouter path and added with commitNow to a bare
        // FragmentActivity's content. This attaches it and creates its views before polling
        // starts.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IntegralFragment page = (IntegralFragment) ARouter.getInstance().build("/me/activity/IntegralFragment").navigation(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        for (int i = 0; i < 50 && page.adapter.getItemCount() == 0; i++) Host.settle(100);
        List<Integer> scores = new ArrayList<>();
        for (Object row : page.adapter.getItems()) scores.add(((IntegralDetailResponse) row).getScore());
        assertEquals(List.of(1, 1), scores);

        // The daily tasks: each with its points and whether it is done today.
        FragmentActivity tasksHost = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The task fragment gets its own host activity, so its content is not added on top of the
        // detail page.
        IntegralDaysTaskFragment tasks = (IntegralDaysTaskFragment) ARouter.getInstance().build("/me/IntegralDaysTaskFragment").navigation(tasksHost);
        tasksHost.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tasks).commitNow();
        for (int i = 0; i < 50 && tasks.adapter.getItemCount() == 0; i++) Host.settle(100);
        // An extra 300 ms after the first row lets the other rows bind before the shown texts are
        // read.
        Host.settle(300);
        // Host.texts() gathers the texts on screen. The failure message prints them when one of
        // the expected texts is missing.
        assertTrue(Host.texts().toString(), Host.texts().containsAll(List.of("阅读新闻", "分享新闻", "+1", "去完成")));
    }

    @Test
    public void aPhotoNewsAndAnArticleReadShowInTheReadingHistory() {
        // On Wi-Fi (with no network the page loads nothing), a link opens the photo news; its page records what it shows.
        shadowOf(Host.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // With 2 in this position openNewsById reaches PhotoDetailActivity; the article below
        // passes 1 and reaches NewsDetailActivity.
        RouteNavigator.openNewsById(Host.app(), "1022", 2, 0, "图集｜云川湿地初雪");
        PhotoDetailActivity read = Host.reach(PhotoDetailActivity.class);
        assertNotNull(read);
        // Waits until the photo detail has loaded, because the page records only what it shows.
        for (int i = 0; i < 50 && read.getArticleDetail() == null; i++) Host.settle(100);
        // then an article, read in the app (its body page records it)
        RouteNavigator.openNewsById(Host.app(), "1001", 1, 0, "市政府召开常务会议 部署今冬供暖保障工作");
        NewsDetailActivity article = Host.reach(NewsDetailActivity.class);
        for (int i = 0; i < 50 && article.getDetailFragment() == null; i++) Host.settle(100);
        // Gives the article's body page time to record the read before the history is opened.
        Host.settle(300);

        UrlRouter.Companion.handleInnerModule(Host.app(), "15");
        HistoryActivity screen = Host.reach(HistoryActivity.class);
        assertNotNull(screen);
        // The most recent read comes first: the article opened second is item 0, the photo news
        // item 1.
        NewsItemBean first = screen.adapter.getItems().get(0);
        assertEquals("1001", first.getId());
        assertEquals("市政府召开常务会议 部署今冬供暖保障工作", first.getTitle());
        NewsItemBean second = screen.adapter.getItems().get(1);
        assertEquals("1022", second.getId());
        assertEquals("图集｜云川湿地初雪", second.getTitle());
        assertNotNull(second.getReadTime());

        // A row shows what the history binds, its title and read time, at the height of those words: no 关注 button
        // and no empty lines of a news list's row.
        Host.settle(300);
        // Walks every child and keeps the last one whose title matches, or null if none does.
        View row = null;
        for (int i = 0; i < screen.recyclerView.getChildCount(); i++) {
            TextView title = screen.recyclerView.getChildAt(i).findViewById(R.id.tv_news_title);
            if (title != null && first.getTitle().contentEquals(title.getText())) row = screen.recyclerView.getChildAt(i);
        }
        assertNotNull(row);
        assertFalse(row.findViewById(R.id.follow_btn).isShown());
        int words = row.findViewById(R.id.tv_news_title).getHeight() + row.findViewById(R.id.tv_news_time).getHeight();
        // The row must be under twice the summed title and time heights. For example, 40 px plus
        // 20 px of words allows a row under 120 px. words > 0 rejects a row whose texts were never
        // measured.
        assertTrue(row.getHeight() + " px for " + words + " px of words", words > 0 && row.getHeight() < 2 * words);
    }

    @Test
    public void myArticlesShowTheirReadCountsAndAThreePictureArticleWithItsPicturesSideBySide() {
        // The creator's articles (the me tab's 文章 page), one of them with three pictures; an older one has no news
        // row on the server yet.
        TestRows.add(server, "ugc", JsonParser.parseString("{\"id\": 3006, \"ugcType\": 2, \"m2oId\": 501, \"imgNum\": 1, "
                + "\"content\": \"社区供暖服务站开门\", \"url\": \"https://news.example/html/ugc/3006.html\", \"createTime\": \"2024-11-20 20:00:00\", "
                + "\"contentId\": \"3006\", \"mediaName\": \"云川融媒\", \"imgList\": [\"https://oss.example/img/ugc/3006.jpg\"]}").getAsJsonObject());
        // As with the points pages, the fragment comes from its ARouter path and is hosted in a
        // bare FragmentActivity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyNewsFragment page = (MyNewsFragment) ARouter.getInstance().build("/me/fragment/MyNewsFragment").navigation(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        for (int i = 0; i < 50 && page.adapter.getItemCount() == 0; i++) Host.settle(100);
        Host.settle(300);
        // The first row is the three-picture article already on the server; the 3006 row added
        // above is expected second.
        View row = page.recyclerView.getChildAt(0);
        assertEquals("图说：今冬供暖准备就绪", ((TextView) row.findViewById(R.id.tv_news_title)).getText().toString());
        int[] first = new int[2];
        int[] second = new int[2];
        int[] third = new int[2];
        row.findViewById(R.id.iv_news_pic1).getLocationInWindow(first);
        row.findViewById(R.id.iv_news_pic2).getLocationInWindow(second);
        row.findViewById(R.id.iv_news_pic3).getLocationInWindow(third);
        // Equal y for all three pictures means they share one line. Each right edge not passing
        // the next left edge means they run left to right without overlap.
        assertTrue(first[1] == second[1] && second[1] == third[1]);
        assertTrue(first[0] + row.findViewById(R.id.iv_news_pic1).getWidth() <= second[0]
                && second[0] + row.findViewById(R.id.iv_news_pic2).getWidth() <= third[0]);

        // Each row shows its own read count, the older article none yet.
        for (int i = 0; i < 50 && !((TextView) page.recyclerView.getChildAt(1).findViewById(R.id.tv_visit)).isShown(); i++) Host.settle(100);
        // Each row's count is checked on its own child, so a count bound to the wrong row would
        // fail one of the two.
        assertEquals("52阅读", ((TextView) page.recyclerView.getChildAt(0).findViewById(R.id.tv_visit)).getText().toString());
        assertEquals("0阅读", ((TextView) page.recyclerView.getChildAt(1).findViewById(R.id.tv_visit)).getText().toString());
    }

    @Test
    public void myWorksRemovedElsewhereLeaveTheListOnAPull() {
        // One 看见 work of the creator, shown in the works list.
        TestRows.add(server, "ugc", JsonParser.parseString("{\"id\": 3008, \"ugcType\": 1, \"m2oId\": 501, \"title\": \"雪后的东湖\", "
                + "\"url\": \"https://news.example/html/ugc/3008.html\", \"createTime\": \"2024-11-22 20:00:00\", "
                + "\"imgUrl\": [\"https://oss.example/img/ugc/3008.jpg\"]}").getAsJsonObject());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SeeShareFragment page = new SeeShareFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // This adapter exposes getData() rather than getItems(), so emptiness is checked there.
        for (int i = 0; i < 50 && page.adapter.getData().isEmpty(); i++) Host.settle(100);
        assertEquals(1, page.adapter.getData().size());

        // Removed on another phone: a pull to refresh shows none.
        TestRows.rows(server, "ugc").remove(TestRows.count(server, "ugc") - 1);
        // Called directly with the fragment's refresh layout, as a pull would call it. The
        // reloaded list must then be empty.
        page.onRefresh(page.refreshLayout);
        for (int i = 0; i < 50 && !page.adapter.getData().isEmpty(); i++) Host.settle(100);
        assertTrue(page.adapter.getData().isEmpty());
    }

    @Test
    public void theNextPageOfMyArticlesShowsItsReadCount() {
        // Pages of one article: the second page's row gets its read count as the first page's did.
        TestRows.add(server, "ugc", JsonParser.parseString("{\"id\": 3007, \"ugcType\": 2, \"m2oId\": 501, \"imgNum\": 1, "
                + "\"content\": \"老城区路灯换新\", \"createTime\": \"2024-11-21 20:00:00\", \"contentId\": \"3007\", "
                + "\"imgList\": [\"https://oss.example/img/ugc/3007.jpg\"]}").getAsJsonObject());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyNewsFragment page = (MyNewsFragment) ARouter.getInstance().build("/me/fragment/MyNewsFragment").navigation(host);
        // Set before commitNow, so the first load already uses it. With a size of 1 the first load
        // shows one row and onLoadMore fetches the second.
        page.pageSize = 1;
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        for (int i = 0; i < 50 && page.adapter.getItemCount() == 0; i++) Host.settle(100);
        page.onLoadMore(page.refreshLayout);
        // Waits for two laid-out children, not just two adapter items, because the count is read
        // from the second child's view.
        for (int i = 0; i < 50 && page.recyclerView.getChildCount() < 2; i++) Host.settle(100);
        TextView count = page.recyclerView.getChildAt(1).findViewById(R.id.tv_visit);
        for (int i = 0; i < 30 && !count.isShown(); i++) Host.settle(100);
        assertEquals("0阅读", count.getText().toString());
    }

    @Test
    public void aMediaAccountsArticleReadHeadsTheReadingHistory() throws Exception {
        // A media account's (融媒号) article, read in the app: its body page records it.
        RouteNavigator.openNewsById(Host.app(), "1201", 11, 0, "融媒记者走进社区食堂：一份午餐六元钱");
        MediaNewsDetailActivity article = Host.reach(MediaNewsDetailActivity.class);
        // Waits until the media fragment and its webView exist, so the body page is in place to
        // record the read before the history is opened.
        LogicServiceBinding.await(() -> article.mediaFragment != null && article.mediaFragment.webView != null);

        // The me tab's entry 阅读历史 (innerModule:15) lists it first.
        UrlRouter.Companion.handleInnerModule(Host.app(), "15");
        HistoryActivity screen = Host.reach(HistoryActivity.class);
        NewsItemBean first = screen.adapter.getItems().get(0);
        assertEquals("1201", first.getId());
        assertEquals("融媒记者走进社区食堂：一份午餐六元钱", first.getTitle());
    }
}
