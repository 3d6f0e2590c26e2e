package com.dravator.basic.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.activity.MediaDetailActivity;
import com.dravator.basic.subscribe.activity.MediaFollowActivity;
import com.dravator.basic.subscribe.activity.SubscribeMoreActivity;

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
import backend.BackendServer;
import subscribe.ui.FollowMoreAdapter;

/**
 * Job 55: the more-accounts page offers the media accounts the user does not follow yet; one followed with its button shows followed
 * and joins the followed accounts; its home page (/subscribe/MediaDetailActivity) shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MediaFollowTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        RouterHelper.init(RuntimeEnvironment.getApplication());
        LogicServiceBinding.install();
        Map<String, String> login = new HashMap<>();
        login.put("phone", "13800000004");
        login.put("password", "yc123456");
        HttpManager.getInstance().createService(ApiService.class)
                .postForm("https://backend-api-2.newsportal.example/appServer/user/login", login).blockingFirst().body().close();
    }

    @After
    public void stop() {
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    private static List<String> names(FollowMoreAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (SubscribeBean media : adapter.getItems()) {
            names.add(media.getName());
        }
        return names;
    }

    @Test
    public void followedAccountShowsFollowedAndIsListed() throws Exception {
        SubscribeMoreActivity more = Robolectric.buildActivity(SubscribeMoreActivity.class).setup().get();
        LogicServiceBinding.await(() -> more.adapter.getItemCount() > 0);
        assertEquals(List.of("云川文旅"), names(more.adapter));

        RecyclerView list = more.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView follow = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_follow);
        follow.performClick();
        LogicServiceBinding.await(follow::isSelected);
        assertEquals(more.getString(R.string.string_followed), follow.getText().toString());

        MediaFollowActivity followed = Robolectric.buildActivity(MediaFollowActivity.class).setup().get();
        LogicServiceBinding.await(() -> followed.adapter.getItemCount() > 0);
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
