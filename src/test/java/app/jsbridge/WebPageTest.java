package app.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.main.fragment.UrlFragment;
import com.dravator.basic.me.activity.MyCollectActivity;
import com.dravator.basic.main.guide.UrlActivity;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.start.Host;

import net.dravator.jssdk.JsBridge2;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bridge.WebNavigator;
import app.router.RouterHelper;

/**
 * A web link opens the web page screen (/main/url), which loads its address;
 * the page's call on window.xhAppJSBridge is answered through
 * window.xhWebJSBridge.nativeCallJS with the call's callback name; an app link in the page goes to the app's
 * router.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private static final String URL = "https://gov.example/open/index.html";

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
    public void webLinkOpensThePageWithItsAddress() {
        WebView web = openPage();
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void bridgeCallIsAnsweredToThePage() throws Exception {
        WebView web = openPage();
        ShadowWebView shadow = shadowOf(web);
        JsBridge2 bridge = (JsBridge2) shadow.getJavascriptInterface("xhAppJSBridge");
        assertNotNull("the page has window.xhAppJSBridge", bridge);

        bridge.jsCallNative("{\"actionName\":\"isLogin\",\"callbackActionName\":\"onLogin\",\"parameters\":{}}");
        shadowOf(Looper.getMainLooper()).idle();

        String script = shadow.getLastEvaluatedJavascript();
        String prefix = "javascript:window.xhWebJSBridge.nativeCallJS(";
        assertTrue(script, script.startsWith(prefix));
        JSONObject answer = new JSONObject(script.substring(prefix.length(), script.length() - 1));
        assertEquals("onLogin", answer.getString("actionName"));
        assertEquals("0", answer.getJSONObject("parameters").getString("isLogin"));
    }

    @Test
    public void unknownBridgeActionIsAnsweredWithAnError() throws Exception {
        ShadowWebView shadow = shadowOf(openPage());
        JsBridge2 bridge = (JsBridge2) shadow.getJavascriptInterface("xhAppJSBridge");

        bridge.jsCallNative("{\"actionName\":\"flyAway\",\"callbackActionName\":\"onFly\",\"parameters\":{}}");
        shadowOf(Looper.getMainLooper()).idle();

        String script = shadow.getLastEvaluatedJavascript();
        JSONObject answer = new JSONObject(script.substring(script.indexOf('(') + 1, script.length() - 1));
        assertEquals("onFly", answer.getString("actionName"));
        assertEquals("-1", answer.getJSONObject("parameters").getString("errorCode"));
    }

    /** An app link tapped in the page (innerModule:13, my collections) opens the app's screen, not the system's. */
    @Test
    public void appLinkInThePageOpensTheAppsOwnScreen() {
        WebView web = openPage();

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "innerModule:13"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(Host.app()).getNextStartedActivity();
        assertNotNull("a screen is opened", opened);
        assertEquals(MyCollectActivity.class.getName(), opened.getComponent().getClassName());
    }

    /**
     * A pay link reported by the request callback gets the same handling as one reported by the string callback, and
     * an app link opens its app once without the page loading it.
     */
    @Test
    public void payAndAppLinksOpenTheirAppOnce() {
        WebView web = openPage();
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        String pay = "https://pay.example/cashier?scheme=alipays%3A%2F%2Fplatformapi%2Fstartapp%3FappId%3D20000067";
        assertTrue(client.shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(pay); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        }));
        assertEquals(Uri.parse(pay), shadowOf(Host.app()).getNextStartedActivity().getData());

        assertTrue(client.shouldOverrideUrlLoading(web, "intent://scan/#Intent;scheme=zxing;package=com.example.scan;end"));
        assertEquals(Uri.parse("zxing://scan/"), shadowOf(Host.app()).getNextStartedActivity().getData());
        assertNull("the app is opened once", shadowOf(Host.app()).getNextStartedActivity());
    }

    /** A pay link whose app is not installed leaves the page as it is, and the app goes on running. */
    @Test
    public void aPayLinkWithoutItsAppLeavesThePage() {
        WebView web = openPage();
        shadowOf(Host.app()).checkActivities(true);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startapp?appId=20000067"));
        assertEquals(URL, web.getUrl());
    }

    /** A file input whose storage permission the user refuses is answered with no file, so the page can ask again. */
    @Test
    public void aFilePickRefusedInTheDialogIsAnsweredWithNoFile() {
        WebView web = openPage();
        List<Uri[]> answers = new ArrayList<>();
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
        });
        assertTrue("nothing answered before the user does", answers.isEmpty());

        ShadowDialog.getLatestDialog().findViewById(com.dravator.basic.common.R.id.btn_neg).performClick();
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }

    /** A page opened offline shows the error layout; back online, a touch on it shows and loads the page. */
    @Test
    public void pageOpenedOfflineIsShownOnceATouchRetriesOnline() {
        ConnectivityManager connectivity = Host.app().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WebView web = openPage();
        UrlFragment fragment = ((UrlActivity) web.getContext()).getUrlFragment();
        assertEquals(View.GONE, fragment.webView.getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Host.click(fragment.emptyLayout);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.webView.getVisibility());
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Touches on the page: a drag by the first finger after the second lifts still belongs to the page; in a later
     * gesture, a drag down with the page at its top lets the screen behind it take over, whatever the gesture before.
     */
    @Test
    public void aDragAfterASecondFingerLiftsStaysWithThePageAndAtTheTopGoesToTheScreen() {
        WebView web = openPage();
        X5WebView page = (X5WebView) web.getParent();
        ViewGroup screen = (ViewGroup) page.getParent();

        touch(web, MotionEvent.ACTION_DOWN, 100, 100);
        touch(web, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        touch(web, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        touch(web, MotionEvent.ACTION_MOVE, 100, 160);
        assertTrue("the page keeps the drag", shadowOf(screen).getDisallowInterceptTouchEvent());
        touch(web, MotionEvent.ACTION_UP, 100, 160);

        touch(web, MotionEvent.ACTION_DOWN, 100, 100);
        touch(web, MotionEvent.ACTION_MOVE, 160, 100);
        touch(web, MotionEvent.ACTION_UP, 160, 100);
        touch(web, MotionEvent.ACTION_DOWN, 100, 100);
        // the web engine reports the page held at its top edge
        page.mWebViewCallbackClient.onOverScrolled(0, 0, false, true, web);
        touch(web, MotionEvent.ACTION_MOVE, 100, 160);
        assertFalse("the screen may take the drag", shadowOf(screen).getDisallowInterceptTouchEvent());
    }

    /** The local-files address serves a file of the shared storage, not one of the app's own files. */
    @Test
    public void localFilesAddressServesSharedFilesAndNotTheAppsOwn() throws Exception {
        WebView web = openPage();
        File own = new File(Host.app().getFilesDir(), "own.txt");
        File shared = new File(Environment.getExternalStorageDirectory(), "shared.txt");
        shared.getParentFile().mkdirs();
        Files.write(own.toPath(), "own".getBytes(StandardCharsets.UTF_8));
        Files.write(shared.toPath(), "shared".getBytes(StandardCharsets.UTF_8));

        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        assertNotNull(client.shouldInterceptRequest(web, "https://localfiles.example" + shared.getAbsolutePath()));
        assertNull(client.shouldInterceptRequest(web, "https://localfiles.example" + own.getAbsolutePath()));
    }

    /** A page's camera request is granted once the user agrees in the dialog, not before. */
    @Test
    public void aPagesCameraRequestWaitsForTheUser() {
        WebView web = openPage();
        List<String> granted = new ArrayList<>();
        shadowOf(web).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse(URL);
            }

            @Override
            public String[] getResources() {
                return new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE};
            }

            @Override
            public void grant(String[] resources) {
                granted.addAll(Arrays.asList(resources));
            }

            @Override
            public void deny() {
            }
        });
        assertTrue("nothing granted before the user answers", granted.isEmpty());

        ShadowDialog.getLatestDialog().findViewById(com.dravator.basic.common.R.id.btn_pos).performClick();
        assertEquals(List.of(PermissionRequest.RESOURCE_VIDEO_CAPTURE), granted);
    }

    /** One touch event on view; xy holds x and y of each finger down, the first finger first. */
    private static void touch(View view, int action, float... xy) {
        int fingers = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, fingers, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** A web link as a screen opens it; the web page screen it starts, running. */
    private WebView openPage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(WebNavigator.openUrl(from, "政务公开", URL, "", null));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen is opened", intent);
        assertEquals(UrlActivity.class.getName(), intent.getComponent().getClassName());
        UrlActivity page = (UrlActivity) Host.start(intent);
        shadowOf(Looper.getMainLooper()).idle();
        UrlFragment fragment = page.getUrlFragment();
        assertNotNull(fragment);
        WebView web = find(fragment.webView);
        assertNotNull("the page's web view", web);
        return web;
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
