package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.activity.NewsActivity;
import com.dravator.basic.me.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.RouterHelper;

/**
 * A page's link "innerModule:tab-personal" is an app link; the web navigator hands
 * it to the router, which opens the main screen on the theme's "me" tab (the fifth foot tab); a
 * gotoSetting link opens the settings alone.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Before
    public void routes() {
        // ARouter keeps the application of its first init (an earlier test's): it starts again on this one.
        try {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            // first start in this process
        }
        RouterHelper.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void tabLinkOpensTheMainScreenOnThatTab() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue("the link is the app's own", WebNavigator.openUrl(page, "innerModule:tab-personal"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(page).getNextStartedActivity();
        assertNotNull("a screen is opened", opened);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(4, opened.getIntExtra("FOOT_INDEX", -1));
    }

    /** A module link's parameter after '?' reaches the page: innerModule:19 is the politics channel by id. */
    @Test
    public void moduleLinkParameterReachesTheChannelPage() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(WebNavigator.openUrl(page, "innerModule:19?channelId=c42"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), opened.getComponent().getClassName());
        ChannelBean channel = opened.getParcelableExtra("channel");
        assertEquals("c42", channel.getId());
        assertEquals("xinhua_gyqmp", channel.getAlias());
    }

    /** A tab link naming no tool of the app is taken as the app's own but opens nothing. */
    @Test
    public void tabLinkOfAnUnknownToolOpensNothing() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(WebNavigator.openUrl(page, "innerModule:tab-nosuchtool"));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** A page's gotoSetting link opens the settings and nothing else (no web page on the link's text). */
    @Test
    public void settingsLinkOpensOnlyTheSettings() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();

        WebNavigator.openUrl(page, "", "gotoSetting", "", null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SettingActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** A screen asking to open an empty link learns that nothing was opened (it then shows the content itself). */
    @Test
    public void emptyLinkIsNotOpened() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();

        assertFalse(WebNavigator.openLink(page, "", "", "", null));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
