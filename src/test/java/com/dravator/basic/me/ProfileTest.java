/*
 * Drives the profile screens in a Robolectric run against a local backend server that each test
 * starts fresh. Setup points the app's network interceptor at that server through a system
 * property and rebuilds the router and click filter, and teardown undoes the property and stops
 * the server. Each test logs in over HTTP, stores the returned user, then routes to the profile.
 * From there it steps through clicks, Host.settle polling and activity results, checking both what
 * the screen shows and what the server answers.
 */
package com.dravator.basic.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.me.activity.BindOrModifyPhoneActivity;
import com.dravator.basic.me.activity.ModifyInfoActivity;
import com.dravator.basic.start.Host;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import java.util.Map;

import app.bridge.ApiService;
import app.network.ApiUrls;
import app.network.AppServerInterceptor;
import app.network.HttpManager;
import app.router.RouterHelper;
import app.user.UserManager;
import app.util.RouteNavigator;
import app.util2.ClickFilter;
import backend.BackendServer;

/**
 * The signed-in user's profile (/me/ModifyInfoActivity) shows the name and the phone; a new avatar
 * is cut and uploaded, the sex and the nickname are changed (a rename keeps the sex); its phone row opens the change
 * of phone (/me/bindPhone), where the new number, confirmed with the code sent to it, is saved and then shown on the
 * profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ProfileTest {

    /**
     * One server per test; its store is read to get the SMS code that the app asked it to send.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server take any free port, so its address comes from url() after the
        // start rather than being fixed.
        server = BackendServer.start(0);
        // Set before any request so that every call the app makes goes to this test's server; stop
        // clears it again.
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        // The router is a process-wide singleton, so any earlier instance is destroyed before
        // RouterHelper.init builds it again. Destroy throws InitException when nothing was started
        // yet, and the catch absorbs that.
        try {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            // first start in this process
        }
        RouterHelper.init(Host.app());
        LogicServiceBinding.install();
        // Forgets clicks accepted in earlier tests, so the first Host.click here is not dropped as
        // a repeat.
        ClickFilter.clear();
    }

    @After
    public void stop() {
        // Cleared before the server stops, so no later test sends requests to an address nobody
        // listens on.
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    /** The user's new avatar (under review, or as the user info answers it after) is a picture uploaded. */
    private static boolean avatarUploaded() {
        UserInfoBean user = UserManager.getInstance().getUserInfo();
        // Joins the pending and accepted avatar fields with a space and looks for the upload path
        // in either, so the check passes whichever field the server filled. A null field joins as
        // the text null and does not match.
        return (user.headimgUnaudit + " " + user.getHeadimg()).contains("/files/");
    }

    @Test
    public void phoneChangedFromTheProfileIsSavedAndShown() throws Exception {
        // Logs in through the API service instead of the login screen; blockingFirst makes the
        // test wait for the whole answer.
        String answer = HttpManager.getInstance().createService(ApiService.class)
                .postForm(ApiUrls.BASE_URL + "appServer/user/login", Map.of("phone", "13800000004", "password", "yc123456"))
                .blockingFirst().body().string();
        // Only data.user of the login answer is read into the bean and saved, so the profile opens
        // as that signed-in user.
        UserManager.getInstance().saveUserInfo(new Gson().fromJson(
                JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("user"), UserInfoBean.class));

        RouteNavigator.openRoute("/me/ModifyInfoActivity");
        ModifyInfoActivity profile = Host.reach(ModifyInfoActivity.class);
        assertNotNull(profile);
        // The message is the full list of texts on screen, printed if the assertion fails.
        assertTrue(Host.texts().toString(), Host.texts().contains("东区小李"));
        // The phone shows masked with its middle four digits starred: 13800000004 becomes
        // 138****0004.
        assertTrue(Host.texts().toString(), Host.texts().contains("138****0004"));

        // A new avatar: the picture picked is cut square and uploaded.
        Host.click(profile.findViewById(R.id.rl_head));
        // Clicking the head row starts a picker for a result; the recorded request is what the
        // reply below answers.
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        // A 40 by 30 PNG is written to the cache, so the picker's reply points at a real image
        // file that is not square.
        File picture = new File(Host.app().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the file back as the picked image to the request just started.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setDataAndType(Uri.fromFile(picture), "image/png"));
        // Polls at most 50 times with 100 ms each, about five seconds, for the upload to reach the
        // stored user; the assert after it catches a timeout.
        for (int i = 0; i < 50 && !avatarUploaded(); i++) Host.settle(100);
        assertTrue(avatarUploaded());

        // The sex row names the sex; 女 chosen is kept.
        TextView sex = profile.findViewById(R.id.tv_sex);
        // The seeded user starts as 男.
        assertEquals("男", sex.getText().toString());
        // Reset so that the wait below sees only a toast raised by this change.
        ShadowToast.reset();
        Host.click(profile.findViewById(R.id.rl_sex));
        // line_three is the option of the sex picker that this test expects to give 女.
        Host.click(Host.find(R.id.line_three));
        for (int i = 0; i < 50 && !"修改成功".equals(ShadowToast.getTextOfLatestToast()); i++) Host.settle(100);
        assertEquals("女", sex.getText().toString());

        // An empty nickname is asked for; a new one is what the user info answers next.
        Host.click(profile.findViewById(R.id.rl_nick));
        // Confirming with the field still empty only shows the prompt toast.
        Host.click(Host.find(R.id.confirm));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) Host.find(R.id.name)).setText("东区老李");
        Host.click(Host.find(R.id.confirm));
        // The new name first appears in the pending nickname field of the stored user, so the wait
        // watches that field.
        for (int i = 0; i < 50 && !"东区老李".equals(UserManager.getInstance().getUserInfo().usernameUnaudit); i++) Host.settle(100);
        // Asks the server directly, so the checks cover what was saved and not what the screen
        // shows.
        String me = HttpManager.getInstance().createService(ApiService.class)
                .postForm(ApiUrls.BASE_URL + "appServer/user/getUserInfo", Map.of()).blockingFirst().body().string();
        JsonObject info = JsonParser.parseString(me).getAsJsonObject().getAsJsonObject("data");
        assertEquals("东区老李", info.get("username").getAsString());
        // The sex chosen earlier still answers as 2 after the rename, so a rename leaves the sex
        // as it was.
        assertEquals(2, info.get("sex").getAsInt());

        Host.click(profile.findViewById(R.id.rl_bind));
        BindOrModifyPhoneActivity change = Host.reach(BindOrModifyPhoneActivity.class);
        assertNotNull(change);
        change.etUserPhone.setText("13900000035");
        Host.click(change.tvSendCode);
        // Sending the code first opens a captcha screen for a result. Answering it with ret 0, a
        // ticket and a random string lets the code request go on.
        ShadowActivity.IntentForResult captcha = shadowOf(change).getNextStartedActivityForResult();
        shadowOf(change).receiveResult(captcha.intent, Activity.RESULT_OK,
                new Intent().putExtra("ret", 0).putExtra("ticket", "t1").putExtra("randstr", "r1"));
        // The server's store records the code it issued for the number; the loop waits until that
        // request has arrived.
        for (int i = 0; i < 50 && server.store().codeFor("13900000035") == null; i++) Host.settle(100);
        // The code is read back from the store, so the test needs no fixed value.
        change.etUserCode.setText(server.store().codeFor("13900000035"));
        Host.click(change.btnRegist);
        // The change screen finishing is the sign that the new phone was saved.
        for (int i = 0; i < 50 && !change.isFinishing(); i++) Host.settle(100);
        assertTrue(change.isFinishing());
        assertEquals("13900000035", UserManager.getInstance().getUserInfo().getPhone());
        // The profile underneath now shows the new number masked in the same way, 139****0035.
        assertTrue(Host.texts().toString(), Host.texts().contains("139****0035"));
    }

    /** Signed in as 东区小李, the profile is open. */
    private static ModifyInfoActivity openProfile() throws Exception {
        // Same login and routing as the main test; Host.reach may give null, so callers check the
        // result.
        String answer = HttpManager.getInstance().createService(ApiService.class)
                .postForm(ApiUrls.BASE_URL + "appServer/user/login", Map.of("phone", "13800000004", "password", "yc123456"))
                .blockingFirst().body().string();
        UserManager.getInstance().saveUserInfo(new Gson().fromJson(
                JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("user"), UserInfoBean.class));
        RouteNavigator.openRoute("/me/ModifyInfoActivity");
        return Host.reach(ModifyInfoActivity.class);
    }

    /** The screen turned: the new profile the system makes. */
    private static ModifyInfoActivity turn(ModifyInfoActivity profile) {
        // recreate rebuilds the activity as a configuration change would, so the instance passed
        // in is no longer the one on screen.
        profile.recreate();
        Host.settle(300);
        // The rebuilt instance is looked up among resumed activities; the method returns null if
        // none of them is a profile.
        for (Activity resumed : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (resumed instanceof ModifyInfoActivity) return (ModifyInfoActivity) resumed;
        }
        return null;
    }

    @Test
    public void turningTheScreenWithTheRenameDialogOpenKeepsTheProfile() throws Exception {
        // The rename dialog opens from rl_nick, and its button is confirm.
        turnWithAPopOpen(R.id.rl_nick, R.id.confirm);
    }

    @Test
    public void turningTheScreenWithThePasswordPromptOpenKeepsTheProfile() throws Exception {
        // The password prompt opens from rl_modify_pwd, and its button is tv_confirm.
        turnWithAPopOpen(R.id.rl_modify_pwd, R.id.tv_confirm);
    }

    /** Opens the pop of the row, turns the screen: the profile comes back, the pop (its confirm button) does not. */
    private static void turnWithAPopOpen(int row, int popConfirm) throws Exception {
        ModifyInfoActivity profile = openProfile();
        Host.click(profile.findViewById(row));
        // Being able to find the pop's confirm button is how the test knows the pop is open.
        assertNotNull(Host.find(popConfirm));

        ModifyInfoActivity turned = turn(profile);
        assertNotNull(turned);
        // After the turn the button cannot be found, so the pop was not brought back with the new
        // profile.
        assertNull(Host.find(popConfirm));
    }
}
