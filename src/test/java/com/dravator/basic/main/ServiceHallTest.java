/*
 * Robolectric tests that open the service hall through its route and check what its list fragment,
 * and the content page nested in that list, show from a local backend. Each test starts the
 * backend on a free port and puts its address in the interceptor's system property before
 * installing the logic-service binding. The after-step clears the property and then stops the
 * server. Loading is asynchronous, so the tests poll fragment state with Screens.waitFor and call
 * Host.settle to let pending UI work run before they read the texts on screen.
 */
package com.dravator.basic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.activity.ServiceActivity;
import com.dravator.basic.main.fragment.ServiceContentFragment;
import com.dravator.basic.main.fragment.ServiceListFragment;
import com.dravator.basic.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.network.AppServerInterceptor;
import app.util.RouteNavigator;
import backend.BackendServer;

/**
 * The service hall (ServiceActivity with its ServiceListFragment) shows the server's service
 * groups as tabs, and a tab the child groups of its group with their services.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceHallTest {

    /**
     * Backend for the current test; setup replaces it before each test.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server pick a free port, and url() then carries that port into the
        // property.
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        LogicServiceBinding.install();
    }

    @After
    public void stop() {
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void serviceListShowsItsServices() {
        // RouteNavigator.openToolServe's route, with this test's application.
        RouteNavigator.openRouteBundle("/main/activity/ServiceActivity", Host.app(), null);
        // The route only queues the start; Host.startNext runs it and returns the new activity.
        ServiceActivity hall = (ServiceActivity) Host.startNext();
        ServiceListFragment list = Screens.find(hall.getSupportFragmentManager(), ServiceListFragment.class);
        // Groups arrive after an asynchronous load, so the names are read only once both are in;
        // the assertion also fixes their order.
        Screens.waitFor(() -> list.groups.size() == 2);
        List<String> groups = new ArrayList<>();
        for (ServiceGroupBean group : list.groups) {
            groups.add(group.getGroupname());
        }
        assertEquals(List.of("社保医保", "生活缴费"), groups);

        // The content page lives in the list's child fragment manager and appears only after the
        // groups load, so the wait also needs its adapter to hold at least one item.
        Screens.waitFor(() -> {
            ServiceContentFragment page = Screens.find(list.getChildFragmentManager(), ServiceContentFragment.class);
            return page != null && page.adapter != null && page.adapter.getItemCount() > 0;
        });
        // Lets the recycler lay out its rows before Host.texts reads them.
        Host.settle(300);
        List<String> shown = Host.texts();
        // The shown texts are the failure message, so a miss prints what was on screen.
        assertTrue(shown.toString(), shown.containsAll(List.of("社保", "社保查询", "公积金", "医疗", "医院挂号")));
    }

    @Test
    public void aReloadedServiceListStillShowsItsServices() {
        RouteNavigator.openRouteBundle("/main/activity/ServiceActivity", Host.app(), null);
        ServiceActivity hall = (ServiceActivity) Host.startNext();
        ServiceListFragment list = Screens.find(hall.getSupportFragmentManager(), ServiceListFragment.class);
        Screens.waitFor(() -> Screens.find(list.getChildFragmentManager(), ServiceContentFragment.class) != null);
        Host.settle(300);
        // Kept so the wait after the reload can tell a new page from this one.
        ServiceContentFragment first = Screens.find(list.getChildFragmentManager(), ServiceContentFragment.class);

        // The wait below needs a page other than first that has items, so it passes only if
        // loadData replaced the content page rather than keeping the old one.
        list.loadData();
        Screens.waitFor(() -> {
            ServiceContentFragment page = Screens.find(list.getChildFragmentManager(), ServiceContentFragment.class);
            return page != null && page != first && page.adapter != null && page.adapter.getItemCount() > 0;
        });
        Host.settle(300);
        assertTrue(Host.texts().toString(), Host.texts().contains("社保查询"));
    }

    @Test
    public void aTurnedServiceHallKeepsOneServiceList() {
        RouteNavigator.openRouteBundle("/main/activity/ServiceActivity", Host.app(), null);
        ServiceActivity hall = (ServiceActivity) Host.startNext();
        // Recreation builds a new activity instance, so hall is no longer the one on screen and
        // the resumed one is looked up instead.
        hall.recreate();
        Host.settle(300);
        ServiceActivity turned = null;
        // If several ServiceActivity instances are resumed, the last one listed is kept.
        for (Activity resumed : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (resumed instanceof ServiceActivity) turned = (ServiceActivity) resumed;
        }
        assertNotNull(turned);
        // Exactly one: a list fragment restored from saved state plus a freshly added one would
        // give a count of 2.
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ServiceListFragment).count());
    }
}
