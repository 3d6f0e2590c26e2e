/*
 * Robolectric test of following media accounts against a local BackendServer, checking both the
 * buttons and the server's follows rows. start resets the router and signs in through the real
 * login request, so every page opens for a signed-in user. The single test then runs one sequence
 * whose steps depend on the previous ones: follow and unfollow account 503 from its home page,
 * follow it again from the more-accounts list, and open it from the followed list.
 */
package com.dravator.basic.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.activity.MediaDetailActivity;
import com.dravator.basic.subscribe.activity.MediaFollowActivity;
import com.dravator.basic.start.Host;
import com.dravator.basic.subscribe.activity.SubscribeMoreActivity;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bridge.ApiService;
import app.network.HttpManager;
import app.router.RouterHelper;
import app.network.AppServerInterceptor;
import app.user.UserManager;
import app.util.RouteNavigator;
import backend.BackendServer;
import backend.TestRows;
import subscribe.ui.FollowMoreAdapter;

/**
 * An account's home page (/subscribe/MediaDetailActivity) follows and unfollows it with its button, which says which
 * it is; the more-accounts page offers the media accounts the user does not follow yet; one followed with its button shows
 * followed and joins the followed accounts; its home page shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MediaFollowTest {

    /**
     * A new server object for each test, stopped in stop; the follows rows read by following come
     * from it.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        // Set before the login request so that request goes to this test's server; stop clears it.
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        // ARouter keeps the application of its first init (an earlier test's): it starts again on this one.
        try {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            // first start in this process
        }
        // The router is initialised on Robolectric's application after the reset, which the
        // existing note above explains.
        RouterHelper.init(RuntimeEnvironment.getApplication());
        LogicServiceBinding.install();
        Map<String, String> login = new HashMap<>();
        login.put("phone", "13800000004");
        login.put("password", "yc123456");
        // blockingFirst waits for the login answer, so the user is set before the test starts.
        String answer = HttpManager.getInstance().createService(ApiService.class)
                .postForm("https://backend-api-2.newsportal.example/appServer/user/login", login).blockingFirst().body().string();
        // signed in in the app too, as the login page leaves it
        UserManager.getInstance().setUserInfo(new Gson().fromJson(
                JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("user"), UserInfoBean.class));
    }

    @After
    public void stop() {
        UserManager.getInstance().setUserInfo(null);
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    /** The server keeps the signed-in user (504) following the account. */
    private boolean following(String mediaId) {
        for (JsonElement row : TestRows.rows(server, "follows")) {
            if ("504".equals(row.getAsJsonObject().get("from").getAsString()) && mediaId.equals(row.getAsJsonObject().get("to").getAsString())) return true;
        }
        return false;
    }

    private static List<String> names(FollowMoreAdapter adapter) {
        List<String> names = new ArrayList<>();
        // Names come out in adapter order, so the list equality checks below also check order.
        for (SubscribeBean media : adapter.getItems()) {
            names.add(media.getName());
        }
        return names;
    }

    @Test
    public void followedAccountShowsFollowedAndIsListed() throws Exception {
        // The home page of 云川文旅 (not followed yet), as an account's row opens it (RouteNavigator.openMediaById).
        RouteNavigator.openMediaById("503");
        // Builds the page from the intent RouteNavigator started on the application, instead of
        // letting Robolectric start it.
        MediaDetailActivity account = Robolectric.buildActivity(MediaDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Polls up to 100 rounds, settling 100 each, until the account's title is loaded, so the
        // button state reflects that account.
        for (int i = 0; i < 100 && !"云川文旅".contentEquals(account.detailTitle.getText()); i++) Host.settle(100);
        TextView button = account.findViewById(R.id.media_focus_icon);
        assertEquals(account.getString(R.string.string_add_follow), button.getText().toString());
        // Following is checked on the server too: a follows row for 503 exists after the click and
        // is gone after the second click.
        Host.click(button);
        LogicServiceBinding.await(() -> account.getString(R.string.string_followed).contentEquals(button.getText()));
        assertTrue(following("503"));
        Host.click(button);
        LogicServiceBinding.await(() -> account.getString(R.string.string_add_follow).contentEquals(button.getText()));
        assertTrue(!following("503"));

        // With 503 unfollowed again, it is the only account this page offers, which shows the
        // followed ones are left out.
        SubscribeMoreActivity more = Robolectric.buildActivity(SubscribeMoreActivity.class).setup().get();
        LogicServiceBinding.await(() -> more.adapter.getItemCount() > 0);
        assertEquals(List.of("云川文旅"), names(more.adapter));

        RecyclerView list = more.findViewById(R.id.rv_list);
        // measure(0, 0) passes unspecified specs; the layout still creates the holders that
        // findViewHolderForAdapterPosition needs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView follow = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_follow);
        follow.performClick();
        // The button turns selected once the follow succeeds; its text is then checked against
        // string_followed.
        LogicServiceBinding.await(follow::isSelected);
        assertEquals(more.getString(R.string.string_followed), follow.getText().toString());

        MediaFollowActivity followed = Robolectric.buildActivity(MediaFollowActivity.class).setup().get();
        LogicServiceBinding.await(() -> followed.adapter.getItemCount() > 0);
        // The two accounts followed before the test come first, and the one just followed is
        // third.
        assertEquals(List.of("云川融媒", "云川交警", "云川文旅"), names(followed.adapter));
        assertTrue(followed.adapter.getItems().get(2).getIsSubscribe() == 1);

        // The account's home page, by the route its row opens (RouteNavigator.openMediaById).
        RouterHelper.getInstance().build("/subscribe/MediaDetailActivity")
                .withString("mediaId", followed.adapter.getItems().get(2).getId()).navigation(followed);
        Intent home = shadowOf(followed).getNextStartedActivity();
        assertEquals(MediaDetailActivity.class.getName(), home.getComponent().getClassName());
        MediaDetailActivity page = Robolectric.buildActivity(MediaDetailActivity.class, home).setup().get();
        LogicServiceBinding.await(() -> "云川文旅".contentEquals(page.detailTitle.getText()));
    }
}
