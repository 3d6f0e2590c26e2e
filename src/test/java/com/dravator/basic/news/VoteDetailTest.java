/*
 * Builds a channel list fragment for an inner channel, taps the first vote row (content type 8),
 * and checks the vote page that opens. The backend and router are reset for each test, and the
 * network is reported as Wi-Fi. The vote page's fragment must load its web page and show its right
 * button once the server's vote has arrived.
 */
package com.dravator.basic.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.detail.VoteDetailActivity;
import com.dravator.basic.news.fragment.VoteDetailFragment;
import com.dravator.basic.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.network.AppServerInterceptor;
import app.router.RouterHelper;
import app.util.ChannelRouter;
import app.util2.ClickFilter;
import backend.BackendServer;
import news.fragment.NewsFragment;

/**
 * A vote row of a channel list (content type 8) opens the vote page (/news/voteDetail), whose
 * web view loads the vote; its share shows once the server's vote has come.
 */
@RunWith(RobolectricTestRunner.class)
public class VoteDetailTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        // A new backend per test supplies the channel list and the vote detail.
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        // ARouter keeps the application of its first init (an earlier test's): it starts again on this one.
        try {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            // first start in this process
        }
        // Binds the router to this test's application so the row's click can start the vote page.
        RouterHelper.init(Host.app());
        LogicServiceBinding.install();
        ClickFilter.clear();
        // Reports a connected Wi-Fi network, for code that checks connectivity before it loads.
        ConnectivityManager connectivity = Host.app().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void stop() {
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void voteRowOfAChannelOpensTheVotePage() {
        // The channel's type, source and JSON path decide which fragment ChannelRouter builds and
        // where its list comes from.
        ChannelBean channel = new ChannelBean();
        channel.setId("3");
        channel.setAlias("ms");
        channel.setName("民生");
        channel.setSourceType("inner");
        channel.setChannelType(2);
        channel.setJsonPath("https://news.example/json/channel/ms/list.json");
        // The result is cast to NewsFragment below, so this channel must produce a news list.
        Fragment page = ChannelRouter.createChannelFragment(Host.app(), channel);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its list can start loading in the loop that
        // follows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        NewsFragment list = (NewsFragment) page;
        // Waits up to 100 × 100 ms for the first items.
        for (int i = 0; i < 100 && list.adapter.getData().isEmpty(); i++) Host.settle(100);
        // Index of the first vote item in the data; the list must contain one, or the lookup runs
        // past its end.
        int vote = 0;
        while (((NewsItemBean) list.adapter.getData().get(vote)).getContentType() != 8) vote++;
        // Adapter positions count the header rows first, so one header and the vote at index 2
        // make row 3.
        int row = list.adapter.getHeaderLayoutCount() + vote;
        // Scrolling first makes the row's view holder exist before it is looked up and clicked.
        list.recyclerView.scrollToPosition(row);
        Host.settle(300);
        Host.click(list.recyclerView.findViewHolderForAdapterPosition(row).itemView);

        // Starts the activity from the intent the click produced, waiting up to 2000 for it.
        VoteDetailActivity votePage = (VoteDetailActivity) Host.start(Host.nextIntent(2000));
        // The vote page's first fragment is taken as its vote fragment.
        VoteDetailFragment votePart = (VoteDetailFragment) votePage.getSupportFragmentManager().getFragments().get(0);
        // Polls until the vote detail from the server has arrived, since both checks depend on it.
        for (int i = 0; i < 100 && votePart.voteDetail == null; i++) Host.settle(100);
        assertEquals("https://news.example/html/vote/1031.html", votePart.webView.getUrl());
        // The right button, the share, becomes visible only after the vote has come.
        assertEquals(View.VISIBLE, votePart.rightBtn.getVisibility());
    }
}
