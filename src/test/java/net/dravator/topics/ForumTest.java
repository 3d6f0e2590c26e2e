/*
 * Follows the forum from its inner-module link to one plate and a new post, against a local HTTP
 * server started for each test. start sends the app to that server, rebuilds ARouter for this
 * test's application, clears the click filter and signs out. stop signs out and removes the
 * redirect. The test signs in by calling the login endpoint itself and storing the returned user.
 * It then launches each opened intent by hand through Host and polls with waitFor after each step
 * that loads from the server.
 */
package net.dravator.topics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.start.Host;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import net.dravator.topics.activity.PlateDetailActivity;
import net.dravator.topics.activity.ReleaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.bridge.ApiService;
import app.bridge.WebNavigator;
import app.network.ApiUrls;
import app.network.AppServerInterceptor;
import app.network.HttpManager;
import app.router.RouterHelper;
import app.user.UserManager;
import app.util2.ClickFilter;
import backend.BackendServer;

/**
 * The forum link (innerModule:9) opens the forum channel with every plate's posts; a plate opened from its
 * grid lists its own posts, and a post written there with 发帖 is sent and then listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ForumTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        try {
            // ARouter is a process-wide singleton, so it is torn down here and RouterHelper
            // initialises it again for this test.
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            // first start in this process
        }
        RouterHelper.init(Host.app());
        LogicServiceBinding.install();
        // Cleared so that clicks recorded by an earlier test do not affect the clicks below.
        ClickFilter.clear();
        UserManager.getInstance().saveUserInfo(null); // signed out, whatever an earlier test signed in
    }

    @After
    public void stop() {
        // Signing out again leaves no signed-in user for later tests in the same process.
        UserManager.getInstance().saveUserInfo(null);
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    /**
     * Polls up to 100 times and lets Host settle 100 ms between checks, about ten seconds at most.
     * It returns quietly when time runs out, so each caller asserts the condition afterwards.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Host.settle(100);
    }

    @Test
    public void plateListsItsPostsAndANewPostShows() throws Exception {
        // Logs in through the app's own HTTP client, so the request goes through the same
        // interceptor; blockingFirst waits for the answer.
        String answer = HttpManager.getInstance().createService(ApiService.class)
                .postForm(ApiUrls.BASE_URL + "appServer/user/login", Map.of("phone", "13800000004", "password", "yc123456"))
                .blockingFirst().body().string();
        // The user object sits under data.user in the answer, and storing it signs the app in
        // before the forum opens and the post is sent.
        UserManager.getInstance().saveUserInfo(new Gson().fromJson(
                JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("user"), UserInfoBean.class));

        // openUrl must report that it handled the address, and startNext launches the activity it
        // started.
        assertTrue(WebNavigator.openUrl(Host.app(), "innerModule:9"));
        assertNotNull(Host.startNext());
        waitFor(() -> Host.texts().contains("小学入学材料清单"));
        // Newest first, from every plate
        assertTrue(Host.texts().toString(), Host.texts().containsAll(List.of("生活圈", "亲子教育", "小学入学材料清单", "东区社区食堂试吃")));

        // The plate 生活圈 from the grid: its posts and those of its child plate 美食
        View plate = null;
        // Scans every window and keeps the first match. The plate name is on a text view, and the
        // click goes to its parent cell.
        for (View v : Host.windows()) plate = plate != null ? plate : withText(v, "生活圈");
        Host.click((View) plate.getParent());
        Intent opened = Host.nextIntent(1000);
        assertNotNull(opened);
        PlateDetailActivity plateScreen = (PlateDetailActivity) Host.start(opened);
        // The page's decor view is kept, so the text checks below look only at this page and not
        // at every window.
        View plateRoot = plateScreen.getWindow().getDecorView();
        waitFor(() -> texts(plateRoot).contains("东区社区食堂试吃"));
        assertTrue(texts(plateRoot).toString(), texts(plateRoot).containsAll(List.of("生活圈", "湿地公园的银杏黄了", "东区社区食堂试吃")));
        // A post from another plate must not appear here, which shows the page lists by plate and
        // does not repeat the channel's feed.
        assertFalse(texts(plateRoot).contains("小学入学材料清单"));

        Host.click(plateScreen.findViewById(R.id.tv_release));
        ReleaseActivity release = Host.reach(ReleaseActivity.class);
        assertNotNull(release);
        release.binding.etTitle.setText("周末跳蚤市场");
        release.binding.etDesc.setText("周六上午在东区广场，欢迎来摆摊");
        Host.click(release.binding.tvSubmit);
        // The screen finishing is the sign that the post was sent; the assert after the wait
        // prints the screen texts if it never finished.
        waitFor(release::isFinishing);
        assertTrue(Host.texts().toString(), release.isFinishing());

        // Back on the plate page
        Host.back(plateScreen);
        // The new post has to appear on the plate page after the test returns to it.
        waitFor(() -> texts(plateRoot).contains("周末跳蚤市场"));
        assertTrue(texts(plateRoot).toString(), texts(plateRoot).contains("周末跳蚤市场"));
    }

    /** The texts shown in this window, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new java.util.ArrayList<>();
        // isShown also checks the view's ancestors, so hidden views and their whole subtree are
        // skipped.
        if (!view.isShown()) return out;
        if (view instanceof android.widget.TextView) out.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null when none does. contentEquals also matches styled CharSequence text.
     */
    private static View withText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
