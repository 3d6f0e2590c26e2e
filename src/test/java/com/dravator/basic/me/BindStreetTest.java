/*
 * Robolectric tests of the street-binding flow on the profile page, against a local backend with a
 * logged-in user. Setup resets ARouter onto this test's application, installs the logic-service
 * binding, clears ClickFilter and logs in, saving the user. The result of each chooser page is
 * handed back to its opener by returnResult, because the test runs that step itself. Rows of a
 * list are read through their adapter's views, and the local waitFor polls for up to 15 seconds
 * and then returns without failing, leaving the check to the assertion after it.
 */
package com.dravator.basic.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.me.activity.BindingCottageActivity;
import com.dravator.basic.me.activity.BindingStreetActivity;
import com.dravator.basic.me.activity.ModifyInfoActivity;
import com.dravator.basic.start.Host;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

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
import app.util2.ClickFilter;
import backend.BackendServer;

/**
 * 绑定街道 on the profile binds a street (or a street's community) chosen from the server's list, then holds
 * it for 30 days.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BindStreetTest {

    /**
     * Backend for the current test; setup replaces it before each test.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        // destroy is only allowed in debug mode, and getInstance throws InitException if ARouter
        // was never initialised.
        try {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            // first start in this process
        }
        RouterHelper.init(Host.app());
        LogicServiceBinding.install();
        ClickFilter.clear();
        // The login answer's data.user object is parsed with JsonParser and saved through
        // UserManager.
        String answer = HttpManager.getInstance().createService(ApiService.class)
                .postForm(ApiUrls.BASE_URL + "appServer/user/login", Map.of("phone", "13800000004", "password", "yc123456"))
                .blockingFirst().body().string();
        UserManager.getInstance().saveUserInfo(new Gson().fromJson(
                JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("user"), UserInfoBean.class));
    }

    @After
    public void stop() {
        UserManager.getInstance().setUserInfo(null);
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void aStreetChosenOnTheProfileIsBoundAndShown() {
        ModifyInfoActivity profile = openStreets();
        BindingStreetActivity streets = Host.reach(BindingStreetActivity.class);
        assertNotNull(streets);
        waitFor(() -> streets.adapter.getCount() > 0);
        // The districts first; a district opens to its streets.
        assertEquals(List.of("▸ 东区", "▸ 西区"), rows(streets.binding.listView));
        tapRow(streets.binding.listView, 0);
        assertEquals(List.of("▾ 东区", "东湖街道", "新华街道", "▸ 西区"), rows(streets.binding.listView));

        tapRow(streets.binding.listView, 2);
        tapText("确定");
        waitFor(streets::isFinishing);
        // The street page's result goes back to the profile, which then shows the street it names.
        returnResult(streets, profile);
        TextView label = profile.findViewById(R.id.tvBindingStreet);
        waitFor(() -> label.getText().toString().equals("新华街道"));
        assertEquals("新华街道", label.getText().toString());

        // Bound, the street can't be changed for 30 days.
        Host.click(label);
        Host.settle(500);
        assertEquals("绑定后不可修改", ShadowToast.getTextOfLatestToast());
        assertNull(Host.find(R.id.tv_street));
    }

    @Test
    public void aStreetWithCommunitiesGoesOnToTheCommunityChosen() {
        ModifyInfoActivity profile = openStreets();
        BindingStreetActivity streets = Host.reach(BindingStreetActivity.class);
        assertNotNull(streets);
        waitFor(() -> streets.adapter.getCount() > 0);
        tapRow(streets.binding.listView, 0);
        // Row 1 of the opened district is 东湖街道, which has communities, so the community page opens
        // instead of finishing.
        tapRow(streets.binding.listView, 1);

        BindingCottageActivity communities = Host.reach(BindingCottageActivity.class);
        assertNotNull(communities);
        assertEquals(List.of("东湖花园社区", "湖滨社区"), rows(communities.binding.listView));
        tapRow(communities.binding.listView, 1);
        tapText("确定");
        waitFor(communities::isFinishing);
        // The community result goes to the street page, which then finishes too; its own result is
        // passed on to the profile next.
        returnResult(communities, streets);
        assertTrue(streets.isFinishing());
        returnResult(streets, profile);
        TextView label = profile.findViewById(R.id.tvBindingStreet);
        // The label shows the street and the community, separated by a space.
        waitFor(() -> label.getText().toString().equals("东湖街道 湖滨社区"));
        assertEquals("东湖街道 湖滨社区", label.getText().toString());
    }

    @Test
    public void aStreetChosenWhereTheServerOffersOnlyStreetsIsShown() {
        // The server offers the street template alone, so 绑定街道 opens the street list at once.
        com.google.gson.JsonArray streetsOnly = new com.google.gson.JsonArray();
        streetsOnly.add("TCOM018");
        // JsonObject.add replaces the template property, leaving one template, so no
        // street-or-department dialog comes up.
        server.store().object("rankModularConfig").add("template", streetsOnly);
        RouteNavigator.openRoute("/me/ModifyInfoActivity");
        ModifyInfoActivity profile = Host.reach(ModifyInfoActivity.class);
        assertNotNull(profile);
        Host.click(profile.findViewById(R.id.tvBindingStreet));
        BindingStreetActivity streets = Host.reach(BindingStreetActivity.class);
        assertNotNull(streets);
        waitFor(() -> streets.adapter.getCount() > 0);
        tapRow(streets.binding.listView, 0);
        tapRow(streets.binding.listView, 2);
        tapText("确定");
        waitFor(streets::isFinishing);
        returnResult(streets, profile);
        TextView label = profile.findViewById(R.id.tvBindingStreet);
        waitFor(() -> label.getText().toString().equals("新华街道"));
        assertEquals("新华街道", label.getText().toString());
    }

    /** A street list that came back empty is asked for again by a touch on the empty page, which stays open. */
    @Test
    public void aTouchOnTheEmptyListAsksForItAgain() {
        // The array is emptied in place and kept as a deep copy; the test relies on the backend
        // serving from this same array.
        com.google.gson.JsonArray rows = backend.TestRows.rows(server, "rankModulars");
        com.google.gson.JsonArray kept = rows.deepCopy();
        while (rows.size() > 0) rows.remove(0);
        openStreets();
        BindingStreetActivity streets = Host.reach(BindingStreetActivity.class);
        waitFor(() -> streets.emptyLoad.getEmptyView().getState() == emptyview.EmptyView.STATE_EMPTY);

        // The rows are put back before the touch, so the second request finds streets.
        rows.addAll(kept);
        Host.click(streets.emptyLoad.getEmptyView());
        waitFor(() -> streets.adapter.getCount() > 0);
        assertEquals(List.of("▸ 东区", "▸ 西区"), rows(streets.binding.listView));
        // The empty page stays open instead of closing itself.
        assertFalse(streets.isFinishing());
    }

    /** The profile, its 绑定街道 tapped and the street option of the dialog taken. */
    private static ModifyInfoActivity openStreets() {
        RouteNavigator.openRoute("/me/ModifyInfoActivity");
        ModifyInfoActivity profile = Host.reach(ModifyInfoActivity.class);
        assertNotNull(profile);
        Host.click(profile.findViewById(R.id.tvBindingStreet));
        // The server offers two templates, so a dialog asks for street or department.
        waitFor(() -> Host.find(R.id.tv_street) != null);
        tapText("选择街道");
        return profile;
    }

    /** What the device does when a page opened for a result closes: the opener gets its result. */
    private static void returnResult(Activity finished, Activity opener) {
        // The opener's request for a result, answered with the finished page's result code and
        // intent.
        ShadowActivity.IntentForResult request = shadowOf(opener).getNextStartedActivityForResult();
        shadowOf(opener).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Host.settle(300);
    }

    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a new row on each call, and each row is
            // taken to be a TextView.
            out.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return out;
    }

    private static void tapRow(ListView list, int position) {
        // performItemClick goes through the list's item click listener with the row's view,
        // position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        Host.settle(300);
    }

    private static void tapText(String text) {
        List<View> windows = Host.windows();
        // Windows are searched from the last one returned back to the first, and the first match
        // is tapped.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = withText(windows.get(i), text);
            if (found != null) {
                Host.click(found);
                return;
            }
        }
        throw new AssertionError("no " + text + " on screen: " + Host.texts());
    }

    private static View withText(View view, String text) {
        // A view that isn't shown is skipped together with everything below it.
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        // The deadline is 15 seconds of wall time, with each pass settling the UI for 100.
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Host.settle(100);
        }
    }
}
