/*
 * Builds channel beans by hand, has the channel router turn each one into a page, and attaches
 * that page to a new Robolectric activity through show before tapping it. The mini-program test
 * then checks the open-app map kept by the UniManager singleton. The O2O test navigates a route
 * and reads the address back from the reached activity's web view. The first test closes every
 * open app before it starts, so each containsKey can pass only because of the tap just before it.
 */
package com.dravator.basic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.core.o2o.O2OClientActivity;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.fragment.SmallWishFragment;
import com.dravator.basic.main.fragment.SmartCommunityFragment;
import com.dravator.basic.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.router.RouterHelper;
import app.unimp.UniManager;
import app.util.ChannelRouter;
import client.ClientWebFragment;

/**
 * A wish channel (sourceType wish) and the smart-community channel (its alias) show their entry picture, whose
 * tap opens their mini program; the O2O page (/core/activity/O2OClientActivity) loads the address it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniAppTest {

    @Test
    public void wishAndCommunityChannelsOpenTheirMiniPrograms() {
        UniManager.getInstance().closeAllApps();
        ChannelBean wish = new ChannelBean();
        // The wish page is chosen by source type alone, with no alias set; the community page
        // below is chosen by alias alone.
        wish.setSourceType("wish");
        wish.setName("小心愿");
        Fragment wishPage = show(wish);
        assertTrue(wishPage instanceof SmallWishFragment);
        // The splash image is the entry picture, and clicking it has to register the mini program
        // under its id in getOpenApps.
        Host.click(wishPage.requireView().findViewById(R.id.iv_splash_image));
        assertTrue(UniManager.getInstance().getOpenApps().containsKey("__UNI__SMALL_WISH_APP_ID"));

        ChannelBean community = new ChannelBean();
        community.setAlias("cloudapplicationsmartcommunity");
        community.setName("智慧小区");
        Fragment communityPage = show(community);
        assertTrue(communityPage instanceof SmartCommunityFragment);
        Host.click(communityPage.requireView().findViewById(R.id.iv_splash_image));
        assertTrue(UniManager.getInstance().getOpenApps().containsKey("__UNI__COMMUNITY_APP_ID"));
    }

    @Test
    public void o2oPageLoadsTheAddressItIsGiven() {
        // The address travels as the KEY_O2O_URL string extra of the route, and the application is
        // the context given to navigation.
        RouterHelper.getInstance().build("/core/activity/O2OClientActivity")
                .withString("KEY_O2O_URL", "https://o2o.example/shop/index.html").navigation(Host.app());
        O2OClientActivity page = Host.reach(O2OClientActivity.class);
        // This assertNotNull guards the field reads and the cast on the next line.
        assertNotNull(page);
        // The page's fragment field is cast to ClientWebFragment, so a fragment of any other type
        // fails with a ClassCastException rather than an assertion.
        assertEquals("https://o2o.example/shop/index.html", ((ClientWebFragment) page.fragment).webView.getUrl());
    }

    /** The channel's page from the channel router, as a page of the hosting screen. */
    private static Fragment show(ChannelBean channel) {
        Fragment page = ChannelRouter.createChannelFragment(Host.app(), channel);
        // setup() drives the bare FragmentActivity through create, start and resume, so the page
        // added next gets its view at once.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so requireView() works as soon as show
        // returns; android.R.id.content is the activity's root container.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }
}
