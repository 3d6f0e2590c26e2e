package com.dravator.basic.start;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.BasicApplication;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.BasicFunctionsActivity;
import com.dravator.basic.main.activity.ElderEditionMainActivity;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.fragment.HomeFragment;
import com.dravator.basic.main.fragment.MainFragment;
import com.dravator.basic.me.fragment.MeFragment;
import com.dravator.basic.main.guide.GuideActivity;
import com.dravator.basic.main.guide.SplashActivity;
import com.dravator.basic.main.guide.UrlActivity;
import com.dravator.basic.main.widget.PrivacyPop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.channel.FeatureFlags;
import com.dravator.basic.dao.model.others.NotifyMessage;
import app.bridge.ApiService;
import app.network.ApiUrls;
import app.network.HttpManager;
import app.user.UserManager;
import app.util2.SpUtils;
import backend.BackendServer;
import backend.TestRows;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The app starts with its own Application from the launcher; the privacy pop (and its
 * agreement link), the guide, the main screen with its five bottom tabs, the basic-function page and
 * the elder edition, as a person taps through them; a push opens the main screen with its message;
 * the main screen's home and birthday pops.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("app.server", server.url());
    }

    @After
    public void stopBackend() {
        System.clearProperty("app.server");
        server.stop();
    }

    @Test
    public void firstStartShowsThePrivacyPopAndAgreeingGoesOnToTheGuide() {
        Activity splash = Host.launch();
        assertTrue(Host.app() instanceof BasicApplication);
        assertTrue(splash instanceof SplashActivity);
        assertNotNull("privacy pop shown", Host.find(R.id.tv_privacy_agree));

        Host.click(Host.find(R.id.tv_privacy_agree));

        assertNull(Host.find(R.id.tv_privacy_agree));
        assertNotNull(Host.reach(GuideActivity.class));
    }

    @Test
    public void theAgreementLinkOfThePopOpensItsPage() {
        Host.launch();
        TextView content = (TextView) Host.find(R.id.tv_privacy_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan agreement = text.getSpans(0, text.length(), ClickableSpan.class)[0];

        agreement.onClick(content);

        UrlActivity page = Host.reach(UrlActivity.class);
        assertEquals(PrivacyPop.AGREEMENT_URL, page.webBean.getUrl());
        assertNotNull(page.getUrlFragment());
    }

    @Test
    public void disagreeingClosesTheApp() {
        Activity splash = Host.launch();

        Host.click(Host.find(R.id.tv_privacy_disagree));

        assertNull(Host.find(R.id.tv_privacy_agree));
        assertTrue(splash.isFinishing());
        assertNull(Host.nextIntent(1000));
    }

    @Test
    public void touchingTheGuidesLastPageOpensTheMainScreen() {
        Host.launch();
        Host.click(Host.find(R.id.tv_privacy_agree));
        GuideActivity guide = Host.reach(GuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.view_pager);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        Host.settle(300);

        Host.touch(Host.find(R.id.image));

        assertEquals(MainActivity.class.getName(), Host.nextIntent(5000).getComponent().getClassName());
    }

    @Test
    public void touchingTheGuidesLastPageAsksForTheMainScreenOnlyOnce() {
        Host.launch();
        Host.click(Host.find(R.id.tv_privacy_agree));
        ViewPager pages = Host.reach(GuideActivity.class).findViewById(R.id.view_pager);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        Host.settle(300);

        Host.touch(Host.find(R.id.image));

        assertNotNull(Host.nextIntent(5000));
        assertNull(Host.nextIntent(1000));
    }

    @Test
    public void theMainScreenOpensFromTheLauncherAndEachBottomTabShowsItsPage() {
        Host.launch();
        Host.click(Host.find(R.id.tv_privacy_agree));
        GuideActivity guide = Host.reach(GuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.view_pager);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        Host.settle(300);
        Host.touch(Host.find(R.id.image));
        MainActivity main = Host.reach(MainActivity.class);
        assertNotNull(main);

        assertEquals(5, main.footPagerAdapter.getCount());
        List<Class<?>> shown = new ArrayList<>();
        for (int tab = 0; tab < 5; tab++) {
            Host.click((View) main.footNavAdapter.getItemView(tab).rootView.getParent());
            assertEquals(tab, main.viewPagerMain.getCurrentItem());
            Fragment page = main.footPagerAdapter.getCachedFragment(tab);
            assertTrue(page.isResumed());
            shown.add(page.getClass());
        }
        assertEquals(List.of(HomeFragment.class, MainFragment.class, MainFragment.class, MainFragment.class, MeFragment.class), shown);
    }

    @Test
    public void aSecondStartSkipsThePopAndTheGuide() {
        agreeAndPassTheGuide();

        Host.launch();

        assertNull(Host.find(R.id.tv_privacy_agree));
        Intent next = Host.nextIntent(10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theElderEditionSettingOpensTheElderMainScreen() {
        agreeAndPassTheGuide();
        SpUtils.putBoolean(Host.app(), "KEY_AGING_VERSION", true);

        Host.launch();

        ElderEditionMainActivity elder = Host.reach(ElderEditionMainActivity.class);
        RecyclerView tiles = elder.findViewById(R.id.recyclerView);
        assertEquals(6, tiles.getChildCount());

        Host.click(Host.find(R.id.bt_enter));

        assertEquals(MainActivity.class.getName(), Host.nextIntent(5000).getComponent().getClassName());
        assertFalse(SpUtils.getBoolean(Host.app(), "KEY_AGING_VERSION", true));
    }

    @Test
    public void basicFunctionModeSkipsThePopAndOpensTheBasicFunctionPage() {
        SpUtils.putBoolean(Host.app(), FeatureFlags.KEY_BASIC_FUNCTION, true);

        Host.launch();

        assertNull(Host.find(R.id.tv_privacy_agree));
        BasicFunctionsActivity basic = Host.reach(BasicFunctionsActivity.class);
        assertNotNull(basic);
        // The page shows the news of the home tab's first channel.
        for (int i = 0; i < 50 && !Host.texts().contains("市政府召开常务会议 部署今冬供暖保障工作"); i++) Host.settle(100);
        assertTrue(Host.texts().contains("市政府召开常务会议 部署今冬供暖保障工作"));
    }

    @Test
    public void aShortcutLinkGoesStraightToTheMainScreenWithItsUri() {
        agreeAndPassTheGuide();

        Host.start(splashIntent().setAction(Intent.ACTION_VIEW).setData(Uri.parse("yourappscheme://native?redirect_url=accessControl")));
        Intent next = Host.nextIntent(5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("yourappscheme://native?redirect_url=accessControl", next.getStringExtra("schemeUri"));

        // The payment app's return link only closes the splash.
        Activity payback = Host.start(splashIntent().setAction(Intent.ACTION_VIEW).setData(Uri.parse("yourappscheme://native?nthhPaybackfromalipay")));
        assertTrue(payback.isFinishing());
        assertNull(Host.nextIntent(1000));
    }

    @Test
    public void aPushGoesToTheMainScreenWithItsMessage() {
        agreeAndPassTheGuide();

        Host.start(splashIntent().putExtra("data", "{\"title\":\"早间新闻\",\"content\":\"今日要闻\","
                + "\"custom\":{\"id\":\"n1\",\"contentType\":1,\"pubUrl\":\"https://www.news.example/n1.html\",\"url\":\"https://other.example\"}}"));

        Intent next = Host.nextIntent(5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        NotifyMessage message = next.getParcelableExtra("NotifyMessage");
        assertEquals("早间新闻", message.getTitle());
        assertEquals("https://www.news.example/n1.html", message.getPubUrl());
    }

    @Test
    public void aPushWhoseDataIsNoJsonStartsAsUsual() {
        agreeAndPassTheGuide();

        Host.start(splashIntent().putExtra("data", "早间新闻"));

        Intent next = Host.nextIntent(5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getParcelableExtra("NotifyMessage"));
    }

    /**
     * The main screen shows the home pop that the server holds and, to a signed-in user on
     * their birthday, the birthday pop; opening the home pop's page tells the server.
     */
    @Test
    public void theMainScreenShowsTheHomePopAndOnTheUsersBirthdayTheBirthdayPop() throws Exception {
        TestRows.get(server, "users", 3).addProperty("birthday", "1990" + LocalDate.now().toString().substring(4));
        String answer = HttpManager.getInstance().createService(ApiService.class)
                .postForm(ApiUrls.BASE_URL + "appServer/user/login", Map.of("phone", "13800000004", "password", "yc123456"))
                .blockingFirst().body().string();
        UserManager.getInstance().saveUserInfo(new Gson().fromJson(
                JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("user"), UserInfoBean.class));
        try {
            agreeAndPassTheGuide();
            Host.launch();
            assertNotNull(Host.reach(MainActivity.class));
            for (int i = 0; i < 50 && !Host.texts().containsAll(List.of("冬季供暖服务指南", "东区小李")); i++) Host.settle(100);
            assertTrue(Host.texts().containsAll(List.of("冬季供暖服务指南", "报修、缴费、投诉，供暖服务一页办好。", "东区小李")));

            View homePop = null;
            for (View window : Host.windows()) {
                if (window.findViewById(R.id.ll_type1) != null) homePop = window;
            }
            Host.click(homePop.findViewById(R.id.tv_detail));
            assertEquals(UrlActivity.class.getName(), Host.nextIntent(3000).getComponent().getClassName());
            for (int i = 0; i < 50 && TestRows.count(server, "homePopAnswers") == 0; i++) Host.settle(100);
            assertEquals("101", TestRows.get(server, "homePopAnswers", 0).get("id").getAsString());
        } finally {
            UserManager.getInstance().setUserInfo(null);
        }
    }

    private static Intent splashIntent() {
        return new Intent(Host.app(), SplashActivity.class);
    }

    /** First start: agree to privacy, touch the guide's last page (the app asks for the main screen). */
    private static void agreeAndPassTheGuide() {
        Host.launch();
        Host.click(Host.find(R.id.tv_privacy_agree));
        GuideActivity guide = Host.reach(GuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.view_pager);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        Host.settle(300);
        Host.touch(Host.find(R.id.image));
        // The page asks for the main screen when the touch is lifted.
        while (Host.nextIntent(300) != null) {
        }
    }
}
