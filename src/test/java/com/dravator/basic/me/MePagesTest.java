/*
 * Drives the me pages under Robolectric against a BackendServer started for each test, whose url
 * the app's HTTP layer is pointed at through AppServerInterceptor's system property. Each test
 * opens a page by route or intent, taps through it with Host, and checks what the page shows or
 * what it stored in SpUtils, ChannelUtil or AppConstants. Setup resets the router, the click
 * filter and the signed-in user; teardown puts back the statics that the start page and theme
 * tests change, so a choice made in one test is not seen by the next.
 */
package com.dravator.basic.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.appService.AppConfigBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.me.activity.AppThemeActivity;
import com.dravator.basic.me.activity.DefaultChannelActivity;
import com.dravator.basic.me.activity.ExaminationActivity;
import com.dravator.basic.me.activity.ExaminationListActivity;
import com.dravator.basic.me.activity.PunchTheClockActivity;
import com.dravator.basic.me.activity.SettingActivity;
import com.dravator.basic.start.Host;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import app.api.AppApi;
import app.api.AppConstants;
import app.bridge.ApiService;
import app.channel.ChannelUtil;
import app.network.ApiUrls;
import app.network.AppServerInterceptor;
import app.network.HttpManager;
import app.router.RouterHelper;
import app.user.UserManager;
import app.util.RouteNavigator;
import app.util2.ClickFilter;
import app.util2.SpUtils;
import backend.BackendServer;

