package com.dravator.basic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.IeaseItem;
import com.dravator.basic.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.message.ui.PlantLeaseFragment;
import app.network.AppServerInterceptor;
import app.util.ChannelRouter;
import backend.BackendServer;

/**
 * Job 15: a channel whose alias names a native page (厂房租赁, alias zuchangfang) gets that page
 * from the channel router, and the page lists the leases from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeChannelTest {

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
    public void leaseChannelListsTheLeasesFromTheServer() {
        ChannelBean channel = new ChannelBean();
        channel.setAlias("zuchangfang");
        channel.setName("厂房租赁");
        Fragment page = ChannelRouter.createChannelFragment(Host.app(), channel);
        assertTrue(page instanceof PlantLeaseFragment);

        // The channel pager's place: a page of the hosting screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        PlantLeaseFragment leases = (PlantLeaseFragment) page;
        Screens.waitFor(() -> !leases.adapter.getData().isEmpty());
        List<String> titles = new ArrayList<>();
        for (Object row : leases.adapter.getData()) {
            titles.add(((IeaseItem) row).getTitle());
        }
        assertEquals(List.of("新区标准厂房一号楼", "老城区仓储用房"), titles);
    }
}
