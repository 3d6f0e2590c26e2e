/*
 * Checks the leaders channel against a local backend. From the main screen it opens the channel by
 * alias, launches the NewsActivity intent that call produced, and reads the leader names out of
 * the LeaderListFragmentOld adapter. Tapping the first leader row yields a LeaderDetailActivity
 * intent, which is started and checked once its pager has an adapter.
 */
package com.dravator.basic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.activity.LeaderDetailActivity;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.activity.NewsActivity;
import com.dravator.basic.main.fragment.LeaderListFragmentOld;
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
import backend.BackendServer;

/**
 * The leaders channel (alias mmpoliticalleader) shows the server's leader tabs and lists
 * the first tab's leaders; a leader opens the leader's page with the name, the post and the
 * introduction and news tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class LeadersTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        LogicServiceBinding.install();
        Screens.routeThroughThisApplication();
    }

    @After
    public void stop() {
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void channelListsTheLeadersAndOneOpensItsPage() {
        MainActivity main = HomeNewsTest.startToTheMainScreen();
        RouteNavigator.openChannelByAlias(main, "mmpoliticalleader");
        // openChannelByAlias only issues the intent; Host.start runs it, and only the page's
        // fragment manager is needed, hence the FragmentActivity cast.
        androidx.fragment.app.FragmentActivity channel = (androidx.fragment.app.FragmentActivity) Host.start(Screens.nextIntentFor(NewsActivity.class));
        Screens.waitFor(() -> leaders(channel).size() > 0);
        assertEquals(List.of("李明", "张华"), leaders(channel));
        assertEquals(true, Host.texts().containsAll(List.of("市领导", "区县领导")));

        LeaderListFragmentOld list = Screens.find(channel.getSupportFragmentManager(), LeaderListFragmentOld.class);
        // Adapter positions count the header rows first, so the first leader sits at the header
        // count; with one header it is position 1.
        View first = list.recyclerView.findViewHolderForAdapterPosition(list.adapter.getHeaderLayoutCount()).itemView;
        Host.click(first.findViewById(R.id.ll_container));
        Intent open = Screens.nextIntentFor(LeaderDetailActivity.class);
        assertNotNull(open);
        LeaderDetailActivity page = (LeaderDetailActivity) Host.start(open);
        // The pager gets its adapter once the page has loaded the leader, so the text checks
        // follow that.
        Screens.waitFor(() -> page.viewPager.getAdapter() != null);
        assertEquals("李明", page.tvName.getText().toString());
        assertEquals("市委书记", page.tvPost.getText().toString());
        // Two pages, matching the 简介 and 相关新闻 tabs checked next.
        assertEquals(2, page.viewPager.getAdapter().getCount());
        assertEquals(true, Host.texts().containsAll(List.of("简介", "相关新闻")));
    }

    private static List<String> leaders(androidx.fragment.app.FragmentActivity channel) {
        List<String> names = new ArrayList<>();
        LeaderListFragmentOld list = Screens.find(channel.getSupportFragmentManager(), LeaderListFragmentOld.class);
        // Empty while the list fragment is not attached or has no adapter yet, so the wait above
        // polls without throwing.
        if (list == null || list.adapter == null) return names;
        for (Object row : list.adapter.getData()) names.add(((LeaderBean) row).getLeaderName());
        return names;
    }
}
