package com.dravator.basic.main;

import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.activity.FlyCardActivity;
import com.dravator.basic.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.network.AppServerInterceptor;
import app.util.RouteNavigator;
import backend.BackendServer;

/**
 * A fly-card channel opens on its own page with its sub-channels as tabs, the cards of
 * the first one, and the praise and comment counts of the card shown.
 */
@RunWith(RobolectricTestRunner.class)
public class FlyCardTest {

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

    @Test
    public void flyCardChannelShowsItsCards() {
        ChannelBean channel = new ChannelBean();
        channel.setAlias("flycard");
        channel.setName("飞卡");
        RouteNavigator.openChannel(Host.app(), channel);
        FlyCardActivity page = (FlyCardActivity) Host.startNext();
        assertTrue(page != null);
        Screens.waitFor(() -> Host.texts().stream().anyMatch(t -> t.startsWith("评论 ")));
        List<String> shown = Host.texts();
        assertTrue(shown.toString(), shown.containsAll(List.of("要闻", "民生", "市政府召开常务会议 部署今冬供暖保障工作")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("点赞 ")));
    }
}
