package com.dravator.basic.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.detail.TopicDetailBActivity;
import com.dravator.basic.news.fragment.TopicBWithoutChannelFragment;
import com.dravator.basic.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.network.AppServerInterceptor;
import app.util.RouteNavigator;
import app.util2.ClickFilter;
import backend.BackendServer;

/** A topic news without sub-channels opens its topic page, which lists the topic's articles. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailTest {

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
    public void aTopicWithoutSubChannelsListsItsArticles() {
        // As a list opens a topic news (content type 6).
        RouteNavigator.openNewsById(Host.app(), "1028", 6, 0, "专题｜温暖过冬");
        TopicDetailBActivity topic = Host.reach(TopicDetailBActivity.class);
        assertNotNull(topic);
        TopicBWithoutChannelFragment[] page = new TopicBWithoutChannelFragment[1];
        for (int i = 0; i < 100 && (page[0] == null || page[0].adapter == null || page[0].adapter.getItemCount() == 0); i++) {
            Host.settle(100);
            for (Object f : topic.getSupportFragmentManager().getFragments()) {
                if (f instanceof TopicBWithoutChannelFragment) page[0] = (TopicBWithoutChannelFragment) f;
            }
        }
        assertNotNull(page[0]);
        List<String> titles = new ArrayList<>();
        for (Object item : page[0].adapter.getItems()) titles.add(((NewsItemBean) item).getTitle());
        assertEquals(List.of("供热管网检修完成 全市按时供暖", "冬季出行：这些路段将实施交通管制"), titles);
        assertTrue(Host.texts().toString(), Host.texts().contains("专题｜温暖过冬"));
    }
}
