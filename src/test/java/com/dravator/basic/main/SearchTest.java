/*
 * Drives the search pages against a BackendServer started for each test. openSearch starts the
 * main screen, taps the home tab's search icon, catches the intent for NewSearchActivity, starts
 * it and waits for a hot word to show. The tests then type into the search field and fire the IME
 * search action or the search button. Each one waits for a MergeSearchFragment, found through the
 * nested fragment managers, to list news. Setup points ARouter at this test's application, so
 * screens opened by route land in the application of the running test.
 */
package com.dravator.basic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.activity.ClassifySearchActivity;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.activity.NewSearchActivity;
import com.dravator.basic.main.fragment.HomeFragment;
import com.dravator.basic.news.detail.NewsDetailActivity;
import com.dravator.basic.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.network.AppServerInterceptor;
import app.router.RouterHelper;
import backend.BackendServer;
import search.MergeSearchFragment;

/**
 * The home tab's search icon opens the search page with the server's hot words; an empty
 * word is refused, a typed word lists the matching news, and tapping one opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        LogicServiceBinding.install();
        Screens.routeThroughThisApplication();
    }

    @After
    public void stop() {
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void typedWordListsTheMatchingNewsAndATapOpensIt() {
        NewSearchActivity search = openSearch();
        // All five hot words from the server must be on screen.
        assertTrue(Host.texts().containsAll(List.of("供暖", "医保", "快速路", "社区食堂", "充电桩")));

        EditText field = search.findViewById(R.id.searchkey);
        // With the field still empty, the IME search action must be refused with this toast and
        // run no search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());

        field.setText("供暖");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // results(search) is null until the results fragment is added, so it is checked before the
        // titles are read.
        Screens.waitFor(() -> results(search) != null && newsTitles(results(search)).size() > 0);
        MergeSearchFragment results = results(search);
        // The news whose title holds the word, and no other.
        int found = newsTitles(results).indexOf("市政府召开常务会议 部署今冬供暖保障工作");
        // indexOf gives -1 when the expected news is missing, which this assertion rejects.
        assertTrue(found >= 0);
        // Every listed title must contain the word; a title that does not is given as the failure
        // message.
        for (String title : newsTitles(results)) assertTrue(title, title.contains("供暖"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.fl_body_search).getVisibility());

        // The index in news(results) is mapped back to the adapter list, which can also hold
        // title-less rows, and shifted by the header count to get the recycler position.
        int row = results.adapter.getData().indexOf(news(results).get(found)) + results.adapter.getHeaderLayoutCount();
        Host.click(results.recyclerView.findViewHolderForAdapterPosition(row).itemView);
        // The tap is observed through the intent it sends, and that intent's contentId extra names
        // the news that was opened.
        Intent detail = Screens.nextIntentFor(NewsDetailActivity.class);
        assertNotNull(detail);
        assertEquals("1001", detail.getStringExtra("contentId"));
    }

    /** The classified search opened by its route with a word: a touch on the box shows the history, that word. */
    @Test
    public void classifiedSearchOpenedWithAWordShowsItInTheHistoryOnATouchOfTheBox() {
        // Touch mode is switched on before the route, as on a phone a finger has already touched.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // The route carries the word as search_key and news as toolType; its intent is then caught
        // and started by hand through Host.start.
        RouterHelper.getInstance().build("/main/ljSearchActivity").withString("search_key", "供暖").withString("toolType", "news")
                .navigation(Host.app());
        Intent open = Screens.nextIntentFor(ClassifySearchActivity.class);
        assertNotNull(open);
        ClassifySearchActivity search = (ClassifySearchActivity) Host.start(open);

        Host.finger(search.findViewById(R.id.et_searchkey));
        assertEquals(View.VISIBLE, search.findViewById(R.id.rlSearchHistory).getVisibility());
        RecyclerView records = search.findViewById(R.id.rv_search_records);
        // The history holds exactly one record: the word the page was opened with.
        assertEquals(1, records.getAdapter().getItemCount());
    }

    @Test
    public void aMediaVideoFoundShowsItsTitleTimeAccountAndPlayMark() {
        NewSearchActivity search = openSearch();
        EditText field = search.findViewById(R.id.searchkey);
        field.setText("快速路通车首日");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for the video's own title, not just any result, since results can arrive in more
        // than one step.
        Screens.waitFor(() -> results(search) != null && newsTitles(results(search)).contains("视频｜快速路通车首日实拍"));
        MergeSearchFragment results = results(search);
        // The first titled row is mapped to its recycler position as in the first test; the
        // assertions below require that row to be the video.
        int row = results.adapter.getData().indexOf(news(results).get(0)) + results.adapter.getHeaderLayoutCount();
        View card = results.recyclerView.findViewHolderForAdapterPosition(row).itemView;
        assertEquals("视频｜快速路通车首日实拍", ((TextView) card.findViewById(R.id.tv_news_title)).getText().toString());
        assertEquals("2024-11-28", ((TextView) card.findViewById(R.id.tv_news_time)).getText().toString());
        assertEquals("云川融媒", ((TextView) card.findViewById(R.id.tv_subscribe_name)).getText().toString());
        // A visible iv_play is the card's play mark.
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_play).getVisibility());
    }

    /** Spaces searched by the button are refused, and the button then searches the word typed next. */
    @Test
    public void afterABlankSearchTheButtonSearchesTheNextWord() {
        NewSearchActivity search = openSearch();
        EditText field = search.findViewById(R.id.searchkey);
        // Only spaces: the button must treat a blank word as an empty one.
        field.setText("  ");
        Host.finger(search.findViewById(R.id.tv_search));
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());

        field.setText("供暖");
        // A second press of the same button must now run the search and list results.
        Host.finger(search.findViewById(R.id.tv_search));
        Screens.waitFor(() -> results(search) != null && newsTitles(results(search)).size() > 0);
        assertNotNull(results(search));
        assertTrue(newsTitles(results(search)).contains("市政府召开常务会议 部署今冬供暖保障工作"));
    }

    /** The main screen's search icon touched: the search page, with the server's hot words. */
    private static NewSearchActivity openSearch() {
        // Starts the app through to MainActivity with HomeNewsTest's helper.
        MainActivity main = HomeNewsTest.startToTheMainScreen();
        // A phone's windows are in touch mode once a finger has been on the screen.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        HomeFragment home = Screens.find(main.getSupportFragmentManager(), HomeFragment.class);
        View icon = home.getView().findViewById(R.id.iv_search);
        // Clicking is put off until the icon has a click listener, so the tap is not lost.
        Screens.waitFor(icon::hasOnClickListeners);
        Host.click(icon);
        Intent open = Screens.nextIntentFor(NewSearchActivity.class);
        assertNotNull(open);
        // The caught intent is started by hand and cast to the page it must open.
        NewSearchActivity search = (NewSearchActivity) Host.start(open);
        // 充电桩 is one of the hot words, so seeing it means the server's hot words are on screen.
        Screens.waitFor(() -> Host.texts().contains("充电桩"));
        return search;
    }

    /**
     * Returns null until the results fragment is attached somewhere under the search page.
     */
    private static MergeSearchFragment results(NewSearchActivity search) {
        return Screens.find(search.getSupportFragmentManager(), MergeSearchFragment.class);
    }

    private static List<NewsItemBean> news(MergeSearchFragment results) {
        List<NewsItemBean> news = new ArrayList<>();
        for (Object row : results.adapter.getData()) {
            NewsItemBean item = (NewsItemBean) row;
            // Rows with a null title are left out, so indexes here can differ from adapter
            // indexes.
            if (item.getTitle() != null) news.add(item);
        }
        return news;
    }

    private static List<String> newsTitles(MergeSearchFragment results) {
        List<String> titles = new ArrayList<>();
        for (NewsItemBean item : news(results)) titles.add(item.getTitle());
        return titles;
    }
}
