package com.dravator.basic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.IeaseItem;
import com.dravator.basic.dao.model.response.news.JobItem;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.message.ui.NewsJobFragment;
import app.message.ui.PlantLeaseFragment;
import app.network.AppServerInterceptor;
import app.util.ChannelRouter;
import backend.BackendServer;
import news.fragment.CustomRatioNewsFragment;
import news.fragment.TwentyFourHoursFragment;

/**
 * A channel whose alias names a native page (厂房租赁 zuchangfang, 招聘 findwork,
 * 24小时 xinhua_24_1_temp, a custom ratio dzbl_4_3) gets that page from the channel router, and the
 * page lists its rows from the server.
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

    @Test
    public void leaseChannelWithNoServerShowsTheErrorInPlaceOfLoading() {
        server.stop();
        PlantLeaseFragment leases = (PlantLeaseFragment) show("zuchangfang");
        Screens.waitFor(() -> leases.viewBinding.emptyView.getErrorType() != 2);
        assertEquals(1, leases.viewBinding.emptyView.getErrorType());
    }

    @Test
    public void jobChannelListsTheJobsFromTheServer() {
        NewsJobFragment jobs = (NewsJobFragment) show("findwork");
        Screens.waitFor(() -> !jobs.adapter.getData().isEmpty());
        List<String> districts = new ArrayList<>();
        for (Object row : jobs.adapter.getData()) {
            districts.add(((JobItem) row).getDistrict());
        }
        assertEquals(List.of("东区", "西区"), districts);
        // The row shows the job's text without its markup, and its pay unit.
        assertTrue(Host.texts().containsAll(List.of("社区网格员，负责网格内走访与信息采集", "元/月", "社区服务", "网格管理")));
    }

    @Test
    public void twentyFourHourChannelListsTheNewestNews() {
        TwentyFourHoursFragment page = (TwentyFourHoursFragment) show("xinhua_24_1_temp");
        Screens.waitFor(() -> !page.adapter.getData().isEmpty());
        // Newest first, across the channels.
        List<String> times = new ArrayList<>();
        for (Object row : page.adapter.getData()) {
            times.add(((NewsItemBean) row).getPublishTime());
        }
        List<String> newestFirst = new ArrayList<>(times);
        newestFirst.sort(java.util.Comparator.reverseOrder());
        assertEquals(newestFirst, times);
        assertTrue(times.size() > 1);
    }

    @Test
    public void customRatioChannelListsItsRowsAtItsRatio() {
        // A channel of alias dzbl_W_H lists its news as tiles whose covers have that ratio, here 4:3.
        CustomRatioNewsFragment page = (CustomRatioNewsFragment) show("dzbl_4_3");
        Screens.waitFor(() -> page.adapter.getData().size() == 2);
        Host.settle(300);
        assertTrue(Host.texts().containsAll(List.of("影像｜清晨的云川湿地", "影像｜老街的冬日午后")));
        View[] tiles = new View[2];
        for (int i = 0; i < 2; i++) {
            tiles[i] = page.recyclerView.getLayoutManager().findViewByPosition(page.adapter.getHeaderLayoutCount() + i);
            View cover = tiles[i].findViewById(R.id.iv_news_pic);
            assertTrue(cover.getWidth() > 0);
            assertEquals(cover.getWidth() * 3 / 4, cover.getHeight(), 1);
        }
        // The grid starts at the top-left with the first tile, the second beside it (the empty header takes no tile).
        assertTrue(tiles[0].getTop() < tiles[0].getHeight() / 4 && tiles[0].getLeft() < tiles[1].getLeft());
        assertEquals(tiles[0].getTop(), tiles[1].getTop());
    }

    /** A custom ratio channel with no news shows its empty page, and the app goes on running. */
    @Test
    public void emptyCustomRatioChannelShowsItsEmptyPage() {
        List<Throwable> crashes = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            CustomRatioNewsFragment page = (CustomRatioNewsFragment) show("dzbl_16_9");
            Screens.waitFor(() -> page.viewBinding.emptyView.getErrorType() == EmptyLayout.NO_CONTENT);
            Host.settle(300);
            assertEquals(EmptyLayout.NO_CONTENT, page.viewBinding.emptyView.getErrorType());
            assertEquals(List.of(), crashes);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    /** The router's page of a channel of this alias, on a screen of its own. */
    private static Fragment show(String alias) {
        ChannelBean channel = new ChannelBean();
        channel.setAlias(alias);
        Fragment page = ChannelRouter.createChannelFragment(Host.app(), channel);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }
}
