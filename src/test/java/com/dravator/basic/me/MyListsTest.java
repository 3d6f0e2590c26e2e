package com.dravator.basic.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.me.activity.MyCollectActivity;
import com.dravator.basic.me.fragment.CollectionFragment;
import com.dravator.basic.start.Host;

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
import app.bridge.UrlRouter;
import app.network.ApiUrls;
import app.network.AppServerInterceptor;
import app.network.HttpManager;
import app.router.RouterHelper;
import backend.BackendServer;

/** Jobs 42, 49, 54: the signed-in user's lists (collections, points, comments) as the server keeps them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyListsTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        // ARouter keeps the application of its first init (an earlier test's): it starts again on this one.
        try {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            // first start in this process
        }
        RouterHelper.init(Host.app());
        LogicServiceBinding.install();
        post("appServer/user/login", Map.of("phone", "13800000001", "password", "yc123456"));
    }

    @After
    public void stop() {
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    private static void post(String path, Map<String, String> fields) {
        int code = HttpManager.getInstance().createService(ApiService.class)
                .postForm(ApiUrls.BASE_URL + path, fields).blockingFirst().code();
        assertEquals(path, 200, code);
    }

    @Test
    public void aCollectedNewsShowsInMyCollections() {
        post("appServer/collect/add", Map.of("contentId", "1002"));

        // A page's link innerModule:13 opens my collections.
        UrlRouter.Companion.handleInnerModule(Host.app(), "13");
        MyCollectActivity screen = Host.reach(MyCollectActivity.class);
        assertNotNull(screen);
        CollectionFragment page = (CollectionFragment) screen.fragments.get(0);
        for (int i = 0; i < 50 && page.adapter.getItemCount() == 0; i++) Host.settle(100);
        List<String> titles = new ArrayList<>();
        for (CollectionBean row : page.adapter.getItems()) titles.add(row.getTitle());
        assertEquals(List.of("云川新区至老城区快速路主线贯通"), titles);
    }
}
