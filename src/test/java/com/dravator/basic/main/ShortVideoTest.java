/*
 * Robolectric tests of the short-video screens against a local backend, with a logged-in user and
 * a connected Wi-Fi network reported by the connectivity shadow. openFromRow builds the
 * short-video channel page in a bare host activity, taps one of its rows and starts the
 * full-screen activity that tap asked for. holder and playing read the view holder of a given page
 * and the current play tag, and the tests compare these with content ids. Praises and collects are
 * checked in the backend's rows through TestRows, and then again by reopening the videos. The
 * after-step releases all players and clears the user before stopping the server.
 */
package com.dravator.basic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.core.holder.NormalVerticalVideoHolder;
import com.dravator.basic.dao.model.events.CancelCollectionEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.main.shortvideo.ShortVideoDetailActivity;
import com.dravator.basic.main.shortvideo.ShortVideoListFragment;
import com.dravator.basic.main.shortvideo.ShortVideoSingleDetailActivity;
import com.dravator.basic.start.Host;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bridge.ApiService;
import app.mynews.MediaNewsListFragment;
import app.network.ApiUrls;
import app.network.AppServerInterceptor;
import app.network.HttpManager;
import app.router.RouterHelper;
import app.user.UserManager;
import app.util.ChannelRouter;
import app.util.ShareDialogHelper;
import backend.BackendServer;
import backend.TestPictures;
import backend.TestRows;
import news.fragment.NewsFragment;
import player.VideoPlayerManager;

