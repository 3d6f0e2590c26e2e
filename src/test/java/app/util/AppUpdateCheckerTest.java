/*
 * Runs the update check through the update library's UpdateAppManager, with AppUpdateChecker as
 * its HTTP layer, against a local backend server started anew for each test. Each test edits the
 * server's stored "appVersion" object before checking, so the answer is set by the test. check()
 * records the result in two fields through the callback while pumping the main looper. A third
 * test goes through the launched app and its settings screen instead.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.BasicApplication;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.SettingActivity;
import com.dravator.basic.start.Host;
import com.google.gson.JsonObject;
import com.vector.update_app.UpdateAppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.network.AppServerInterceptor;
import app.router.RouterHelper;
import app.update.UpdateCallback;
import app.update.UpdateInfo;
import backend.BackendServer;

/** The update check the settings run (update library + AppUpdateChecker) against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUpdateCheckerTest {

    private BackendServer server;
    /**
     * Set by onUpdate. JUnit creates a new instance per test, so both fields start empty and false
     * each time.
     */
    private UpdateInfo offered;
    private boolean noUpdate;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        // Set before anything makes a request, so the checker's calls reach this server.
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        // ARouter keeps the application of its first init (an earlier test's): it starts again on this one.
        try {
            // Teardown is tried first. When no earlier start exists in this process, InitException
            // is thrown and ignored.
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            // first start in this process
        }
        // Registers the route groups again on the current test's application, which the settings
        // test needs in order to open the settings route.
        RouterHelper.init(Host.app());
    }

    @After
    public void stopServer() {
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void aForcedVersionOfTheServerIsOffered() {
        JsonObject version = server.store().object("appVersion");
        // The test expects 2 to be read as a forced update, with version name and download URL
        // passed through unchanged.
        version.addProperty("isUpdate", 2);
        version.addProperty("version", "9.9.9");
        version.addProperty("downUrl", "https://apk.example/app-9.9.9.apk");

        // Returns once a callback has fired or 10 seconds pass. On a timeout, the assertions below
        // fail.
        check();

        assertFalse(noUpdate);
        assertEquals("9.9.9", offered.getVersionName());
        assertTrue(offered.isForce());
        assertEquals("https://apk.example/app-9.9.9.apk", offered.getDownloadUrl());
    }

    @Test
    public void nothingIsOfferedWhenTheServerHasNoUpdate() {
        // With 0, only onNoUpdate is expected to fire, so offered stays null.
        server.store().object("appVersion").addProperty("isUpdate", 0);

        check();

        assertTrue(noUpdate);
        assertNull(offered);
    }

    /**
     * The app started from its launcher (its site info names the version file); the settings' 检查更新
     * row shows the server's new version.
     */
    @Test
    @Config(application = BasicApplication.class)
    public void theSettingsUpdateRowOffersTheServersVersion() {
        JsonObject version = server.store().object("appVersion");
        // Here 1 is used, and the test only checks that the new version number appears on screen.
        version.addProperty("isUpdate", 1);
        version.addProperty("version", "9.9.9");
        Host.launch();
        // The privacy dialog shown on launch is accepted first, so the main screen can go on.
        Host.click(Host.find(com.dravator.basic.main.R.id.tv_privacy_agree));
        RouteNavigator.openRoute("/me/activity/SettingActivity");
        SettingActivity settings = Host.reach(SettingActivity.class);
        View row = settings.findViewById(R.id.rl_update);
        // Scrolls the row into view before its text is looked for.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        Host.settle(300);
        assertTrue(Host.texts().contains("检查更新"));

        Host.click(Host.find(R.id.rl_update));
        // Polls up to 50 times, settling between polls, until the version text appears.
        for (int i = 0; i < 50 && !Host.texts().contains("9.9.9"); i++) Host.settle(100);

        assertTrue(Host.texts().contains("9.9.9"));
    }

    /** As SettingActivity.checkForUpdate joins them; the answer comes on the main thread. */
    private void check() {
        // A plain activity is built and set up only to host the update manager's dialogs and
        // callbacks.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new UpdateAppManager.Builder()
                .setActivity(activity)
                .setHttpManager(new AppUpdateChecker())
                .setUpdateUrl("https://app.example/version.json")
                .build()
                .checkNewApp(new UpdateCallback() {
                    @Override
                    public void onUpdate(UpdateInfo update, UpdateAppManager manager) {
                        offered = update;
                    }

                    @Override
                    public void onNoUpdate() {
                        noUpdate = true;
                    }
                });
        long end = System.currentTimeMillis() + 10_000;
        // The callbacks are run from the main looper, so it is idled until one has set a field or
        // the deadline passes.
        while (offered == null && !noUpdate && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
