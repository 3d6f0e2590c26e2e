package com.dravator.basic.core.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.R;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.news.activity.InteractNewsActivity;
import com.dravator.basic.news.activity.TwentyFourHoursActivity;
import com.dravator.basic.news.detail.NewsDetailActivity;
import com.dravator.basic.news.detail.NewsFlashActivity;
import com.dravator.basic.start.Host;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.channel.ChannelUtil;
import app.network.AppServerInterceptor;
import app.news.adapter.NewsListAdapter;
import app.router.RouterHelper;
import app.util.RouteNavigator;
import backend.BackendServer;
import backend.TestPictures;
import backend.TestRows;
import news.fragment.NewsFragment;

/**
 * A news channel lists its news from the server as cards with their pictures, under its banner; a tap on a card opens the news. A
 * channel with a menu row (tuijian3, entries of "syjgw") shows its entries over its list, where an
 * interaction card lists its topic, a news flash card its flashes and a topic card with pictures its title and its topics,
 * each its picture with its title under it, and a topic card its timeline, each card as tall as what its holder binds; a touch
 * on the 24小时 entry opens the 24-hour news. A finger on the
 * interaction card's one topic opens its link, on its head the interaction page; a card of three topics shows them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsCardsTest {

    private static final String FIRST = "市政府召开常务会议 部署今冬供暖保障工作";

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        // Routes opened without a context go to this test's application.
        try {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            // first start in this process
        }
        RouterHelper.init(Host.app());
        LogicServiceBinding.install();
    }

    @After
    public void stop() {
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void aChannelShowsItsNewsAsCardsAndACardOpensTheNews() throws Exception {
        // The site's channels as the home's channel strip loads them; the 要闻 channel on a page of
        // its own, as a channel tile opens it.
        row("channels", "{\"id\": \"72\", \"alias\": \"tuijian3\", \"name\": \"推荐\", \"parent\": \"\", \"isDefaultSub\": 1, \"sort\": 7, \"channelType\": 2, \"isshow\": 1, \"sourceType\": \"inner\"}");
        row("channels", "{\"id\": \"81\", \"alias\": \"24hourhours\", \"name\": \"24小时\", \"parent\": \"syjgw\", \"sort\": 1, \"isshow\": 1}");
        row("channels", "{\"id\": \"82\", \"alias\": \"scan_news\", \"name\": \"看新闻\", \"parent\": \"syjgw\", \"sort\": 2, \"isshow\": 1}");
        row("news", "{\"id\": 1902, \"channel\": \"tuijian3\", \"contentType\": 1, \"title\": \"城东新开三条公交线路\", \"sourceName\": \"市交通运输局\", \"publishTime\": \"2024-11-20 09:00:00\"}");
        row("news", "{\"id\": 1903, \"channel\": \"tuijian3\", \"contentType\": 10022, \"title\": \"互动\", \"publishTime\": \"2024-11-17 12:00:00\", \"contentList\": "
                + "[{\"name\": \"你家暖气热了吗？\", \"mediaContent\": \"说说你家的室温\", \"signType\": 2, \"cover\": \"https://oss.example/img/interact/1.jpg\", "
                + "\"linkUrl\": \"https://www.news.example/html/interact/1.html\"}]}");
        // an interaction card with three topics, a banner page of three
        row("news", "{\"id\": 1906, \"channel\": \"tuijian3\", \"contentType\": 10022, \"title\": \"互动话题\", \"publishTime\": \"2024-11-16 09:00:00\", \"contentList\": "
                + "[{\"name\": \"晒晒初雪\", \"signType\": 3}, {\"name\": \"食堂调查\", \"signType\": 2}, {\"name\": \"公交热聊\", \"signType\": 1}]}");
        // a news flash card (style card 9, show type 2): its flashes in a row of their own
        row("news", "{\"id\": 1904, \"channel\": \"tuijian3\", \"contentType\": 20, \"title\": \"快讯\", \"cardType\": 9, \"showType\": \"2\", \"publishTime\": \"2024-11-18 09:00:00\", \"contentList\": "
                + "[{\"id\": \"1001\", \"contentType\": 1, \"title\": \"快讯：地铁三号线试运行\"}]}");
        // a topic card with pictures (style card 5): each topic's picture with its title under it
        row("news", "{\"id\": 1905, \"channel\": \"tuijian3\", \"contentType\": 20, \"title\": \"城市更新\", \"cardType\": 5, \"showType\": \"1\", \"publishTime\": \"2024-11-17 09:00:00\", \"contentList\": "
                + "[{\"id\": \"1028\", \"contentType\": 6, \"topicBean\": {\"id\": \"1028\", \"title\": \"老街改造完工\", \"mCoverImg_s\": \"https://oss.example/img/topic/1028.jpg\"}}]}");
        // a topic with its timeline
        row("news", "{\"id\": 1907, \"channel\": \"tuijian3\", \"contentType\": 6, \"title\": \"冬季供暖\", \"publishTime\": \"2024-11-16 12:00:00\", \"timeLineList\": "
                + "[{\"id\": \"1908\", \"contentType\": 1, \"title\": \"供热管网检修完成\", \"publishTime\": \"2024-11-15 09:00:00\"}]}");
        ChannelListParams params = new ChannelListParams();
        params.code = "yunchuan";
        ChannelUtil.loadChannelList(Host.app(), params).blockingFirst();
        RouteNavigator.openChannelByAlias(Host.app(), "yw");
        FragmentActivity page = (FragmentActivity) Host.startNext();
        NewsFragment channel = null;
        for (int i = 0; i < 100 && (channel == null || channel.adapter.getData().isEmpty()); i++) {
            Host.settle(100);
            channel = find(page.getSupportFragmentManager(), NewsFragment.class);
        }
        assertNotNull(channel);
        NewsListAdapter adapter = (NewsListAdapter) channel.adapter;
        List<String> titles = new ArrayList<>();
        for (Object item : adapter.getData()) {
            titles.add(((NewsItemBean) item).getTitle());
        }
        assertEquals(List.of(FIRST, "云川新区至老城区快速路主线贯通", "全市秋粮收购进度过半 粮价保持平稳", "视频｜航拍云川湿地公园秋景",
                "音频｜早间新闻播报"), titles);

        RecyclerView list = adapter.getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount());
        assertEquals(FIRST, ((TextView) card.itemView.findViewById(R.id.tv_news_title)).getText().toString());
        int sent = TestPictures.sent(server, "https://oss.example/img/news/1001.jpg");
        assertEquals("the card shows its picture from the server", sent, TestPictures.shown(card.itemView.findViewById(R.id.iv_news_pic), sent));
        int banner = TestPictures.sent(server, "https://oss.example/img/carousel/1001.jpg");
        assertEquals("the banner shows the carousel picture of its first news", banner, TestPictures.shown(channel.carouselView.findViewById(R.id.iv_carousel_img), banner));

        card.itemView.performClick();
        Intent next = Host.nextIntent(5000);
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("contentId"));

        RouteNavigator.openChannelByAlias(Host.app(), "tuijian3");
        FragmentActivity menuPage = (FragmentActivity) Host.startNext();
        List<String> shown = List.of("24小时", "看新闻", "城东新开三条公交线路", "快讯：地铁三号线试运行");
        for (int i = 0; i < 100 && !Host.texts().containsAll(shown); i++) {
            Host.settle(100);
        }
        assertTrue(Host.texts().containsAll(shown));
        NewsFragment withMenu = find(menuPage.getSupportFragmentManager(), NewsFragment.class);
        Host.click(withMenu.rvNav.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(TwentyFourHoursActivity.class.getName(), Host.nextIntent(3000).getComponent().getClassName());

        // further down, the interaction card with one topic shows its topic with picture and type; a finger on the topic opens its
        // link, on the head the interaction page
        NewsListAdapter menuList = (NewsListAdapter) withMenu.adapter;
        int single = 0;
        while (!"互动".equals(menuList.getData().get(single).getTitle())) single++;
        menuList.getRecyclerView().scrollToPosition(menuList.getHeaderLayoutCount() + single);
        for (int i = 0; i < 50 && !Host.texts().contains("你家暖气热了吗？"); i++) {
            Host.settle(100);
        }
        View interact = menuList.getRecyclerView().findViewHolderForAdapterPosition(menuList.getHeaderLayoutCount() + single).itemView;
        int cover = TestPictures.sent(server, "https://oss.example/img/interact/1.jpg");
        assertEquals(cover, TestPictures.shown(interact.findViewById(R.id.iv_img), cover));
        TextView type = interact.findViewById(R.id.tv_type);
        assertTrue(type.getGlobalVisibleRect(new Rect()) && "调查".contentEquals(type.getText()));
        Host.finger(interact.findViewById(R.id.tv_title));
        assertEquals("https://www.news.example/html/interact/1.html", ((WebBean) Host.nextIntent(3000).getParcelableExtra("web_bean")).getUrl());
        Host.finger(interact.findViewById(R.id.ll_interact));
        assertEquals(InteractNewsActivity.class.getName(), Host.nextIntent(3000).getComponent().getClassName());

        // further down the list, scrolled up to its head, the topic card with pictures shows its
        // title, and its topic the picture with the topic's title under it
        int topic = 0;
        while (!"城市更新".equals(menuList.getData().get(topic).getTitle())) topic++;
        ((LinearLayoutManager) menuList.getRecyclerView().getLayoutManager())
                .scrollToPositionWithOffset(menuList.getHeaderLayoutCount() + topic, 0);
        for (int i = 0; i < 50 && !Host.texts().containsAll(List.of("城市更新", "老街改造完工")); i++) {
            Host.settle(100);
        }
        assertTrue(Host.texts().toString(), Host.texts().containsAll(List.of("城市更新", "老街改造完工")));
        int topicCover = TestPictures.sent(server, "https://oss.example/img/topic/1028.jpg");
        assertEquals(topicCover, TestPictures.shown((ImageView) Host.find(R.id.iv_pic), topicCover));
        // the topic cards are as tall as what their holders bind (head and topics, title and timeline): what they leave
        // unfilled takes no room, and they show no + 关注
        View topicCard = menuList.getRecyclerView().findViewHolderForAdapterPosition(menuList.getHeaderLayoutCount() + topic).itemView;
        assertEquals(topicCard.findViewById(R.id.topic_style_card_root).getHeight() + topicCard.findViewById(R.id.rv_topic).getHeight(),
                topicCard.getHeight());
        assertFalse(topicCard.findViewById(R.id.follow_btn).isShown());
        int timeline = 0;
        while (!"冬季供暖".equals(menuList.getData().get(timeline).getTitle())) timeline++;
        ((LinearLayoutManager) menuList.getRecyclerView().getLayoutManager())
                .scrollToPositionWithOffset(menuList.getHeaderLayoutCount() + timeline, 0);
        for (int i = 0; i < 50 && !Host.texts().contains("供热管网检修完成"); i++) {
            Host.settle(100);
        }
        View timelineCard = menuList.getRecyclerView().findViewHolderForAdapterPosition(menuList.getHeaderLayoutCount() + timeline).itemView;
        assertEquals(timelineCard.findViewById(R.id.recyclerView).getBottom(), timelineCard.getHeight());
        assertFalse(timelineCard.findViewById(R.id.follow_btn).isShown());
        // and the interaction card with three topics lays out once and shows them
        menuList.getRecyclerView().scrollToPosition(menuList.getHeaderLayoutCount() + menuList.getData().size() - 1);
        List<String> topics = List.of("晒晒初雪", "食堂调查", "公交热聊");
        for (int i = 0; i < 50 && !Host.texts().containsAll(topics); i++) {
            Host.settle(100);
        }
        assertTrue(Host.texts().containsAll(topics));
    }

    /**
     * A channel with a topic card in a list on its first page and one in a row of pictures on its
     * second: scrolled to its end and loading more, the row card reuses the list card's view and
     * shows its news in a row.
     */
    @Test
    public void aTopicCardInARowReusingAListCardShowsItsRow() throws Exception {
        row("channels", "{\"id\": \"72\", \"alias\": \"tuijian3\", \"name\": \"推荐\", \"parent\": \"\", \"isDefaultSub\": 1, \"sort\": 7, \"channelType\": 2, \"isshow\": 1, \"sourceType\": \"inner\"}");
        row("news", topic(1910, "城市更新", 1, "2024-11-20 12:00:00", 1911, "老街改造完工"));
        for (int i = 0; i < 9; i++) {
            row("news", "{\"id\": " + (1920 + i) + ", \"channel\": \"tuijian3\", \"contentType\": 1, \"title\": \"城区新闻" + i
                    + "\", \"publishTime\": \"2024-11-20 10:" + (50 - i) + ":00\"}");
        }
        row("news", topic(1912, "冬季出行", 2, "2024-11-20 09:00:00", 1913, "地铁加开夜班车"));
        ChannelListParams params = new ChannelListParams();
        params.code = "yunchuan";
        ChannelUtil.loadChannelList(Host.app(), params).blockingFirst();
        RouteNavigator.openChannelByAlias(Host.app(), "tuijian3");
        FragmentActivity page = (FragmentActivity) Host.startNext();
        for (int i = 0; i < 100 && !Host.texts().contains("老街改造完工"); i++) {
            Host.settle(100);
        }
        NewsFragment channel = find(page.getSupportFragmentManager(), NewsFragment.class);
        NewsListAdapter adapter = (NewsListAdapter) channel.adapter;
        assertEquals(RecyclerView.VERTICAL, coversOrientation(adapter, "城市更新"));

        RecyclerView list = adapter.getRecyclerView();
        for (int i = 0; i < 200 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, 40);
            Host.settle(50);
        }
        channel.onLoadMore(channel.refreshLayout);
        for (int i = 0; i < 200 && !Host.texts().contains("地铁加开夜班车"); i++) {
            list.scrollBy(0, 40);
            Host.settle(50);
        }
        assertTrue(Host.texts().contains("地铁加开夜班车"));
        assertEquals(RecyclerView.HORIZONTAL, coversOrientation(adapter, "冬季出行"));
    }

    /** The menu channel opened with the network gone shows its empty page. */
    @Test
    public void theMenuChannelOpenedOfflineShowsItsEmptyPage() throws Exception {
        row("channels", "{\"id\": \"72\", \"alias\": \"tuijian3\", \"name\": \"推荐\", \"parent\": \"\", \"isDefaultSub\": 1, \"sort\": 7, \"channelType\": 2, \"isshow\": 1, \"sourceType\": \"inner\"}");
        ChannelListParams params = new ChannelListParams();
        params.code = "yunchuan";
        ChannelUtil.loadChannelList(Host.app(), params).blockingFirst();
        server.stop();
        RouteNavigator.openChannelByAlias(Host.app(), "tuijian3");
        FragmentActivity page = (FragmentActivity) Host.startNext();
        NewsFragment channel = find(page.getSupportFragmentManager(), NewsFragment.class);
        for (int i = 0; i < 100 && channel.viewBinding.emptyView.getErrorType() != EmptyLayout.NO_CONTENT; i++) {
            Host.settle(100);
        }
        assertEquals(EmptyLayout.NO_CONTENT, channel.viewBinding.emptyView.getErrorType());
    }

    /** A news flash page opened again for another card lists that card's channel from its first page. */
    @Test
    public void aNewsFlashPageOpenedAgainListsTheNewCardsChannel() {
        ActivityController<NewsFlashActivity> page = Robolectric.buildActivity(NewsFlashActivity.class, flashCard("32")).setup();
        for (int i = 0; i < 100 && !Host.texts().contains("快讯：明日起市区部分路段临时交通管制"); i++) {
            Host.settle(100);
        }
        page.newIntent(flashCard("2"));
        for (int i = 0; i < 100 && !Host.texts().contains("东区新增三处社区食堂 老人用餐可享优惠"); i++) {
            Host.settle(100);
        }
        assertTrue(Host.texts().toString(), Host.texts().contains("东区新增三处社区食堂 老人用餐可享优惠"));
        assertFalse(Host.texts().contains("快讯：明日起市区部分路段临时交通管制"));
    }

    /** The video channel's big video row rounds the corners of its video, cover and all. */
    @Test
    public void aBigVideoRowRoundsTheCornersOfItsVideo() throws Exception {
        // the theme's round-picture setting reaches the application once a process; this one rounds
        BaseApplication.instance().setRoundImg(true);
        ChannelListParams params = new ChannelListParams();
        params.code = "yunchuan";
        ChannelUtil.loadChannelList(Host.app(), params).blockingFirst();
        RouteNavigator.openChannelByAlias(Host.app(), "sp");
        Host.startNext();
        for (int i = 0; i < 100 && !Host.texts().contains("视频｜早高峰地铁新线实拍"); i++) {
            Host.settle(100);
        }
        View video = Host.find(R.id.container);
        View row = (View) video.getParent();
        Bitmap drawn = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(drawn));
        assertTrue("the corner is cut off", Color.alpha(drawn.getPixel(video.getLeft(), video.getTop())) < 128);
        assertTrue("the cover shows inside", Color.alpha(drawn.getPixel(video.getLeft() + 20, video.getTop() + 20)) > 0);
    }

    /** A round picture's stroke is as wide as it is set, inside its outline. */
    @Test
    public void aRoundPicturesStrokeIsAsWideAsSet() {
        RCImageView picture = new RCImageView(Host.app());
        picture.setRoundAsCircle(true);
        picture.setStrokeColor(Color.RED);
        picture.setStrokeWidth(4);
        picture.layout(0, 0, 60, 40);
        Bitmap drawn = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(drawn));
        int stroke = 0;
        for (int x = 0; x < 30; x++) {
            if (Color.alpha(drawn.getPixel(x, 20)) > 127) stroke++;
        }
        assertEquals(4, stroke);
    }

    /** What a tap on a news flash card of the channel opens. */
    private static Intent flashCard(String channelId) {
        StyleCardBean card = new StyleCardBean();
        card.channelId = channelId;
        NewsItemBean item = new NewsItemBean();
        item.setContentType(20);
        item.setStyleCardBean(card);
        RouteNavigator.openNews(Host.app(), item);
        return Host.nextIntent(1000);
    }

    /** A topic row with one news in its list; cover style 1 lists it, 2 puts it in a row of pictures. */
    private static String topic(int id, String title, int coverStyle, String time, int newsId, String newsTitle) {
        String news = "{\"id\": \"" + newsId + "\", \"contentType\": 1, \"title\": \"" + newsTitle + "\", \"articleBean\": {\"id\": \""
                + newsId + "\", \"title\": \"" + newsTitle + "\", \"mCoverImg_s\": \"https://oss.example/img/news/" + newsId + ".jpg\"}}";
        return "{\"id\": " + id + ", \"channel\": \"tuijian3\", \"contentType\": 6, \"title\": \"" + title + "\", \"coverStyle\": "
                + coverStyle + ", \"publishTime\": \"" + time + "\", \"coverList\": [" + news + "]}";
    }

    /** The orientation of the list of the topic card with this title, -1 while the card is not laid out. */
    private static int coversOrientation(NewsListAdapter adapter, String title) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (title.equals(adapter.getData().get(i).getTitle())) {
                RecyclerView.ViewHolder card = adapter.getRecyclerView().findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount() + i);
                RecyclerView covers = card == null ? null : card.itemView.findViewById(R.id.recyclerView);
                return covers == null || covers.getLayoutManager() == null ? -1 : ((LinearLayoutManager) covers.getLayoutManager()).getOrientation();
            }
        }
        return -1;
    }

    private void row(String table, String json) {
        TestRows.add(server, table, JsonParser.parseString(json).getAsJsonObject());
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