/**
 * A tap on a row of the short-video channel opens the short videos full screen from that
 * row (RouteNavigator.openShortVideoList); the next one plays in order; 评论 shows the video's comment
 * sheet; a praise and a collect reach the server and show when the videos are opened again. A tap
 * on a media account's short video opens them full screen too.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {

    /**
     * Backend for the current test; setup replaces it before each test.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        // ARouter keeps the application of its first init (an earlier test's): it starts again on this one.
        try {
            // ARouter's destroy is only allowed in debug mode, hence openDebug first; getInstance
            // throws InitException when nothing has initialised ARouter yet.
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            // first start in this process
        }
        RouterHelper.init(Host.app());
        LogicServiceBinding.install();
        // The shadow makes the app's connectivity manager report an active, connected Wi-Fi
        // network.
        ConnectivityManager connectivity = Host.app().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Login comes last because it sends a request to the server whose address was set above.
        login();
    }

    @After
    public void stop() {
        // Releasing the players keeps one test's play tag from carrying into the next.
        VideoPlayerManager.releaseAllVideos();
        UserManager.getInstance().setUserInfo(null);
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    /** Logs in as the app does after the login page: the server's user is kept by UserManager. */
    private static void login() throws Exception {
        // The form is posted through the app's own HTTP service, and blockingFirst waits for the
        // answer, so the user is stored before any test step runs.
        Map<String, String> fields = new HashMap<>();
        fields.put("phone", "13800000001");
        fields.put("password", "yc123456");
        String body = HttpManager.getInstance().createService(ApiService.class)
                .postForm(ApiUrls.BASE_URL + "appServer/user/login", fields).blockingFirst().body().string();
        // The answer's data.user object is mapped to UserInfoBean by Gson and handed to
        // UserManager.
        JSONObject data = new JSONObject(body).getJSONObject("data");
        UserManager.getInstance().setUserInfo(new Gson().fromJson(data.getJSONObject("user").toString(), UserInfoBean.class));
    }

    /** The short-video channel's page, and a tap on its row at index: the full-screen videos. */
    private static ShortVideoListFragment openFromRow(int index) {
        // ChannelRouter chooses the page from these fields; the test then relies on that page
        // being a NewsFragment.
        ChannelBean channel = new ChannelBean();
        channel.setId("57");
        channel.setAlias("sptuijian");
        channel.setName("短视频");
        channel.setSourceType("inner");
        channel.setChannelType(2);
        channel.setJsonPath("https://news.example/json/channel/sptuijian/list.json");
        Fragment page = ChannelRouter.createChannelFragment(Host.app(), channel);
        // A bare FragmentActivity gives the channel page somewhere to attach; commitNow adds it at
        // once.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        NewsFragment list = (NewsFragment) page;
        Screens.waitFor(() -> !list.adapter.getData().isEmpty());
        // Headers sit before the data rows, so with one header, index 0 maps to adapter position
        // 1.
        int row = list.adapter.getHeaderLayoutCount() + index;
        // findViewHolderForAdapterPosition returns null for a row that isn't laid out, so the row
        // is scrolled into view and the layout settled before the tap.
        list.recyclerView.scrollToPosition(row);
        Host.settle(300);
        Host.click(list.recyclerView.findViewHolderForAdapterPosition(row).itemView);
        // The tap only asks for the activity; Host.nextIntent picks up that intent, waiting up to
        // 2000, and Host.start runs it.
        ShortVideoDetailActivity videos = (ShortVideoDetailActivity) Host.start(Host.nextIntent(2000));
        return videos.listFragment;
    }

    private static String playing() {
        // The GSY player manager's play tag, which the tests compare with a video's content id.
        return GSYVideoManager.instance().getPlayTag();
    }

    private static NormalVerticalVideoHolder holder(ShortVideoListFragment videos, int position) {
        // The adapter hands out a holder by view type and item id, so the item at position gives
        // both.
        NewsItemBean item = videos.adapter.getData().get(position);
        return (NormalVerticalVideoHolder) videos.adapter.getHolder(videos.adapter.getItemViewType(position), item.getId());
    }

    @Test
    public void shortVideosPlayInOrderAndKeepPraiseAndCollect() {
        ShortVideoListFragment videos = openFromRow(0);
        List<String> titles = new ArrayList<>();
        for (NewsItemBean item : videos.adapter.getData()) {
            titles.add(item.getTitle());
        }
        assertEquals(List.of("短视频｜清晨江边的晨练人", "短视频｜老街手艺人的糖画", "短视频｜冬日湿地里的白鹭"), titles);
        // Playback starts after the page is shown, so the tag is polled until it names the first
        // video.
        Screens.waitFor(() -> "1121".equals(playing()));
        assertEquals("1121", playing());

        // The next one plays once the page has settled on it.
        videos.viewPager2.setCurrentItem(1, true);
        Screens.waitFor(() -> "1122".equals(playing()));
        assertEquals("1122", playing());

        // Rows counted before the tap so that the new praise row is the one at index praises.
        int praises = TestRows.rows(server, "praises").size();
        Host.click(holder(videos, 1).getVideoPlayer().praiseView);
        Screens.waitFor(() -> TestRows.rows(server, "praises").size() > praises);
        assertEquals("1122", TestRows.get(server, "praises", praises).get("contentId").getAsString());
        Host.settle(300);
        // The settle lets the praise result reach the view before its selected state is read.
        assertTrue(holder(videos, 1).getVideoPlayer().praiseView.isSelected());

        // 评论 (the word under the comment icon): the shown video's comment sheet
        Host.click(holder(videos, 1).getVideoPlayer().commentCountView);
        // The sheet is the dialog shown most recently after the tap.
        Dialog comments = ShadowDialog.getLatestDialog();
        assertTrue(comments.isShowing());
        assertTrue(comments.findViewById(R.id.tv_comment).isShown());
        // a comment sent from the sheet shows in its list at once
        Host.click(comments.findViewById(R.id.tv_comment));
        // Tapping the sheet's comment entry opens a second dialog holding the input field.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment)).setText("糖画的手艺真好");
        Host.click(input.findViewById(R.id.tv_reply));
        Screens.waitFor(() -> Host.texts().contains("糖画的手艺真好"));
        assertTrue(Host.texts().contains("糖画的手艺真好"));
        comments.dismiss();
        Host.settle(300);

        // Collect: the share sheet of the shown video.
        Host.click(videos.flTop.findViewById(R.id.iv_share));
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.share_container_recycler);
        // The sheet's adapter positions are taken to follow the order of ShareDialogHelper's share
        // items, so the label's index is also the row to tap.
        int collect = labels().indexOf("收藏");
        Host.click(sheet.findViewHolderForAdapterPosition(collect).itemView);
        // Index 0 is read because the backend holds no collect rows before this tap.
        Screens.waitFor(() -> TestRows.rows(server, "collects").size() > 0);
        assertEquals("1122", TestRows.get(server, "collects", 0).get("contentId").getAsString());
        // Finishing the first full-screen activity means the reopened one below starts afresh.
        videos.getActivity().finish();

        // Opened again from its row: praised, and collected in its share sheet.
        ShortVideoListFragment again = openFromRow(1);
        // Opened from row 1, the pager starts on the second video.
        assertEquals(1, again.viewPager2.getCurrentItem());
        Screens.waitFor(() -> "1122".equals(playing()));
        assertTrue(holder(again, 1).getVideoPlayer().praiseView.isSelected());
        Host.click(again.flTop.findViewById(R.id.iv_share));
        // A collect state of 1 marks the share item as already collected.
        assertEquals(1, ShareDialogHelper.getInstance().shareItems.get(labels().indexOf("收藏")).getCollectState());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aShortVideoShowsItsCover() throws Exception {
        ShortVideoListFragment videos = openFromRow(1);
        // TestPictures.sent gives a value for the cover's URL, and TestPictures.shown must read
        // the same value back from the holder's cover image.
        int cover = TestPictures.sent(server, "https://oss.example/img/news/1122.jpg");
        assertEquals(cover, TestPictures.shown(holder(videos, 1).getVideoPlayer().coverImage, cover));
    }

    @Test
    public void aMediaAccountsShortVideoOpensFullScreenFromItsRow() {
        // The account 501's short videos (content type 13), as its home page lists them.
        MediaNewsListFragment page = MediaNewsListFragment.newInstance(0, "501", "13", 111, "云川融媒");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Screens.waitFor(() -> !page.adapter.getData().isEmpty());
        Host.settle(300);
        // The first data row follows the adapter's headers.
        Host.click(page.recyclerView.findViewHolderForAdapterPosition(page.adapter.getHeaderLayoutCount()).itemView);
        Intent open = Host.nextIntent(2000);
        // The null guard lets a missing intent fail this assertion rather than throw on
        // getComponent.
        assertEquals(ShortVideoDetailActivity.class.getName(), open == null ? null : open.getComponent().getClassName());
        ShortVideoDetailActivity videos = (ShortVideoDetailActivity) Host.start(open);
        assertEquals("1202", videos.listFragment.adapter.getData().get(0).getId());
    }

    /** The id that a removal from the collection names, as the lists hear it. */
    public static class Removal {
        String id;

        @Subscribe
        public void on(CancelCollectionEvent event) {
            id = event.getNewsId();
        }
    }

    @Test
    public void aShortVideoOpenedOnItsOwnNamesItselfWhenItLeavesTheCollection() {
        // The route carries the video's id and a content type of 4 to the single-video page.
        RouterHelper.getInstance().build("/main/shortVideoSingleDetail").withString("contentId", "1122").withInt("contentType", 4).navigation();
        ShortVideoSingleDetailActivity video = (ShortVideoSingleDetailActivity) Host.start(Host.nextIntent(2000));
        // The article loads asynchronously, and the share sheet needs it.
        Screens.waitFor(() -> video.article != null);
        Removal removal = new Removal();
        EventBus.getDefault().register(removal);
        // 收藏 in its share sheet twice: collected, then removed
        for (int collect = 1; collect >= 0; collect--) {
            Host.click(video.videoPlayer.findViewById(R.id.iv_share));
            RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.share_container_recycler);
            Host.click(sheet.findViewHolderForAdapterPosition(labels().indexOf("收藏")).itemView);
            // Copied into an effectively final local so the lambda can read it.
            int expected = collect;
            Screens.waitFor(() -> video.article.isCollect == expected);
        }
        // Unregistered before the assertion, so the subscriber stays out of later tests whether or
        // not the assertion passes.
        EventBus.getDefault().unregister(removal);
        assertEquals("1122", removal.id);
    }

    /**
     * Labels in the order of the share items, used to find a label's position in the sheet.
     */
    private static List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (ShareDialogHelper.ShareItem item : ShareDialogHelper.getInstance().shareItems) {
            labels.add(item.getLabel());
        }
        return labels;
    }
}