/**
 * Me pages reached from settings and routes: the default start page, the theme, the exam lists
 * and the punch-the-clock tasks, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MePagesTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        // ARouter.getInstance throws InitException until init has run once in this process, which
        // lands in the catch; openDebug comes first because ARouter refuses destroy outside debug
        // mode.
        try {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            // first start in this process
        }
        // Re-initialised on this test's application, since a destroyed ARouter would otherwise
        // still hold an earlier test's.
        RouterHelper.init(Host.app());
        LogicServiceBinding.install();
        // An earlier test's tap could otherwise be taken as a double tap and swallowed.
        ClickFilter.clear();
        UserManager.getInstance().saveUserInfo(null); // signed out, whatever an earlier test signed in
    }

    @After
    public void stop() {
        // Signed out here too, so the punch-the-clock test's sign-in does not outlive it.
        UserManager.getInstance().saveUserInfo(null);
        // The start page and the theme are kept beyond the test (statics): back to the defaults
        ChannelUtil.setHomeTabIndex(0);
        AppConstants.appConfigBean = null;
        AppConstants.themesList = null;
        AppConstants.themeItem = null;
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    /**
     * Signs in without the login screen: posts the phone and password to the login endpoint,
     * blocks for the answer, and saves its data.user object as the current user; an answer without
     * data makes it throw.
     */
    private void signIn() throws Exception {
        String answer = HttpManager.getInstance().createService(ApiService.class)
                .postForm(ApiUrls.BASE_URL + "appServer/user/login", Map.of("phone", "13800000004", "password", "yc123456"))
                .blockingFirst().body().string();
        UserManager.getInstance().saveUserInfo(new Gson().fromJson(
                JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("user"), UserInfoBean.class));
    }

    /**
     * Polls up to 100 times with 100 ms settles, about 10 s in all; it returns quietly on timeout,
     * leaving the asserts that follow to report the failure.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Host.settle(100);
    }

    @Test
    public void defaultStartPageChosenInSettingsIsKept() {
        RouteNavigator.openRoute("/me/activity/SettingActivity");
        SettingActivity settings = Host.reach(SettingActivity.class);
        assertNotNull(settings);
        Host.click(settings.findViewById(R.id.rl_channel));
        DefaultChannelActivity page = Host.reach(DefaultChannelActivity.class);
        assertNotNull(page);
        // The page offers 新闻 and 服务; teardown's index 0 is 新闻, so picking 服务 must move it to 1.
        assertTrue(Host.texts().toString(), Host.texts().containsAll(java.util.List.of("新闻", "服务")));

        Host.click(page.binding.llFuwu);
        // The choice is kept only on submit, which also closes the page.
        Host.click(page.binding.submit);
        assertTrue(page.isFinishing());
        assertEquals(1, ChannelUtil.getHomeTabIndex());
        assertEquals("服务", SpUtils.getString(Host.app(), "home_page_name", ""));

        // A fresh page must read the stored choice back and mark 服务, not 新闻, as selected.
        RouteNavigator.openDefaultChannel();
        DefaultChannelActivity again = Host.reach(DefaultChannelActivity.class);
        assertTrue(again.binding.tvFuwu.isSelected());
        assertFalse(again.binding.tvXinwen.isSelected());
    }

    @Test
    public void themeChosenOnTheThemePageIsApplied() {
        // The start's configuration (with its themes), as the splash screen keeps it
        BaseResponse3<AppConfigBean> config = HttpManager.getInstance().createService(AppApi.class).getConfig().blockingFirst();
        AppConstants.appConfigBean = config.data;
        // The theme page lists these themes, so both must be set before it opens.
        AppConstants.themesList = config.data.themes;

        RouteNavigator.openRoute("/me/activity/SettingActivity");
        SettingActivity settings = Host.reach(SettingActivity.class);
        Host.click(settings.findViewById(R.id.rl_theme));
        AppThemeActivity themes = Host.reach(AppThemeActivity.class);
        assertNotNull(themes);
        assertTrue(Host.texts().toString(), Host.texts().containsAll(java.util.List.of("中国红", "青山绿")));

        RecyclerView list = themes.binding.recycler;
        // Position 1 is the second theme, 青山绿, which the page stores as id 2.
        Host.click(list.findViewHolderForAdapterPosition(1).itemView);
        // The stored id and AppConstants.themeItem are checked only after leaving by the title
        // bar's left button.
        Host.click(themes.titleBar.leftButton);
        assertTrue(themes.isFinishing());

        assertEquals(2, SpUtils.getInt(Host.app(), "THEME_ID", 0));
        assertNotNull(AppConstants.themeItem);
        assertEquals("青山绿", AppConstants.themeItem.name);
    }

    @Test
    public void examListListsTheExamsOfTheChosenKind() {
        RouteNavigator.openRoute("/me/activity/ExaminationActivity");
        ExaminationActivity exams = Host.reach(ExaminationActivity.class);
        assertNotNull(exams);
        // The second title opens the list for one kind of exam; the wait below lasts until its
        // last expected entry shows.
        Host.click(exams.findViewById(R.id.tv_second_title));
        ExaminationListActivity list = Host.reach(ExaminationListActivity.class);
        assertNotNull(list);
        waitFor(() -> Host.texts().contains("防范电信诈骗固定答题"));

        assertTrue(Host.texts().toString(), Host.texts().containsAll(java.util.List.of("固定答题", "垃圾分类知识固定答题", "防范电信诈骗固定答题")));
        // 每日随机十题 belongs to another kind, so its absence shows the list is filtered.
        assertFalse(Host.texts().contains("每日随机十题"));
        assertTrue(Host.texts().contains("每答对一题得1分，全部答对另加5分"));
    }

    @Test
    public void punchTheClockListsPendingTasksAndCountsThem() throws Exception {
        signIn();
        // The page is given its time window through these two extras.
        Intent intent = new Intent(Host.app(), PunchTheClockActivity.class)
                .putExtra("START_TIME", "08:00").putExtra("END_TIME", "09:00");
        PunchTheClockActivity page = (PunchTheClockActivity) Host.start(intent);
        waitFor(() -> Host.texts().contains("云川新区至老城区快速路主线贯通"));

        assertTrue(Host.texts().toString(), Host.texts().containsAll(java.util.List.of(
                "市政府召开常务会议 部署今冬供暖保障工作", "云川新区至老城区快速路主线贯通", "东区新增三处社区食堂 老人用餐可享优惠")));
        // The pending count can lag the listed texts, so it is awaited separately before checking
        // 3 pending and 0 done.
        waitFor(() -> page.getInCompleteTaskNum() == 3);
        assertEquals(3, page.getInCompleteTaskNum());
        assertEquals(0, page.getCompletedTaskNum());
    }
}
