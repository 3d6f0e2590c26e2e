package com.dravator.basic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.activity.NewSearchActivity;
import com.dravator.basic.main.fragment.HomeDiscoverFragment;
import com.dravator.basic.main.fragment.HomeNewsFragment;
import com.dravator.basic.main.fragment.HomeServerFragment;
import com.dravator.basic.main.fragment.MainCanKaoFragment;
import com.dravator.basic.main.fragment.MainFragment;
import com.dravator.basic.main.guide.GuideActivity;
import com.dravator.basic.main.guide.UrlActivity;
import com.dravator.basic.main.shortvideo.ShortVideoFullscreenFragment;
import com.dravator.basic.me.activity.SmartCanteenActivity;
import com.dravator.basic.news.NewsDetailTest;
import com.dravator.basic.start.Host;
import com.dravator.basic.dao.model.events.ChangeChannelNameEvent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.network.AppServerInterceptor;
import app.news.adapter.NewsListAdapter;
import app.router.RouterHelper;
import app.user.UserManager;
import backend.BackendServer;
import backend.TestRows;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import news.fragment.NewsFragment;

/**
 * The home tab of the main screen lists the site's channels from the server, each
 * channel page lists that channel's news, and switching the channel shows the other channel's news.
 * The other channel tabs list the sub-channels of their tab's channel, each with its news; a full-screen
 * short-video channel among them turns the tab full screen.
 * The home tab's 服务 page shows the service grid, the top news under it and the service channels' news; a
 * service opens its page, the canteen its own screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
    }

    @After
    public void stop() {
        UserManager.getInstance().setUserInfo(null);
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void homeTabListsTheChannelsAndEachChannelsNews() {
        MainActivity main = startToTheMainScreen();
        HomeNewsFragment news = Screens.find(main.getSupportFragmentManager(), HomeNewsFragment.class);
        Screens.waitFor(() -> news.channels.size() > 0 && news.fragments.size() == news.channels.size());
        List<String> names = new ArrayList<>();
        for (ChannelBean channel : news.channels) {
            names.add(channel.getName());
        }
        assertEquals(List.of("要闻", "本地", "民生", "视频", "政策", "时政"), names);

        NewsFragment first = (NewsFragment) news.fragments.get(0);
        Screens.waitFor(() -> !first.adapter.getData().isEmpty());
        List<String> firstTitles = titles(first);
        assertEquals("市政府召开常务会议 部署今冬供暖保障工作", firstTitles.get(0));
        assertTrue(firstTitles.contains("云川新区至老城区快速路主线贯通"));
        assertTrue(!firstTitles.contains("东区新增三处社区食堂 老人用餐可享优惠"));

        // Switching to the second channel (本地) shows its own news.
        ViewPager pager = news.viewPager;
        pager.setCurrentItem(1, false);
        NewsFragment second = (NewsFragment) news.fragments.get(1);
        Screens.waitFor(() -> !second.adapter.getData().isEmpty());
        List<String> secondTitles = titles(second);
        assertTrue(secondTitles.contains("东区新增三处社区食堂 老人用餐可享优惠"));
        assertTrue(secondTitles.contains("西区老旧小区改造开工 涉及居民两千余户"));
        assertTrue(!secondTitles.contains("市政府召开常务会议 部署今冬供暖保障工作"));

        // 视频: its first video, of list pattern 2, shows in the big video row, its title once (under the cover).
        pager.setCurrentItem(3, false);
        NewsFragment videos = (NewsFragment) news.fragments.get(3);
        Screens.waitFor(() -> !videos.adapter.getData().isEmpty() && Host.texts().contains("视频｜早高峰地铁新线实拍"));
        assertNotNull(Host.find(R.id.video_view));
        assertEquals(1, Collections.frequency(Host.texts(), "视频｜早高峰地铁新线实拍"));
    }

    @Test
    public void channelTabsShowTheirSubChannelsNews() {
        TestRows.add(server, "channels", JsonParser.parseString("{\"id\": \"23\", \"alias\": \"smallvideo_fullscreen\", \"name\": \"短视频\", "
                + "\"parent\": \"bd\", \"sort\": 9, \"channelType\": 2, \"isshow\": 1, \"sourceType\": \"inner\"}").getAsJsonObject());
        MainActivity main = startToTheMainScreen();
        main.viewPagerMain.setCurrentItem(1, false);
        MainFragment tab = null;
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof MainFragment && page.requireArguments().getInt(MainFragment.FOOT_INDEX) == 1) tab = (MainFragment) page;
        }
        MainFragment seen = tab;
        Screens.waitFor(() -> seen.fragments.size() == 3);
        List<String> names = new ArrayList<>();
        for (ChannelBean channel : seen.channels) {
            names.add(channel.getName());
        }
        assertEquals(List.of("东区", "西区", "短视频"), names);
        NewsFragment east = (NewsFragment) seen.fragments.get(0);
        Screens.waitFor(() -> !east.adapter.getData().isEmpty());
        assertTrue(titles(east).contains("东区滨河步道夜间照明工程完工"));
        assertTrue(!titles(east).contains("西区图书馆延长开放时间至晚九点"));
        // The second floor's labels wait for the second floor.
        assertFalse(Host.texts().contains("回到首页"));

        // The short-video channel lays its pager out under the title bar, full screen.
        seen.viewPager.setCurrentItem(2, false);
        Host.settle(500);
        assertTrue(seen.isFullscreen);
        assertTrue(seen.fragments.get(2) instanceof ShortVideoFullscreenFragment);
    }

    /** Leaving the full-screen short-video channel gives the title bar its background back. */
    @Test
    public void leavingTheShortVideoChannelRestoresTheTitleBar() {
        TestRows.add(server, "channels", JsonParser.parseString("{\"id\": \"23\", \"alias\": \"smallvideo_fullscreen\", \"name\": \"短视频\", "
                + "\"parent\": \"bd\", \"sort\": 9, \"channelType\": 2, \"isshow\": 1, \"sourceType\": \"inner\"}").getAsJsonObject());
        MainActivity main = startToTheMainScreen();
        Host.click(Screens.touchable("看见"));
        MainFragment tab = (MainFragment) main.footPagerAdapter.getCachedFragment(1);
        Screens.waitFor(() -> tab.fragments.size() == 3);
        Drawable background = tab.customTitleBar.getBackground();
        Host.click(Screens.touchable("短视频"));
        Host.settle(500);
        assertTrue(tab.isFullscreen);
        // The channel strip is folded away in full screen: a swipe goes back to 东区.
        tab.viewPager.setCurrentItem(0, false);
        Host.settle(500);
        assertFalse(tab.isFullscreen);
        assertSame(background, tab.customTitleBar.getBackground());
    }

    /** Each row shows the server's counts of its own item, its read count on the row's one bottom line, and the signed-in user's praise. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rowsShowTheirOwnCountsAndPraise() throws Exception {
        NewsDetailTest.login();
        TestRows.add(server, "praises", JsonParser.parseString("{\"userId\": \"1\", \"contentId\": \"1002\"}").getAsJsonObject());
        MainActivity main = startToTheMainScreen();
        HomeNewsFragment news = Screens.find(main.getSupportFragmentManager(), HomeNewsFragment.class);
        Screens.waitFor(() -> Host.texts().contains("57阅读"));
        assertTrue(Host.texts().containsAll(List.of("20阅读", "57阅读", "94阅读")));
        assertEquals(1, ((TextView) Host.find(R.id.tv_visit)).getLineCount());
        NewsListAdapter rows = (NewsListAdapter) ((NewsFragment) news.fragments.get(0)).adapter;
        assertTrue(rows.getPropertiesById("1002").isPraise());
        assertEquals(1, rows.getPropertiesById("1002").getPraiseCount());
        assertFalse(rows.getPropertiesById("1003").isPraise());
    }

    /** On the start command's 360x720dp phone: the 320x470dp default holds the grid and the top news, not the list under them. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void serviceTabShowsTheGridAndTheServiceNewsAndAServiceOpensItsPage() {
        Screens.routeThroughThisApplication();
        MainActivity main = startToTheMainScreen();
        MagicIndicator top = (MagicIndicator) Host.find(R.id.magic_indicator_top);
        Host.click((View) ((BadgePagerTitleView) ((CommonNavigator) top.getNavigator()).getPagerTitleView(1)).getInnerPagerTitleView());
        HomeServerFragment server = Screens.find(main.getSupportFragmentManager(), HomeServerFragment.class);
        Screens.waitFor(() -> {
            Screens.drawFrame();
            return server.contentFragments.size() == 3 && Host.texts().containsAll(List.of("社保卡补办可在线上完成", "市博物馆推出冬季特展"));
        });
        assertEquals(List.of("服务推荐", "社区活动", "文化活动"), server.channelNames);
        assertTrue(Host.texts().containsAll(List.of("社保查询", "公积金", "医院挂号", "不动产登记", "智慧门禁", "社保卡补办可在线上完成")));
        // The top news under the grid: the first of the 时政, 社区活动 and 文化活动 lists, each on screen.
        assertTrue(Host.texts().containsAll(List.of("市人大常委会审议通过城市绿化条例", "社区邻里节报名开始", "市博物馆推出冬季特展")));

        Host.click(Screens.touchable("社保查询"));
        assertNotNull(Screens.nextIntentFor(UrlActivity.class));
        // 智慧食堂, a tile of the rows under the top row, opens the canteen.
        Host.click(Screens.touchable("智慧食堂"));
        assertNotNull(Screens.nextIntentFor(SmartCanteenActivity.class));
    }

    /**
     * The search entry: the home tab's title bar shows the search icon above the channel strip, and a
     * finger put there (given to the window, so whatever lies on top gets it) opens the search.
     */
    @Test
    public void searchIconOfTheTitleBarIsOnScreenAndATapThereOpensSearch() {
        Screens.routeThroughThisApplication();
        MainActivity main = startToTheMainScreen();
        View icon = Host.find(R.id.iv_search);
        assertNotNull(icon);
        View strip = Host.find(R.id.magic_indicator_content);
        int[] iconAt = new int[2];
        int[] stripAt = new int[2];
        icon.getLocationInWindow(iconAt);
        strip.getLocationInWindow(stripAt);
        assertTrue(iconAt[1] + icon.getHeight() <= stripAt[1]);
        Screens.waitFor(icon::hasOnClickListeners);

        Host.finger(icon);
        assertNotNull(Screens.nextIntentFor(NewSearchActivity.class));
    }

    /**
     * 要闻 with two pages of news: a finger pulling the list down shows the refresh header, page 1 comes again and the
     * header closes; pushing the list up at its end loads page 2, and past it the loading ends.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void pullDownReloadsThePageAndLoadMoreEnds() {
        for (int i = 0; i < 14; i++) {
            JsonObject row = TestRows.get(server, "news", 3).deepCopy();
            row.addProperty("id", 9000 + i);
            row.addProperty("title", "要闻第" + i + "条");
            TestRows.add(server, "news", row);
        }
        MainActivity main = startToTheMainScreen();
        Host.click(Host.find(R.id.iv_close));
        HomeNewsFragment news = Screens.find(main.getSupportFragmentManager(), HomeNewsFragment.class);
        Screens.waitFor(() -> news.fragments.size() > 0 && ((NewsFragment) news.fragments.get(0)).adapter.getItemCount() > 0);
        NewsFragment first = (NewsFragment) news.fragments.get(0);
        SmartRefreshLayout layout = (SmartRefreshLayout) first.refreshLayout;
        for (int i = 0; i < 12 && first.pageNum < 3; i++) {
            drag(first.recyclerView, -0.8f, null);
            Screens.waitFor(() -> layout.getState() == RefreshState.None);
        }
        assertEquals(RefreshState.None, layout.getState());
        assertEquals(19, first.adapter.getData().size());
        boolean[] headerShown = {false};
        for (int i = 0; i < 12 && first.pageNum > 1; i++) {
            drag(first.recyclerView, 0.8f, () -> headerShown[0] |= layout.getState() == RefreshState.ReleaseToRefresh
                    && layout.getRefreshHeader().getView().getGlobalVisibleRect(new Rect()));
            Screens.waitFor(() -> layout.getState() == RefreshState.None);
        }
        assertTrue(headerShown[0]);
        assertEquals(RefreshState.None, layout.getState());
        assertEquals(10, first.adapter.getData().size());
    }

    /** A page of 20 news with one home special shows the special once, and so does the same page after a pull to refresh. */
    @Test
    public void aHomeSpecialStandsOnceAfterARefresh() {
        MainActivity main = startToTheMainScreen();
        HomeNewsFragment news = Screens.find(main.getSupportFragmentManager(), HomeNewsFragment.class);
        Screens.waitFor(() -> news.fragments.size() > 0 && ((NewsFragment) news.fragments.get(0)).adapter.getItemCount() > 0);
        NewsFragment first = (NewsFragment) news.fragments.get(0);
        for (int refresh = 0; refresh < 2; refresh++) {
            List<NewsItemBean> rows = new ArrayList<>();
            for (int i = 0; i <= 20; i++) {
                NewsItemBean row = new NewsItemBean();
                row.setId(String.valueOf(9100 + i));
                row.setContentType(1);
                row.setTitle(i == 20 ? "专题｜冬季供暖" : "要闻第" + i + "条");
                row.homeSpecialFlag = i == 20;
                rows.add(row);
            }
            NewsContentResult page = new NewsContentResult();
            page.setList(rows);
            first.isRefresh = true;
            first.applyNewsResult(page);
            Host.settle(100);
            assertEquals(1, Collections.frequency(titles(first), "专题｜冬季供暖"));
        }
    }

    /** The cankao edition's channel tab opens: its header, shown with the channels, takes a tap. */
    @Test
    public void canKaoChannelTabOpensWithItsHeader() {
        MainActivity main = startToTheMainScreen();
        MainCanKaoFragment tab = (MainCanKaoFragment) RouterHelper.getInstance().build("/main/MainCanKaoFragment")
                .withInt(MainFragment.FOOT_INDEX, 1).navigation();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Screens.waitFor(() -> tab.ckHeader.getVisibility() == View.VISIBLE);
        Host.settle(500);
        assertTrue(tab.ckHeader.hasOnClickListeners());
    }

    /** The home discover pager lists the discover channels; the title of the channel turned to is the bold one. */
    @Test
    public void discoverPagerMarksTheChannelTurnedTo() {
        HomeDiscoverFragment discover = showDiscoverPager();
        discover.viewPager.setCurrentItem(1, false);
        Host.settle(300);
        CommonNavigator navigator = (CommonNavigator) discover.magicIndicator.getNavigator();
        assertEquals(Typeface.DEFAULT_BOLD, discoverTitle(navigator, 1).getTypeface());
        assertEquals(Typeface.DEFAULT, discoverTitle(navigator, 0).getTypeface());
    }

    /** A channel named by the app's event (as a topic card's tap sends it) is turned to in the discover pager. */
    @Test
    public void discoverPagerTurnsToTheChannelAnEventNames() {
        HomeDiscoverFragment discover = showDiscoverPager();
        EventBus.getDefault().post(new ChangeChannelNameEvent("zb"));
        Host.settle(100);
        assertEquals(1, discover.viewPager.getCurrentItem());
    }

    /** A false posted to the app's event bus folds the home tab's channel bar (it waits on the bar's next layout). */
    @Test
    public void aPostedFalseFoldsTheHomeChannelBar() throws Exception {
        MainActivity main = startToTheMainScreen();
        HomeNewsFragment news = Screens.find(main.getSupportFragmentManager(), HomeNewsFragment.class);
        EventBus.getDefault().post(false);
        Host.settle(100);
        Method pendingAction = AppBarLayout.class.getDeclaredMethod("getPendingAction");
        pendingAction.setAccessible(true);
        // AppBarLayout.PENDING_ACTION_COLLAPSED
        assertEquals(2, (int) pendingAction.invoke(news.barlayout) & 2);
    }

    /** The discover channels (two, under the site's discover root) in their pager, added to the main screen. */
    private HomeDiscoverFragment showDiscoverPager() {
        for (String[] channel : new String[][]{{"41", "fx", "发现"}, {"42", "zb", "周边"}}) {
            TestRows.add(server, "channels", JsonParser.parseString("{\"id\": \"" + channel[0] + "\", \"alias\": \"" + channel[1] + "\", \"name\": \""
                    + channel[2] + "\", \"parent\": \"discover_root\", \"isDefaultSub\": 1, \"channelType\": 2, \"isshow\": 1, \"sourceType\": \"inner\"}").getAsJsonObject());
        }
        MainActivity main = startToTheMainScreen();
        HomeDiscoverFragment discover = new HomeDiscoverFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, discover).commitNow();
        Screens.waitFor(() -> discover.fragments.size() == 2);
        Host.settle(300);
        return discover;
    }

    private static TextView discoverTitle(CommonNavigator navigator, int index) {
        return ((View) navigator.getPagerTitleView(index)).findViewById(R.id.channelNameTv);
    }

    /** A finger put on the list and moved down by this share of its height (up if negative) in steps; held runs before it is lifted. */
    private static void drag(View list, float share, Runnable held) {
        float dy = list.getHeight() * share;
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + list.getHeight() / 2f - dy / 2;
        View root = list.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            Host.settle(16);
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 20, 0));
        }
        if (held != null) held.run();
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        Host.settle(300);
    }

    /** From the launcher: agree to the privacy terms, pass the guide, the main screen opens on the home tab. */
    public static MainActivity startToTheMainScreen() {
        Host.launch();
        Host.click(Host.find(R.id.tv_privacy_agree));
        GuideActivity guide = Host.reach(GuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.view_pager);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        Host.settle(300);
        Host.touch(Host.find(R.id.image));
        MainActivity main = Host.reach(MainActivity.class);
        Host.settle(1000);
        return main;
    }

    private static List<String> titles(NewsFragment page) {
        List<String> titles = new ArrayList<>();
        for (Object row : page.adapter.getData()) {
            titles.add(((NewsItemBean) row).getTitle());
        }
        return titles;
    }

}
