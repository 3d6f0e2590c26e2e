/*
 * Robolectric tests for a channel whose source type is live, built through ChannelRouter and
 * hosted in a bare FragmentActivity. Expected values come straight from the test server's "news"
 * rows and are compared with what the fragment's header and adapter show. Host helpers settle the
 * main looper, click views and fetch the next started intent within a timeout, so each test waits
 * on them between steps. Per-test state is the server, its address in the system property, a
 * cleared ClickFilter and the signed-in user, which stop() resets to null.
 */
package com.dravator.basic.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.core.gift.fragment.AlLiveRechargeDialogFragment;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.main.Screens;
import com.dravator.basic.news.activity.LiveSlowActivity;
import com.dravator.basic.news.widget.header.LiveFragmentRecycleViewHeader;
import com.dravator.basic.news.live.LiveActivity;
import com.dravator.basic.start.Host;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.bridge.ApiService;
import app.network.ApiUrls;
import app.network.AppServerInterceptor;
import app.network.HttpManager;
import app.user.UserManager;
import app.util.ChannelRouter;
import app.util2.ClickFilter;
import backend.BackendServer;
import news.fragment.LiveAppointFragment;

/**
 * A channel of source type live lists the lives from the server (on air, with their titles, and
 * previews in the header, replays below), and a replay opens its live room; there a signed-in user's coin
 * recharge takes a preset and a pay method and ends unpaid (no pay service is wired in). The header's slow-live
 * block lists the server's slow lives, and its count opens their page, which lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChannelTest {

    /**
     * Started fresh in start() and stopped in stop().
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        LogicServiceBinding.install();
        // Clearing the filter keeps taps from an earlier test from counting against the clicks
        // below.
        ClickFilter.clear();
    }

    @After
    public void stop() {
        // The recharge test signs a user in through UserManager, so the user is dropped here for
        // later tests.
        UserManager.getInstance().setUserInfo(null);
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void liveChannelListsTheLivesAndAReplayOpensItsRoomWhereARechargeEndsUnpaid() throws Exception {
        LiveAppointFragment lives = showLiveChannel();
        // Counts only rows that have liveState equal to 2; rows without the field are skipped.
        int onAir = 0;
        for (com.google.gson.JsonElement row : backend.TestRows.rows(server, "news")) {
            if (row.getAsJsonObject().has("liveState") && row.getAsJsonObject().get("liveState").getAsInt() == 2) onAir++;
        }
        // The header's on-air list must hold exactly the rows counted above.
        assertEquals(onAir, lives.headerView.liveOnList.size());
        // the on-air page shows its live's title under the picture, inside the carousel
        Host.settle(300);
        TextView onAirTitle = lives.headerView.liveOnCarousel.findViewById(R.id.tv_live_title);
        // The title must have a height, end inside its parent and match one of the on-air lives.
        // If any of these fail, it is cut off or shows the wrong live.
        assertTrue(onAirTitle.getText() + " has its room", onAirTitle.getHeight() > 0
                && onAirTitle.getBottom() <= ((View) onAirTitle.getParent()).getHeight()
                && lives.headerView.liveOnList.stream().anyMatch(live -> onAirTitle.getText().toString().equals(live.getTitle())));
        // each on-air page, touched, opens its live room on air
        RecyclerView onAirPages = (RecyclerView) lives.headerView.liveOnCarousel.viewPager.getChildAt(0);
        for (int i = 0; i < onAir; i++) {
            // Jumping without animation lets a 100 ms settle bring page i on screen before it is
            // tapped.
            lives.headerView.liveOnCarousel.setCurrentItem(i, false);
            Host.settle(100);
            Host.click(onAirPages.getLayoutManager().findViewByPosition(i));
            // Each tapped page must start a room in liveState 2, on air.
            assertEquals(2, Host.nextIntent(1000).getIntExtra("liveState", 0));
        }
        assertEquals("跨年文艺晚会直播预告", lives.headerView.livePreviewList.get(0).getTitle());
        List<String> replays = new ArrayList<>();
        // The adapter holds only the replays; previews and on-air lives stay in the header.
        for (Object row : lives.adapter.getData()) {
            replays.add(((NewsItemBean) row).getTitle());
        }
        assertEquals(List.of("秋粮收购工作新闻发布会回放"), replays);

        // The one replay sits at recycler position 1, after the header.
        lives.recyclerView.scrollToPosition(1);
        Host.settle(100);
        Host.click(lives.recyclerView.getLayoutManager().findViewByPosition(1));
        Intent open = Host.nextIntent(1000);
        assertEquals(LiveActivity.class.getName(), open.getComponent().getClassName());
        // The replay row's id and liveState 3 must travel in the intent that opens the room.
        assertEquals("1104", open.getStringExtra("contentId"));
        assertEquals(3, open.getIntExtra("liveState", 0));

        // signed in as the login page leaves it
        String answer = HttpManager.getInstance().createService(ApiService.class).postForm(ApiUrls.BASE_URL + "appServer/user/login",
                Map.of("phone", "13800000001", "password", "yc123456")).blockingFirst().body().string();
        // The data.user object of the reply becomes the signed-in UserInfoBean.
        UserManager.getInstance().setUserInfo(new Gson().fromJson(
                JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("user"), UserInfoBean.class));
        LiveActivity room = (LiveActivity) Host.start(open);
        // Polls up to 100 times at 100 ms, about 10 s, until the room's detail has loaded.
        for (int i = 0; i < 100 && room.detail == null; i++) Host.settle(100);
        // The recharge tap creates rechargeDialog on the room, which is read next.
        Host.click(room.findViewById(R.id.tv_live_recharge));
        AlLiveRechargeDialogFragment recharge = room.rechargeDialog;
        // Presets load from the server, so the first one can be picked only after they arrive.
        for (int i = 0; i < 100 && recharge.presets.isEmpty(); i++) Host.settle(100);
        // Preset, then recharge, then a pay method; the toast shows the payment ending unpaid.
        Host.click(recharge.recyclerView.getChildAt(0));
        Host.click(recharge.btnRecharge);
        Host.click(room.payDialog.requireView().findViewById(R.id.tv_pay_wechat));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void slowLiveBlockShowsTheServersSlowLivesAndItsCountOpensTheirPage() throws Exception {
        // Called before the channel is built, since the count tap below has to start the slow-live
        // page.
        Screens.routeThroughThisApplication();
        LiveAppointFragment lives = showLiveChannel();
        List<String> slow = new ArrayList<>();
        // Any row that carries the isSlowLive key counts, whatever its value, and titles keep the
        // server's order.
        for (com.google.gson.JsonElement row : backend.TestRows.rows(server, "news")) {
            if (row.getAsJsonObject().has("isSlowLive")) slow.add(row.getAsJsonObject().get("title").getAsString());
        }
        // At least two rows, so the comparison below also checks order.
        assertTrue(slow.size() > 1);
        Host.settle(300);
        LiveFragmentRecycleViewHeader header = lives.headerView;
        List<String> shown = new ArrayList<>();
        // Reads only attached children, so every slow live must be laid out for the lists to
        // match.
        for (int i = 0; i < header.manLiveRecycler.getChildCount(); i++) {
            shown.add(((TextView) header.manLiveRecycler.getChildAt(i).findViewById(R.id.tv_short_title)).getText().toString());
        }
        assertEquals(slow, shown);

        Host.click(header.manLiveCountView);
        Intent open = Host.nextIntent(1000);
        assertEquals(LiveSlowActivity.class.getName(), open.getComponent().getClassName());
        LiveSlowActivity page = (LiveSlowActivity) Host.start(open);
        // Same 100 × 100 ms polling as the room, until the page's adapter has rows.
        for (int i = 0; i < 100 && page.adapter.getData().isEmpty(); i++) Host.settle(100);
        List<String> listed = new ArrayList<>();
        for (Object row : page.adapter.getData()) {
            listed.add(((NewsItemBean) row).getTitle());
        }
        assertEquals(slow, listed);
    }

    @Test
    public void rechargeDialogShowsTheCoinCountSetBeforeItIsShown() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AlLiveRechargeDialogFragment recharge = new AlLiveRechargeDialogFragment();
        // The count is set before show(), so the dialog has to apply it once its views exist.
        recharge.setCoinCount(30);
        recharge.show(host.getSupportFragmentManager(), "recharge");
        Host.settle(100);
        assertEquals("30", recharge.tvCoinCount.getText().toString());
    }

    /** The router's page of the 直播 channel (source type live), on a screen of its own, with the server's lives. */
    private static LiveAppointFragment showLiveChannel() throws InterruptedException {
        // Source type live is what makes ChannelRouter return a LiveAppointFragment, as asserted
        // below.
        ChannelBean channel = new ChannelBean();
        channel.setAlias("zhibo");
        channel.setName("直播");
        channel.setSourceType("live");
        Fragment page = ChannelRouter.createChannelFragment(Host.app(), channel);
        assertTrue(page instanceof LiveAppointFragment);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow creates the fragment's views right away, before the await that follows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        LiveAppointFragment lives = (LiveAppointFragment) page;
        // Returns only once headerView is set, so callers can read the header's lists.
        LogicServiceBinding.await(() -> lives.headerView != null);
        return lives;
    }
}
