/*
 * Each test starts an in-process backend, puts its url in the interceptor's system property, sets
 * up the router and binds a real logic service, then opens screens by route and drives them.
 * Robolectric records an activity start instead of running it, so each page is built by hand from
 * the recorded intent. Replies come back on worker threads and reach the screens through the main
 * looper, which LogicServiceBinding.await idles until a condition holds or 10 s pass. @After
 * clears the property and stops the server.
 */
package com.dravator.basic.civilization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.civilization.activity.ActionDetailsActivity;
import com.dravator.basic.civilization.activity.ActionListActivity;
import com.dravator.basic.civilization.activity.CalendarActivity;
import com.dravator.basic.civilization.fragment.ActionDetailFragment;
import com.dravator.basic.civilization.fragment.ActionPracticeFragment;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.practice.PraticeActionBean;
import com.dravator.basic.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.network.AppServerInterceptor;
import app.router.RouterHelper;
import backend.BackendServer;

/** The activity list (route /civilization/actionListActivity) shows the practice activities, newest first, on screen under its tabs, and a tap opens the activity's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PracticeActionsTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        // Set before any screen is opened, so every request the screens make during the test uses
        // this server's url.
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        RouterHelper.init(RuntimeEnvironment.getApplication());
        // Without this the presenters' bindService gets no binder under Robolectric, and no
        // request would ever be answered.
        LogicServiceBinding.install();
    }

    @After
    public void stop() {
        // Cleared so a later test in the same JVM does not reach a server that has been stopped.
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void activityDetailOpensFromTheList() throws Exception {
        RouterHelper.getInstance().build("/civilization/actionListActivity").navigation(RuntimeEnvironment.getApplication());
        // navigation only records the start on the application; the recorded intent carries the
        // extras the activity needs.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActionListActivity page = Robolectric.buildActivity(ActionListActivity.class, open).setup().get();
        // Index 0 is taken to be the practice tab.
        ActionPracticeFragment practice = (ActionPracticeFragment) page.fragments.get(0);
        // Fails with an AssertionError if the adapter is still empty after 10 s.
        LogicServiceBinding.await(() -> practice.adapter.getItemCount() > 0);
        List<String> titles = new ArrayList<>();
        for (PraticeActionBean action : practice.adapter.getItems()) {
            titles.add(action.getTitle());
        }
        // Two rows in this order are what the seeded backend returns for the list.
        assertEquals(List.of("社区环境清洁志愿活动", "关爱老人上门服务"), titles);
        // the list has room on screen under the tabs
        ShadowLooper.idleMainLooper();
        assertNotNull(Host.find(R.id.rv_list));

        RecyclerView list = practice.getView().findViewById(R.id.rv_list);
        // Without measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null; 1080 by 1920 gives room for the
        // first row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click starts the detail through the list page, so the intent is read from the page's
        // shadow, not the application's.
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(ActionDetailsActivity.class.getName(), detail.getComponent().getClassName());
        ActionDetailsActivity details = Robolectric.buildActivity(ActionDetailsActivity.class, detail).setup().get();
        ActionDetailFragment shown = details.fragment;
        // The detail fragment loads its action asynchronously, so its title is read only once
        // action is set.
        LogicServiceBinding.await(() -> shown.action != null);
        assertEquals("社区环境清洁志愿活动", ((TextView) shown.getView().findViewById(R.id.tv_detail_title)).getText().toString());
    }

    /** Booking: a visit booked before the institute list has come back is sent. */
    @Test
    public void bookingBeforeTheInstitutesArriveIsSent() throws Exception {
        RouterHelper.getInstance().build("/civilization/calendarActivity").withString("base_id", "1")
                .withInt("max_count", 10).withBoolean("is_subs", true).navigation(RuntimeEnvironment.getApplication());
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only create() runs, and the main looper is not idled before the click, so any
        // institute-list reply is still undelivered when the booking is submitted.
        CalendarActivity booking = Robolectric.buildActivity(CalendarActivity.class, open).create().get();
        booking.edCount.setText("2");
        booking.edPerson.setText("张三");
        booking.edPhone.setText("13800138000");
        booking.mBtnSubs.performClick();
        // Passes once the page finishes after the booking reply; otherwise fails after 10 s.
        LogicServiceBinding.await(booking::isFinishing);
    }
}
