/*
 * Drives the fly-card channel page against a local backend. Each test opens the channel by alias
 * through RouteNavigator, takes the next started FlyCardActivity from Host, and waits for a text
 * starting with "评论 " as the sign that a card and its counts are on screen. Setup points the app's
 * network interceptor at the backend through a system property. Teardown undoes that and signs
 * out, so state set by one test, such as the login in the comment test, does not reach the next.
 */
package com.dravator.basic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.core.widget.CommentDialog;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.main.activity.FlyCardActivity;
import com.dravator.basic.start.Host;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import app.bridge.ApiService;
import app.network.ApiUrls;
import app.network.AppServerInterceptor;
import app.network.HttpManager;
import app.news.comment.NewsCommentDialog;
import app.user.UserManager;
import app.util.RouteNavigator;
import backend.BackendServer;
import backend.TestRows;

/**
 * A fly-card channel opens on its own page with its sub-channels as tabs, the cards of
 * the first one, and the praise and comment counts of the card shown.
 */
@RunWith(RobolectricTestRunner.class)
public class FlyCardTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        // Set after start, since the server's url is only known once it runs; the app's requests
        // go to it from here on.
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        LogicServiceBinding.install();
    }

    @After
    public void stop() {
        // Clears the user saved by the comment test, so later tests start signed out.
        UserManager.getInstance().setUserInfo(null);
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void flyCardChannelShowsItsCards() {
        ChannelBean channel = new ChannelBean();
        channel.setAlias("flycard");
        channel.setName("飞卡");
        RouteNavigator.openChannel(Host.app(), channel);
        FlyCardActivity page = (FlyCardActivity) Host.startNext();
        assertTrue(page != null);
        // The comment count text appears only once the card data has loaded, so the assertions
        // below wait for it.
        Screens.waitFor(() -> Host.texts().stream().anyMatch(t -> t.startsWith("评论 ")));
        List<String> shown = Host.texts();
        // The whole text list is the failure message, so a missing tab or title shows what was on
        // screen instead.
        assertTrue(shown.toString(), shown.containsAll(List.of("要闻", "民生", "市政府召开常务会议 部署今冬供暖保障工作")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("点赞 ")));
    }

    @Test
    public void aCommentPostedOnACardAddsToItsCount() throws Exception {
        // Signs in through the app's own HTTP service and stores the user taken from data.user of
        // the reply, so the comment below is posted as that user.
        String answer = HttpManager.getInstance().createService(ApiService.class)
                .postForm(ApiUrls.BASE_URL + "appServer/user/login", Map.of("phone", "13800000004", "password", "yc123456"))
                .blockingFirst().body().string();
        UserManager.getInstance().saveUserInfo(new Gson().fromJson(
                JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("user"), UserInfoBean.class));
        ChannelBean channel = new ChannelBean();
        channel.setAlias("flycard");
        RouteNavigator.openChannel(Host.app(), channel);
        FlyCardActivity page = (FlyCardActivity) Host.startNext();
        Screens.waitFor(() -> Host.texts().stream().anyMatch(t -> t.startsWith("评论 ")));
        TextView count = (TextView) Host.find(R.id.tv_comment);
        // Drops the three-character prefix "评论 ": "评论 12" gives 12.
        int before = Integer.parseInt(count.getText().toString().substring(3));
        assertTrue(before > 0);

        // The count opens the comment sheet; the sheet's own comment button opens the input
        // dialog, taken as the latest shown dialog, whose reply view sends the text.
        Host.click(count);
        NewsCommentDialog sheet = Screens.find(page.getSupportFragmentManager(), NewsCommentDialog.class);
        sheet.contentView.findViewById(R.id.tv_comment).performClick();
        CommentDialog input = (CommentDialog) ShadowDialog.getLatestDialog();
        input.commentInput.setText("暖气已经来了");
        input.replyView.performClick();
        // The sheet's commentCount reaching 1 marks the post as done.
        Screens.waitFor(() -> sheet.commentCount == 1);
        sheet.dismiss();
        // After the sheet closes, the card's count is expected to be one higher, e.g. "评论 13" from
        // 12.
        Host.settle(300);
        assertEquals("评论 " + (before + 1), count.getText().toString());
    }

    @Test
    public void aSubChannelWithoutCardsCanBeShownAgainAndTapped() {
        // Adds a sub-channel under flycard that has no cards, so its page shows 暂无内容.
        TestRows.add(server, "channels", JsonParser.parseString("{\"id\":\"54\",\"alias\":\"flycard_new\",\"name\":\"新栏\","
                + "\"parent\":\"flycard\",\"sort\":23,\"isshow\":1,\"siteId\":\"1\"}").getAsJsonObject());
        ChannelBean channel = new ChannelBean();
        channel.setAlias("flycard");
        RouteNavigator.openChannel(Host.app(), channel);
        FlyCardActivity page = (FlyCardActivity) Host.startNext();
        Screens.waitFor(() -> Host.texts().contains("新栏"));
        ViewPager2 pager = page.findViewById(R.id.view_pager);
        // Page 2 is expected to be the added channel, as the wait for 暂无内容 confirms.
        pager.setCurrentItem(2, false);
        Screens.waitFor(() -> Host.texts().contains("暂无内容"));
        // Away to a page with cards and back: the empty page is shown again, and its buttons touched.
        pager.setCurrentItem(0, false);
        Host.settle(500);
        pager.setCurrentItem(2, false);
        Host.settle(500);
        // Tapping the empty page's comment, praise and share buttons must leave it in place, as
        // the last assertion checks.
        Host.click(Host.find(R.id.tv_comment));
        Host.click(Host.find(R.id.tv_praise));
        Host.click(Host.find(R.id.tv_share));
        assertTrue(Host.texts().contains("暂无内容"));
    }
}
