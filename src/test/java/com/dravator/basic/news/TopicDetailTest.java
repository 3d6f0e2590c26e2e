/*
 * Opens topic news (content type 6) through RouteNavigator against a local backend and checks the
 * topic page that comes up. The first test waits for the page's list fragment to appear and load,
 * then compares its article titles. The second test delivers a second topic to the running
 * activity as a new intent and checks that the page shows it without duplicating its title-bar
 * buttons or changing its toolbar height.
 */
package com.dravator.basic.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.google.gson.JsonObject;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.detail.TopicDetailBActivity;
import com.dravator.basic.news.fragment.TopicBWithoutChannelFragment;
import com.dravator.basic.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.network.AppServerInterceptor;
import app.util.RouteNavigator;
import app.util2.ClickFilter;
import backend.BackendServer;
import backend.TestRows;

/** A topic news without sub-channels opens its topic page, which lists the topic's articles. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        // A new backend per test, so the row added in the second test does not remain for the
        // first.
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
        // Up to 100 rounds of 100 ms, rescanning the fragments each round, since the list fragment
        // may not be attached yet; it stops once the adapter holds items.
        for (int i = 0; i < 100 && (page[0] == null || page[0].adapter == null || page[0].adapter.getItemCount() == 0); i++) {
            Host.settle(100);
            for (Object f : topic.getSupportFragmentManager().getFragments()) {
                // The last matching fragment in the manager's list is kept.
                if (f instanceof TopicBWithoutChannelFragment) page[0] = (TopicBWithoutChannelFragment) f;
            }
        }
        assertNotNull(page[0]);
        List<String> titles = new ArrayList<>();
        for (Object item : page[0].adapter.getItems()) titles.add(((NewsItemBean) item).getTitle());
        // The topic's articles in the order the server returns them for topic 1028.
        assertEquals(List.of("供热管网检修完成 全市按时供暖", "冬季出行：这些路段将实施交通管制"), titles);
        assertTrue(Host.texts().toString(), Host.texts().contains("专题｜温暖过冬"));
    }

    @Test
    public void anotherTopicOpenedOnTheOpenPageShowsItWithOneSetOfButtons() throws Exception {
        JsonObject other = new JsonObject();
        other.addProperty("id", 1099);
        other.addProperty("contentType", 6);
        other.addProperty("title", "专题｜平安春运");
        // Adds topic 1099 to the backend's news rows, so it can be loaded by id later in the test.
        TestRows.add(server, "news", other);
        RouteNavigator.openNewsById(Host.app(), "1028", 6, 0, "专题｜温暖过冬");
        // Builds the activity from the intent the navigation started, waiting up to 3000 for it,
        // and keeps the controller so a new intent can be delivered later.
        ActivityController<TopicDetailBActivity> controller = Robolectric.buildActivity(TopicDetailBActivity.class, Host.nextIntent(3000)).setup();
        TopicDetailBActivity topic = controller.get();
        LogicServiceBinding.await(() -> topic.getTopicDetail() != null);
        // Recorded to show later that a second topic does not change the toolbar's height.
        int toolbarHeight = topic.toolbar.getLayoutParams().height;

        // the page already open receives the other topic as a new intent
        RouteNavigator.openNewsById(Host.app(), "1099", 6, 0, "专题｜平安春运");
        // Delivers the second topic to the same instance through onNewIntent, rather than starting
        // a new page.
        controller.newIntent(Host.nextIntent(3000));
        LogicServiceBinding.await(() -> "1099".equals(topic.getTopicDetail().getId()));
        assertEquals("专题｜平安春运", topic.tvTitle.getText().toString());
        // Exactly one view on each side of the title bar: loading the second topic did not add its
        // buttons again.
        assertEquals(1, topic.titleBar.leftLayout.getChildCount());
        assertEquals(1, topic.titleBar.rightLayout.getChildCount());
        assertEquals(toolbarHeight, topic.toolbar.getLayoutParams().height);
    }
}
