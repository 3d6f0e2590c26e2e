/*
 * Builds the sub-stations channel page through ChannelRouter in a bare host activity, against a
 * local backend whose address goes in the interceptor property. One test checks the tabs and the
 * channels of the first tab. The other stops the server so the channel file fails to load,
 * restarts it on the same port, and checks that a tap on the error layout loads the page again.
 */
package com.dravator.basic.main;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.message.ui.SubstationChannelFragment;
import app.message.ui.SubstationFragment;
import app.network.AppServerInterceptor;
import app.util.ChannelRouter;
import backend.BackendServer;

/**
 * The sub-stations channel (alias quanmeifenzhan) shows one tab per sub-station of its
 * channel file, and a tab lists the channels of that sub-station.
 */
@RunWith(RobolectricTestRunner.class)
public class SubstationTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
    }

    @After
    public void stop() {
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void subStationListsItsChannels() {
        // Only the alias and name are set; the alias is enough for ChannelRouter to return a
        // SubstationFragment.
        ChannelBean channel = new ChannelBean();
        channel.setAlias("quanmeifenzhan");
        channel.setName("全媒分站");
        Fragment page = ChannelRouter.createChannelFragment(Host.app(), channel);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        SubstationFragment substations = (SubstationFragment) page;
        // Tabs arrive with the channel file, so the test waits for both before reading their
        // names.
        Screens.waitFor(() -> substations.pagerAdapter.getCount() == 2);
        assertEquals(List.of("东区分站", "西区分站"), names(substations.pagerAdapter.channels));

        Screens.waitFor(() -> {
            SubstationChannelFragment tab = Screens.find(substations.getChildFragmentManager(), SubstationChannelFragment.class);
            return tab != null && tab.adapter != null && !tab.adapter.getData().isEmpty();
        });
        // The first tab found belongs to the first sub-station, whose channel code is fz_dq.
        SubstationChannelFragment first = Screens.find(substations.getChildFragmentManager(), SubstationChannelFragment.class);
        assertEquals("fz_dq", first.channelCode);
        assertEquals(List.of("东湖街道", "新华街道"), names(first.adapter.getData()));
    }

    @Test
    public void aChannelFileThatFailsShowsTheErrorAndATapLoadsItAgain() throws Exception {
        // The port is kept so the restarted server answers at the same address that the property
        // already holds.
        int port = server.port();
        server.stop();
        ChannelBean channel = new ChannelBean();
        channel.setAlias("quanmeifenzhan");
        Fragment page = ChannelRouter.createChannelFragment(Host.app(), channel);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        SubstationFragment substations = (SubstationFragment) page;
        EmptyLayout error = substations.viewBinding.emptyLayout;
        // The failed load shows up as the NETWORK_ERROR state, which the test polls for.
        Screens.waitFor(() -> error.getErrorState() == EmptyLayout.NETWORK_ERROR);
        assertEquals(View.VISIBLE, error.getVisibility());

        server = BackendServer.start(port);
        // A click on the error layout asks for the channel file again, this time from the
        // restarted server.
        error.performClick();
        Screens.waitFor(() -> substations.pagerAdapter.getCount() == 2);
        // After a successful reload the error layout is hidden.
        assertEquals(View.GONE, error.getVisibility());
    }

    /**
     * Each entry is cast to ChannelBean, so a list holding anything else throws
     * ClassCastException.
     */
    private static List<String> names(List<?> channels) {
        List<String> out = new ArrayList<>();
        for (Object c : channels) {
            out.add(((ChannelBean) c).getName());
        }
        return out;
    }
}
