package com.dravator.basic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.recommend.DiscoveryItem;
import com.dravator.basic.start.Host;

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
import news.fragment.TuijianFragment;

/**
 * Job 14 and the channel pages of the fuller list form: the recommendation channel (alias
 * tuijiannewnative) lists the waterfall from the server and a "not interested" removes the row and
 * reaches the server; the first channel of the home strip gets the first-news page, which lists its
 * news.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendChannelTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        LogicServiceBinding.install();
    }

    @After
    public void stop() {
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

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
        Screens.waitFor(() -> tuijian.adapter.getData().size() == 4);
        assertEquals(List.of("清晨的滨河步道", "社区食堂的午餐", "湿地公园的白鹭", "雪后的老城墙"), titles(tuijian));
        assertTrue(Host.texts().contains("清晨的滨河步道"));

        // A long press on the third row opens the feedback pop; its first reason removes the row.
        tuijian.recyclerView.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        assertTrue(tuijian.pop.isShowing());
        tuijian.pop.getContentView().findViewById(com.dravator.basic.news.R.id.tv_label1).performClick();
        assertEquals(List.of("清晨的滨河步道", "社区食堂的午餐", "雪后的老城墙"), titles(tuijian));
        Screens.waitFor(() -> TestRows.rows(server, "discoveryFeedback").size() > 0);
        assertEquals(1, TestRows.rows(server, "discoveryFeedback").size());
    }

    @Test
    public void firstChannelGetsTheFirstNewsPageWithItsNews() {
        ChannelBean channel = new ChannelBean();
        channel.setId("1");
        channel.setAlias("yw");
        channel.setName("要闻");
        channel.setSourceType("inner");
        channel.setChannelType(1);
        channel.setIndex(0);
        // The addresses of its files, as the server's channel list gives them.
        channel.setJsonPath("https://news.example/json/channel/yw/list.json");
        channel.setVersionPath("https://news.example/json/channel/yw/channelversion.channeljson");
        channel.setCarouselJsonPath("https://news.example/json/carousel/yw.carouseljson");
        channel.setStyleCardJsonPath("https://news.example/json/styleCard/yw.styleCardjson");
        Fragment page = show(channel);
        assertTrue(page instanceof FirstNewsFragment);
        FirstNewsFragment first = (FirstNewsFragment) page;
        Screens.waitFor(() -> !first.adapter.getData().isEmpty());
        assertTrue(first.adapter.getData().size() > 0);
    }

    private static List<String> titles(TuijianFragment page) {
        List<String> titles = new ArrayList<>();
        for (Object row : page.adapter.getData()) {
            titles.add(((DiscoveryItem) row).getTitle());
        }
        return titles;
    }
}
