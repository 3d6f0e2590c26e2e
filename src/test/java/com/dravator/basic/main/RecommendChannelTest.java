/*
 * Routes several hand-built channel beans through show, which attaches the router's page to a new
 * activity. Each test checks which fragment type the alias, source type, channel type, index and
 * recommend flag select, then waits on the page's adapter for rows from the BackendServer. Two
 * tests also act on a row and read what the server recorded through TestRows, keyed by names such
 * as discoveryFeedback or dislikes. Every test starts a server of its own in start and stops it in
 * stop, so recorded rows and edits such as emptying leaders apply to that test's server only. The
 * title helpers at the end cast each adapter row to the bean its page lists.
 */
package com.dravator.basic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.recommend.DiscoveryItem;
import com.dravator.basic.news.fragment.RecommendNewsFragment;
import com.dravator.basic.start.Host;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.network.AppServerInterceptor;
import app.util.ChannelRouter;
import backend.BackendServer;
import backend.TestRows;
import news.fragment.FirstNewsFragment;
import news.fragment.LocalFragment;
import news.fragment.TuijianFragment;

/**
 * The channel pages of the fuller list form: the recommendation channel (alias
 * tuijiannewnative) lists the waterfall from the server and a "not interested" removes the row and
 * reaches the server; a channel with the recommender on lists its recommended news and the close × of
 * a row, with a reason, removes the row and tells the server; the first channel of the home strip
 * gets the first-news page, which lists its news; the local channel lists its areas and the news of
 * the first.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendChannelTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        // Port 0 is passed to start, and the url the server then reports is the address the app is
        // pointed at.
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        LogicServiceBinding.install();
    }

    @After
    public void stop() {
        // The property is cleared before the server stops, so nothing after this test is sent to a
        // stopped server.
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    /**
     * Shared by the tests: asks the router for the channel's page and commits it synchronously
     * into android.R.id.content of a newly set-up activity, so the page's view and adapter exist
     * when it returns.
     */
    private static Fragment show(ChannelBean channel) {
        Fragment page = ChannelRouter.createChannelFragment(Host.app(), channel);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void recommendationListsTheWaterfallAndADislikeRemovesARow() {
        ChannelBean channel = new ChannelBean();
        channel.setAlias("tuijiannewnative");
        channel.setName("推荐");
        Fragment page = show(channel);
        assertTrue(page instanceof TuijianFragment);
        TuijianFragment tuijian = (TuijianFragment) page;
        // The wait is for exactly four rows, so fewer rows keep it waiting until waitFor's 15 s
        // run out.
        Screens.waitFor(() -> tuijian.adapter.getData().size() == 4);
        assertEquals(List.of("清晨的滨河步道", "社区食堂的午餐", "湿地公园的白鹭", "雪后的老城墙"), titles(tuijian));
        assertTrue(Host.texts().contains("清晨的滨河步道"));

        // A long press on the third row opens the feedback pop; its first reason removes the row.
        tuijian.recyclerView.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        // pop is the feedback window that the long press has to open.
        assertTrue(tuijian.pop.isShowing());
        // The pop is given 100 ms to settle before its reason labels are read through
        // Host.texts().
        Host.settle(100);
        assertTrue(Host.texts().containsAll(List.of("不感兴趣", "内容重复", "内容质量差", "减少此类内容推荐")));
        // tv_label1 holds the first reason, and tapping it drops the third row at once, so the
        // check that follows runs without a wait.
        tuijian.pop.getContentView().findViewById(com.dravator.basic.news.R.id.tv_label1).performClick();
        assertEquals(List.of("清晨的滨河步道", "社区食堂的午餐", "雪后的老城墙"), titles(tuijian));
        // The server records the feedback on its own threads, hence the wait; the assertEquals
        // then allows one feedback row only, so the single tap must be sent once.
        Screens.waitFor(() -> TestRows.rows(server, "discoveryFeedback").size() > 0);
        assertEquals(1, TestRows.rows(server, "discoveryFeedback").size());
    }

    @Test
    public void recommenderChannelListsItsNewsAndNotInterestedRemovesARow() {
        // A site without leaders: no leaders card comes in above the rows while the list is shown.
        JsonArray leaders = TestRows.rows(server, "leaders");
        while (leaders.size() > 0) leaders.remove(0);
        ChannelBean channel = new ChannelBean();
        channel.setId("50");
        channel.setAlias("tuijian");
        channel.setName("推荐");
        channel.setSourceType("inner");
        channel.setChannelType(2);
        channel.setIndex(1);
        // The recommend flag is set to 1, and with channel type 2 and index 1 these fields must
        // lead the router to RecommendNewsFragment.
        channel.setIsOpenRecommend(1);
        channel.setJsonPath("https://news.example/json/channel/tuijian/list.json");
        Fragment page = show(channel);
        assertTrue(page instanceof RecommendNewsFragment);
        RecommendNewsFragment recommend = (RecommendNewsFragment) page;
        Screens.waitFor(() -> !recommend.adapter.getData().isEmpty());
        Host.settle(300);
        assertEquals(List.of("老城区背街小巷完成雨污分流改造", "市图书馆新增二十四小时自助借阅点", "冬季登山步道安全提示发布"), newsTitles(recommend));

        // The close × of the first row opens the reasons; the first reason takes the row away.
        View close = recommend.recyclerView.findViewHolderForAdapterPosition(recommend.adapter.getHeaderLayoutCount()).itemView.findViewById(com.dravator.basic.news.R.id.iv_news_close);
        // The close control must be visible on a recommended row, not merely present in its
        // layout.
        assertEquals(View.VISIBLE, close.getVisibility());
        Host.click(close);
        View reasons = null;
        // The reasons list is looked for in every window from Host.windows(); if several windows
        // hold ll_reasons, the last one wins.
        for (View window : Host.windows()) {
            if (window.findViewById(com.dravator.basic.news.R.id.ll_reasons) != null) reasons = window.findViewById(com.dravator.basic.news.R.id.ll_reasons);
        }
        // Child 0 of ll_reasons is the first reason; if no window held the list, reasons is still
        // null and this line throws a NullPointerException.
        Host.click(((ViewGroup) reasons).getChildAt(0));
        // The three rows become two once the removal is applied.
        Screens.waitFor(() -> recommend.adapter.getData().size() == 2);
        assertEquals(List.of("市图书馆新增二十四小时自助借阅点", "冬季登山步道安全提示发布"), newsTitles(recommend));
        // The server must hold exactly one dislike, carrying the removed row's contentId 1131 and
        // the text of the first reason.
        assertEquals(1, TestRows.rows(server, "dislikes").size());
        assertEquals("1131", TestRows.get(server, "dislikes", 0).get("contentId").getAsString());
        assertEquals("不感兴趣", TestRows.get(server, "dislikes", 0).get("reason").getAsString());
    }

    @Test
    public void firstChannelGetsTheFirstNewsPageWithItsNews() {
        ChannelBean channel = new ChannelBean();
        channel.setId("1");
        channel.setAlias("yw");
        channel.setName("要闻");
        channel.setSourceType("inner");
        channel.setChannelType(1);
        // Index 0 with channel type 1 and the inner source type is the first channel of the home
        // strip, which the router must map to FirstNewsFragment.
        channel.setIndex(0);
        // The addresses of its files, as the server's channel list gives them.
        channel.setJsonPath("https://news.example/json/channel/yw/list.json");
        // The version, carousel and style-card addresses are set alongside the list path, in the
        // form the server's channel list gives them.
        channel.setVersionPath("https://news.example/json/channel/yw/channelversion.channeljson");
        channel.setCarouselJsonPath("https://news.example/json/carousel/yw.carouseljson");
        channel.setStyleCardJsonPath("https://news.example/json/styleCard/yw.styleCardjson");
        Fragment page = show(channel);
        assertTrue(page instanceof FirstNewsFragment);
        FirstNewsFragment first = (FirstNewsFragment) page;
        Screens.waitFor(() -> !first.adapter.getData().isEmpty());
        // Restates the waitFor condition as an assertion, since waitFor returns quietly when its
        // time runs out.
        assertTrue(first.adapter.getData().size() > 0);
    }

    @Test
    public void aFirstChannelWithoutAnAliasGetsTheFirstNewsPage() {
        ChannelBean channel = new ChannelBean();
        channel.setName("要闻");
        channel.setSourceType("inner");
        channel.setChannelType(1);
        channel.setIndex(0);
        // No alias and no paths are set, so the router must pick FirstNewsFragment from source
        // type, channel type and index alone; this page is never attached.
        assertTrue(ChannelRouter.createChannelFragment(Host.app(), channel) instanceof FirstNewsFragment);
    }

    /**
     * Fields shared by the two local tests; each call builds a new bean, so no test sees another's
     * bean.
     */
    private static ChannelBean localChannel() {
        ChannelBean channel = new ChannelBean();
        channel.setId("40");
        channel.setAlias("local");
        channel.setName("本地");
        channel.setSourceType("inner");
        channel.setChannelType(2);
        return channel;
    }

    @Test
    public void localChannelListsTheNewsOfItsFirstArea() {
        Fragment page = show(localChannel());
        assertTrue(page instanceof LocalFragment);
        LocalFragment local = (LocalFragment) page;
        Screens.waitFor(() -> !local.adapter.getData().isEmpty());
        // channelListByCode holds the page's areas, compared here by name and in order.
        assertEquals(List.of("城东区", "城西区"), names(local.channelListByCode));
        // The page must have switched to the first area, local_520102, and its two news are
        // checked next.
        assertEquals("local_520102", local.currentChannel.getAlias());
        assertEquals(List.of("城东区新建两处口袋公园对外开放", "城东区社区医院开设夜间门诊"), newsTitles(local.adapter.getData()));
    }

    /** Leaving the local channel before its location prompt comes (200 ms after it opens) does not crash the app. */
    @Test
    public void leavingTheLocalChannelAtOnceDoesNotCrash() {
        Fragment page = show(localChannel());
        // Removes the page in the same moment it was added; settling 400 ms then runs past the 200
        // ms prompt, so an exception in that delayed work would surface inside this test.
        page.getParentFragmentManager().beginTransaction().remove(page).commitNow();
        Host.settle(400);
    }

    private static List<String> names(List<ChannelBean> channels) {
        List<String> names = new ArrayList<>();
        for (ChannelBean channel : channels) {
            names.add(channel.getName());
        }
        return names;
    }

    /**
     * Casts every row, so any row that is not a NewsItemBean throws ClassCastException.
     */
    private static List<String> newsTitles(List<?> rows) {
        List<String> titles = new ArrayList<>();
        for (Object row : rows) {
            titles.add(((NewsItemBean) row).getTitle());
        }
        return titles;
    }

    private static List<String> newsTitles(RecommendNewsFragment page) {
        return newsTitles(page.adapter.getData());
    }

    /**
     * Recommendation rows are DiscoveryItem beans rather than NewsItemBean, so they need a helper
     * of their own.
     */
    private static List<String> titles(TuijianFragment page) {
        List<String> titles = new ArrayList<>();
        for (Object row : page.adapter.getData()) {
            titles.add(((DiscoveryItem) row).getTitle());
        }
        return titles;
    }
}
