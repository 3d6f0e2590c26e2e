/*
 * Opens the robot page through its router path from a bare activity, starts the intent recorded on
 * that activity's shadow, and checks the address that the web page fragment's WebView last loaded.
 * find walks the fragment's view tree, because the WebView may be nested below webView.
 */
package com.dravator.basic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dravator.basic.main.activity.SmartRobotActivity;
import com.dravator.basic.main.fragment.UrlFragment;
import com.dravator.basic.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.router.RouterHelper;

/**
 * The AI robot page (/main/SmartRobotActivity) shows the robot's web page in the app's web
 * page fragment, which loads the robot's address.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartRobotTest {

    @Test
    public void robotPageLoadsItsAddress() {
        // The route's start is recorded on this activity's shadow instead of opening anything.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.getInstance().build("/main/SmartRobotActivity").navigation(from);
        Intent open = shadowOf(from).getNextStartedActivity();
        assertEquals(SmartRobotActivity.class.getName(), open.getComponent().getClassName());
        SmartRobotActivity page = (SmartRobotActivity) Host.start(open);
        UrlFragment web = Screens.find(page.getSupportFragmentManager(), UrlFragment.class);
        assertNotNull(web);
        WebView view = find(web.webView);
        assertNotNull(view);
        // The shadow WebView keeps the last URL passed to it, and this is compared as an exact
        // string.
        assertEquals("MediaConvergenceXinhua-ROBOT?hideTopView=1&showstatusbar=0&debug=true", shadowOf(view).getLastLoadedUrl());
    }

    /**
     * Depth-first search that returns the first WebView it meets, or null.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
