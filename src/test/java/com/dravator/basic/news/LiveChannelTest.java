package com.dravator.basic.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.live.LiveActivity;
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
import app.util2.ClickFilter;
import backend.BackendServer;
import news.fragment.LiveAppointFragment;

/**
 * Job 24: a channel of source type live lists the lives from the server (on air and previews in
 * the header, replays below), and a replay opens its live room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChannelTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        LogicServiceBinding.install();
        ClickFilter.clear();
    }

    @After
    public void stop() {
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void liveChannelListsTheLivesAndAReplayOpensItsRoom() throws Exception {
        ChannelBean channel = new ChannelBean();
        channel.setAlias("zhibo");
        channel.setName("直播");
        channel.setSourceType("live");
        Fragment page = ChannelRouter.createChannelFragment(Host.app(), channel);
        assertTrue(page instanceof LiveAppointFragment);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        LiveAppointFragment lives = (LiveAppointFragment) page;
        LogicServiceBinding.await(() -> lives.headerView != null);
        int onAir = 0;
        for (com.google.gson.JsonElement row : backend.TestRows.rows(server, "news")) {
            if (row.getAsJsonObject().has("liveState") && row.getAsJsonObject().get("liveState").getAsInt() == 2) onAir++;
        }
        assertEquals(onAir, lives.headerView.liveOnList.size());
        assertEquals("跨年文艺晚会直播预告", lives.headerView.livePreviewList.get(0).getTitle());
        List<String> replays = new ArrayList<>();
        for (Object row : lives.adapter.getData()) {
            replays.add(((NewsItemBean) row).getTitle());
        }
        assertEquals(List.of("秋粮收购工作新闻发布会回放"), replays);

        lives.recyclerView.scrollToPosition(1);
        Host.settle(100);
        Host.click(lives.recyclerView.getLayoutManager().findViewByPosition(1));
        Intent open = Host.nextIntent(1000);
        assertEquals(LiveActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1104", open.getStringExtra("contentId"));
        assertEquals(3, open.getIntExtra("liveState", 0));
    }
}
