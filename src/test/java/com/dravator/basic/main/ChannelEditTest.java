package com.dravator.basic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.fragment.HomeNewsFragment;
import com.dravator.basic.news.activity.NewsChannelActivity;
import com.dravator.basic.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.channel.ChannelUtil;
import app.network.AppServerInterceptor;
import backend.BackendServer;
import news.fragment.LabelSelectFragment;
import com.dravator.basic.dao.model.others.LabelSelectionItem;

/**
 * The home tab's "+" opens the channel editor (/news/changeChannel) with the subscribed
 * channels; a channel moved there keeps its place on the home tab and in the kept local order.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelEditTest {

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
    public void plusOpensTheEditorAndAMovedChannelKeepsItsPlace() {
        MainActivity main = HomeNewsTest.startToTheMainScreen();
        HomeNewsFragment news = Screens.find(main.getSupportFragmentManager(), HomeNewsFragment.class);
        Screens.waitFor(() -> news.channels.size() > 0);

        Host.click(news.ivAddChannel);
        Intent open = Host.nextIntent(1000);
        NewsChannelActivity editor = (NewsChannelActivity) Host.start(open);
        LabelSelectFragment labels = Screens.find(editor.getSupportFragmentManager(), LabelSelectFragment.class);
        List<String> mine = new ArrayList<>();
        for (LabelSelectionItem item : labels.adapter.getItems()) {
            if (item.getItemType() == 2) mine.add(item.getLabel().getName());
        }
        assertEquals(List.of("要闻", "本地", "民生", "视频", "政策", "时政"), mine);

        // Dragging 要闻 (after the "my channels" header) one place down, as the touch helper reports it.
        labels.onItemMoved(1, 2);
        Host.click(editor.findViewById(R.id.toolbar));
        shadowOf(main).receiveResult(open, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        Host.settle(300);

        List<String> expected = List.of("本地", "要闻", "民生", "视频", "政策", "时政");
        assertEquals(expected, names(news.channels));
        String pid = labels.channelId;
        Screens.waitFor(() -> ChannelUtil.hasLocalChannel(pid));
        // The kept list also holds the site's channels that are not on the tab (领导, 直播, 影像), after them.
        assertEquals(List.of("本地", "要闻", "民生", "视频", "政策", "时政", "领导", "直播", "影像"), names(ChannelUtil.getLocalChannelResult(pid).getList()));
    }

    private static List<String> names(List<ChannelBean> channels) {
        List<String> names = new ArrayList<>();
        for (ChannelBean channel : channels) {
            names.add(channel.getName());
        }
        return names;
    }
}
