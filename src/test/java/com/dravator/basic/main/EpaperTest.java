package com.dravator.basic.main;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.main.activity.ReadNewsActivity;
import com.dravator.basic.main.fragment.ReadNewsFragment;
import com.dravator.basic.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.network.AppServerInterceptor;
import app.util.RouteNavigator;
import backend.BackendServer;

/** The e-paper opens on the latest issue the server lists, with that issue's name. */
@RunWith(RobolectricTestRunner.class)
public class EpaperTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        // The presenters' requests run in the app's bound logic service, as the system binds it.
        LogicServiceBinding.install();
    }

    @After
    public void stop() {
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void ePaperShowsTheLatestIssue() {
        // RouteNavigator.openEpaper's route, with this test's application (ARouter keeps the
        // context of the first test that started it).
        RouteNavigator.openRouteBundle("/main/epaperActivity", Host.app(), null);
        ReadNewsActivity paper = (ReadNewsActivity) Host.startNext();
        ReadNewsFragment page = Screens.find(paper.getSupportFragmentManager(), ReadNewsFragment.class);
        Screens.waitFor(() -> page.lastPeriodList.size() > 0);
        assertEquals("云川日报 2024-11-28", page.tvName.getText().toString());
    }
}
