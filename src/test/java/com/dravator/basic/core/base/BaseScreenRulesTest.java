/*
 * Two checks of behaviour shared by screens. The first writes a font-size setting, builds a screen
 * and reads fontScale from its configuration: setting 3 gives 1.1, an unknown setting 7 gives 1.0.
 * The second adds a recording Page to a bare FragmentActivity while it is out of sight, then flips
 * its visibility hint and pauses the host, and checks the exact order of lazy-load callbacks.
 */
package com.dravator.basic.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.activity.ScanLabelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.news.list.SubscribeBaseFragment;
import app.util2.SpUtils;

/**
 * Rules every screen inherits: the text size the user chose in the settings, and the lazy loading of
 * the pages in a pager (first show loads, later shows resume, leaving pauses).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseScreenRulesTest {

    @Test
    public void screensUseTheChosenTextSize() {
        // Written before the screen is built, so the built screen picks the setting up.
        SpUtils.putInt(RuntimeEnvironment.getApplication(), "KEY_FONT_SIZE", 3);
        ScanLabelActivity large = Robolectric.buildActivity(ScanLabelActivity.class).setup().get();
        assertEquals(1.1f, large.getResources().getConfiguration().fontScale, 0.001f);

        SpUtils.putInt(RuntimeEnvironment.getApplication(), "KEY_FONT_SIZE", 7);
        // A second screen is built because the first already holds its configuration from setting
        // 3.
        ScanLabelActivity unknown = Robolectric.buildActivity(ScanLabelActivity.class).setup().get();
        assertEquals("an unknown setting is the standard size", 1.0f, unknown.getResources().getConfiguration().fontScale, 0.001f);
    }

    /** A page that writes down the lazy-load calls it gets. */
    public static class Page extends SubscribeBaseFragment {
        /**
         * Records callbacks in the order they arrive, so the test can check both which ones ran
         * and their sequence.
         */
        public final List<String> calls = new ArrayList<>();

        @Override
        public android.view.View onCreateView(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
                                              android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
            // A plain View is enough; no layout is needed for the lazy-load calls.
            return new android.view.View(inflater.getContext());
        }

        @Override
        public void onLazyLoadResume() {
            calls.add("first");
        }

        @Override
        public void onResumeLoaded() {
            calls.add("again");
        }

        @Override
        public void onPauseLoaded() {
            calls.add("left");
        }
    }

    @Test
    public void pagesLoadWhenFirstShownAndResumeLater() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Page page = new Page();
        // Set to false before the page is added, so adding it alone must not count as being shown.
        page.setUserVisibleHint(false);
        // commitNow runs the transaction at once, so the page is attached before the assertions
        // below.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertTrue("a page out of sight does not load", page.calls.isEmpty());
        assertFalse(page.isResumeLoaded());

        // Trace: true gives "first", false gives "left", true again gives "again", and pausing the
        // host gives a final "left".
        page.setUserVisibleHint(true);
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        host.pause();

        List<String> expected = new ArrayList<>();
        expected.add("first");
        expected.add("left");
        expected.add("again");
        expected.add("left");
        assertEquals(expected, page.calls);
        // Still true after the pause: the page keeps its loaded state once it has loaded.
        assertTrue(page.isResumeLoaded());
    }
}
