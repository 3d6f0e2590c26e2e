/*
 * Checks that a channel with source type party, alias dangjian and channel type 2 is routed to
 * PartyFragment. Once attached, the page has to list the two news titles served by the test's
 * BackendServer. Setup starts the server and hands its url to the app through the
 * AppServerInterceptor system property, then installs the logic-service binding. Teardown clears
 * the property before stopping the server, so a later test does not reach a closed address.
 */
package com.dravator.basic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.fragment.PartyFragment;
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

/** A party-building channel (source type "party") gets its page from the channel router, listing the channel's news. */
@RunWith(RobolectricTestRunner.class)
public class PartyChannelTest {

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
    public void partyChannelListsItsNews() {
        // Known by its alias, as a link or a channel file names it.
        ChannelBean channel = new ChannelBean();
        channel.setName("党建");
        channel.setAlias("dangjian");
        channel.setSourceType("party");
        channel.setChannelType(2);
        Fragment page = ChannelRouter.createChannelFragment(Host.app(), channel);
        // The page itself is the assertion message, so a failure names the fragment the router
        // chose instead.
        assertTrue(String.valueOf(page), page instanceof PartyFragment);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        PartyFragment party = (PartyFragment) page;
        // waitFor lets the app run for up to 15 s of real time and returns without failing, so a
        // list that stays empty is caught by the assertEquals below.
        Screens.waitFor(() -> !party.adapter.getData().isEmpty());
        List<String> titles = new ArrayList<>();
        for (Object row : party.adapter.getData()) {
            // Rows of other types are skipped, which leaves only the news titles, in adapter
            // order.
            if (row instanceof NewsItemBean) titles.add(((NewsItemBean) row).getTitle());
        }
        assertEquals(List.of("社区党支部开展冬季走访慰问活动", "“党员先锋岗”进驻政务服务大厅"), titles);
    }
}
