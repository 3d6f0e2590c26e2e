package com.dravator.basic.news;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.news.activity.ScanNewsActivity;
import com.dravator.basic.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.network.AppServerInterceptor;
import app.router.RouterHelper;
import app.util.RouteNavigator;
import backend.BackendServer;

/** The home menu's scanned-news entry opens the news of the server one page each, the page filling the screen. */
@RunWith(RobolectricTestRunner.class)
public class ScanNewsTest {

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
    }

    @After
    public void stop() {
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void theScannedNewsShowOnePageEach() {
        RouteNavigator.openRoute("/news/activity/ScanNewsActivity");
        ScanNewsActivity page = Host.reach(ScanNewsActivity.class);
        for (int i = 0; i < 50 && page.getAdapter().getData().isEmpty(); i++) Host.settle(100);
        Host.settle(300);

        String first = page.getAdapter().getData().get(0).getTitle();
        assertTrue(Host.texts().contains(first));
        assertTrue(page.binding.viewPager.getChildAt(0).getHeight() > 0);
    }
}
