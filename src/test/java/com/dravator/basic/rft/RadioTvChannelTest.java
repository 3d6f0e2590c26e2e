package com.dravator.basic.rft;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.fragment.RFTFragment;
import com.dravator.basic.rft.fragment.RftProgramVodListFragment;
import com.dravator.basic.rft.fragment.RftVodListFragment;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.network.AppServerInterceptor;
import app.router.RouterHelper;
import app.util.ChannelRouter;
import backend.BackendServer;

/** A radio channel (sourceType rft, rftType 4) shows the programmes of its station; the news-broadcast channel (alias xwlb) its episodes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RadioTvChannelTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        RouterHelper.init(RuntimeEnvironment.getApplication());
        LogicServiceBinding.install();
    }

    @After
    public void stop() {
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void radioChannelListsItsProgrammes() throws Exception {
        ChannelBean channel = new Gson().fromJson(
                "{\"id\":\"radio1\",\"name\":\"广播\",\"sourceType\":\"rft\",\"rftType\":4}", ChannelBean.class);
        Fragment page = ChannelRouter.createChannelFragment(RuntimeEnvironment.getApplication(), channel);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        RftVodListFragment programmes = (RftVodListFragment) ((RFTFragment) page).fragments.get(0);
        LogicServiceBinding.await(() -> programmes.adapter != null && programmes.adapter.getItemCount() > 0);
        List<String> names = new ArrayList<>();
        for (ProgramBean program : programmes.adapter.getItems()) {
            names.add(program.getProgramName());
        }
        assertEquals(List.of("早间新闻广播"), names);
    }

    @Test
    public void newsBroadcastChannelShowsItsEpisodesOrThatThereAreNone() throws Exception {
        ChannelBean channel = new Gson().fromJson("{\"id\":\"c9\",\"name\":\"新闻联播\",\"alias\":\"xwlb\"}", ChannelBean.class);
        RftProgramVodListFragment page = (RftProgramVodListFragment) ChannelRouter.createChannelFragment(RuntimeEnvironment.getApplication(), channel);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        LogicServiceBinding.await(() -> page.scrollView != null && page.scrollView.getVisibility() == View.VISIBLE);
        assertEquals(0, page.baseAdapter.getItemCount());
    }

    /** A radio channel of three stations: swiped from the first to the third at once, the first's late programmes do no harm. */
    @Test
    public void aStationSwipedAwayBeforeItsProgrammesArriveDoesNoHarm() throws Exception {
        ChannelBean channel = new Gson().fromJson("{\"id\":\"radio\",\"name\":\"广播\",\"sourceType\":\"rft\",\"rftType\":4,"
                + "\"subChannelList\":[{\"id\":\"radio1\",\"name\":\"新闻广播\"},{\"id\":\"radio2\",\"name\":\"交通广播\"},{\"id\":\"tv1\",\"name\":\"新闻综合\"}]}",
                ChannelBean.class);
        RFTFragment page = (RFTFragment) ChannelRouter.createChannelFragment(RuntimeEnvironment.getApplication(), channel);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ViewPager pager = page.getView().findViewById(R.id.vp_rft);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);

        // the first station asks for its programmes; the third is reached before they arrive
        pager.setCurrentItem(2, false);
        RftVodListFragment third = (RftVodListFragment) page.fragments.get(2);
        LogicServiceBinding.await(() -> third.adapter != null && third.adapter.getItemCount() > 0);
        // and the first station's reply, asked for before, has come in too
        long until = System.currentTimeMillis() + 500;
        LogicServiceBinding.await(() -> System.currentTimeMillis() > until);
        assertEquals("新闻联播", third.adapter.getItems().get(0).getProgramName());
    }
}
