/*
 * Signs in as a seeded account on a local BackendServer and adds rows to the server's prizes and
 * leaveMessages tables with TestRows. Each page must then list only the rows belonging to that
 * user. Setup follows MyListsTest: set the property, reset ARouter, start routing and the logic
 * binding, then log in and save data.user in UserManager. stop() signs out and stops the server.
 * Each test adds one matching row and one for someone else, so a list that ignored the owner would
 * fail the equality check.
 */
package com.dravator.basic.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.dao.model.response.user.PrizeListData;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.me.activity.LeaveMessageActivity;
import com.dravator.basic.me.activity.MyPrizeActivity;
import com.dravator.basic.me.fragment.LeaveMessageFragment;
import com.dravator.basic.me.fragment.MyPrizeFragment;
import com.dravator.basic.start.Host;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.bridge.ApiService;
import app.network.ApiUrls;
import app.network.AppServerInterceptor;
import app.network.HttpManager;
import app.router.RouterHelper;
import app.user.UserManager;
import app.util.RouteNavigator;
import backend.BackendServer;
import backend.TestRows;

/** My prizes and the messages left to my media account, each on its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PrizeAndMessageListsTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        // Set before the login below, which is the first request to reach the server.
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        try {
            ARouter.openDebug();
            // ARouter keeps the application of its first start; destroying it lets
            // RouterHelper.init bind this test's application.
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            // first start in this process
        }
        RouterHelper.init(Host.app());
        LogicServiceBinding.install();
        // Signed in as the media account 云川融媒 (user 1, m2oId 501).
        String answer = HttpManager.getInstance().createService(ApiService.class)
                .postForm(ApiUrls.BASE_URL + "appServer/user/login", Map.of("phone", "13800000001", "password", "yc123456"))
                .blockingFirst().body().string();
        // The data.user object of the login reply becomes the app's signed-in user, whose userId
        // and m2oId the list pages filter by.
        UserManager.getInstance().saveUserInfo(new Gson().fromJson(
                JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("user"), UserInfoBean.class));
    }

    @After
    public void stop() {
        // Signs the app out, so a later test does not start signed in as this account.
        UserManager.getInstance().setUserInfo(null);
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void myPrizesListTheUsersPrizes() {
        // This prize's userId 1 is the signed-in user, so it should show. The next row, for userId
        // 2, must not.
        TestRows.add(server, "prizes", row("userId", "1", "lotteryName", "新用户抽奖", "objName", "定制保温杯", "itemCode", "1",
                "phone", "13800000001", "createTime", "2024-11-20 10:00:00"));
        TestRows.add(server, "prizes", row("userId", "2", "lotteryName", "新用户抽奖", "objName", "帆布袋", "itemCode", "2",
                "phone", "13800000002", "createTime", "2024-11-21 10:00:00"));

        RouteNavigator.openRoute("/me/activity/MyPrizeActivity");
        MyPrizeActivity screen = Host.reach(MyPrizeActivity.class);
        assertNotNull(screen);
        // The activity's first fragment is the prize list.
        MyPrizeFragment page = (MyPrizeFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // Polls up to 100 settles of 100 ms, about 10 s, for the list to load.
        for (int i = 0; i < 100 && page.adapter.getData().isEmpty(); i++) Host.settle(100);
        List<String> prizes = new ArrayList<>();
        for (PrizeListData prize : page.adapter.getData()) prizes.add(prize.getObjName());
        assertEquals(List.of("定制保温杯"), prizes);
        // The shown text joins this row's itemCode, 1, and its objName with a full-width colon.
        assertTrue(Host.texts().toString(), Host.texts().contains("1：定制保温杯"));
    }

    @Test
    public void messagesLeftToMyMediaAccountAreListed() {
        // to 501 is the signed-in media account's m2oId, so this message should show; the 502
        // message is for another account.
        TestRows.add(server, "leaveMessages", row("to", "501", "mediaId", "504", "mediaName", "东区小李",
                "content", "请问周末的活动在哪里报名？", "createTime", "2024-11-22 09:00:00"));
        TestRows.add(server, "leaveMessages", row("to", "502", "mediaId", "504", "mediaName", "东区小李",
                "content", "早高峰路口能加个协管员吗？", "createTime", "2024-11-22 10:00:00"));

        RouteNavigator.openRoute("/me/LeaveMessageActivity");
        LeaveMessageActivity screen = Host.reach(LeaveMessageActivity.class);
        assertNotNull(screen);
        Fragment fragment = screen.getSupportFragmentManager().getFragments().get(0);
        LeaveMessageFragment page = (LeaveMessageFragment) fragment;
        // Polls until the adapter holds a message; getItems() then yields Object rows that are
        // cast to LeaveMessageBean.
        for (int i = 0; i < 100 && page.adapter.getItemCount() == 0; i++) Host.settle(100);
        List<String> messages = new ArrayList<>();
        for (Object message : page.adapter.getItems()) messages.add(((LeaveMessageBean) message).getContent());
        assertEquals(List.of("请问周末的活动在哪里报名？"), messages);
        assertTrue(Host.texts().toString(), Host.texts().contains("请问周末的活动在哪里报名？"));
    }

    /**
     * Builds a JsonObject from alternating key and value strings, with every value stored as a
     * JSON string. For row("a", "1", "b", "2") the loop runs for i = 0 and 2 and gives
     * {"a":"1","b":"2"}. With an odd count, pairs[i + 1] throws ArrayIndexOutOfBoundsException.
     */
    private static JsonObject row(String... pairs) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) row.addProperty(pairs[i], pairs[i + 1]);
        return row;
    }
}
