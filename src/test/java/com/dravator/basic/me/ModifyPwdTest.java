/*
 * Drives the password screens against a local BackendServer and checks each outcome by posting the
 * login form straight through HttpManager and reading the JSON status. Before each test, start()
 * points AppServerInterceptor at the server through a system property and starts ARouter,
 * RouterHelper and the logic service binding again. It also clears ClickFilter. stop() removes the
 * property and stops the server. The screen steps reply asynchronously, so each test polls in
 * bounded rounds, with short sleeps or Host.settle, until the activity is finishing or the server
 * has stored a code.
 */
package com.dravator.basic.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.me.activity.FindPwdActivity;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.me.activity.ModifyPwdActivity;
import com.dravator.basic.me.activity.RegisterByPhoneActivity;
import com.dravator.basic.start.Host;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bridge.ApiService;
import app.network.ApiUrls;
import app.network.AppServerInterceptor;
import app.network.HttpManager;
import app.router.RouterHelper;
import app.util.RouteNavigator;
import app.util2.ClickFilter;
import backend.BackendServer;

/**
 * A logged-in user changes the password; the old one no longer logs in, the new one does. Signed out, the
 * password is found again from the password login with the code sent to the phone; a new account registers with one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ModifyPwdTest {

    /**
     * Created anew in start() and stopped in stop(). Its url() is where the app's requests go, and
     * its store() holds the codes the tests read back.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        // Must be set before any request is made, because the app's requests are expected to reach
        // server.url() through it.
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        // ARouter.getInstance() throws InitException when ARouter has not started in this process.
        // openDebug comes first because ARouter only resets itself in debug mode, which lets
        // RouterHelper.init bind the current application.
        try {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            // first start in this process
        }
        RouterHelper.init(Host.app());
        LogicServiceBinding.install();
        // Empties the click filter so clicks from earlier tests do not carry into this one.
        ClickFilter.clear();
    }

    @After
    public void stop() {
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    /**
     * Posts the login form without any screen, blocks on the first response and returns the status
     * field of its JSON body. The tests read 200 as a successful login and any other value as a
     * refusal.
     */
    private static int login(String phone, String password) throws Exception {
        Map<String, String> fields = new HashMap<>();
        fields.put("phone", phone);
        fields.put("password", password);
        String body = HttpManager.getInstance().createService(ApiService.class)
                .postForm(ApiUrls.BASE_URL + "appServer/user/login", fields).blockingFirst().body().string();
        return new JSONObject(body).getInt("status");
    }

    @Test
    public void changedPasswordReplacesTheOldOne() throws Exception {
        // Proves the seeded password works before the change, so its later refusal shows the
        // change took effect.
        assertEquals(200, login("13800000001", "yc123456"));
        // setup() runs create, start and resume, so the binding's views exist before text is set
        // on them.
        ModifyPwdActivity screen = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        screen.binding.etOldPwd.setText("yc123456");
        screen.binding.etNewPwd.setText("abc12345");
        screen.binding.etNewPwdAgain.setText("abc12345");
        screen.binding.tvSubmit.performClick();
        // Up to 100 rounds of 20 ms, about 2 s. Each round sleeps so the network reply can arrive,
        // then runs the tasks queued on the main looper so the reply can reach the screen.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("the screen closes once the server took the new password", screen.isFinishing());
        assertEquals(200, login("13800000001", "abc12345"));
        // Any status other than 200 counts as refused, so the test does not depend on the server's
        // exact error code.
        assertTrue(login("13800000001", "yc123456") != 200);
    }

    @Test
    public void foundPasswordFromThePasswordLoginReplacesTheOldOne() throws Exception {
        // Both clicks act on the LoginByPhoneActivity that Host.reach returns; find_pwd then opens
        // FindPwdActivity.
        RouteNavigator.gotoLogin(null);
        Host.click(Host.reach(LoginByPhoneActivity.class).findViewById(R.id.tv_register));
        Host.click(Host.reach(LoginByPhoneActivity.class).findViewById(R.id.find_pwd));
        FindPwdActivity ask = Host.reach(FindPwdActivity.class);
        assertNotNull(ask);
        assertEquals(List.of("找回密码", "下一步"), List.of(ask.tvTitle.getText().toString(), ask.btnRegist.getText().toString()));
        assertEquals("请输入手机号", ask.etUserPhone.getHint().toString());
        // The step's button is disabled while the phone field is still empty.
        assertFalse(ask.btnRegist.isEnabled());
        ask.etUserPhone.setText("13800000004");
        Host.click(ask.btnRegist);

        // 下一步 asks the code sent to that phone (after the captcha page) and the new password.
        FindPwdActivity set = Host.reach(FindPwdActivity.class);
        assertEquals(List.of("获取验证码", "提交"), List.of(set.tvSendCode.getText().toString(), set.btnRegist.getText().toString()));
        assertEquals("请输入新密码", set.etUserPwd.getHint().toString());
        Host.click(set.tvSendCode);
        // The code button starts the captcha screen for a result. It is answered as a passed
        // captcha with RESULT_OK and ret 0, ticket and randstr extras, after which the screen asks
        // the server to send the code.
        ShadowActivity.IntentForResult captcha = shadowOf(set).getNextStartedActivityForResult();
        shadowOf(set).receiveResult(captcha.intent, Activity.RESULT_OK,
                new Intent().putExtra("ret", 0).putExtra("ticket", "t1").putExtra("randstr", "r1"));
        // The code only exists once the server has stored it. The loop waits up to 50 settles of
        // 100 ms before reading it from the store.
        for (int i = 0; i < 50 && server.store().codeFor("13800000004") == null; i++) Host.settle(100);
        set.etUserCode.setText(server.store().codeFor("13800000004"));
        set.etUserPwd.setText("new12345");
        Host.click(set.btnRegist);
        for (int i = 0; i < 50 && !set.isFinishing(); i++) Host.settle(100);
        assertTrue(set.isFinishing());
        assertEquals(200, login("13800000004", "new12345"));
        assertTrue(login("13800000004", "yc123456") != 200);
    }

    @Test
    public void registeringWithTheCodeSentToThePhoneMakesTheAccount() throws Exception {
        // Opens registration by its route path rather than through the login screen.
        RouteNavigator.openRoute("/me/RegisterByPhoneActivity");
        RegisterByPhoneActivity page = Host.reach(RegisterByPhoneActivity.class);
        assertNotNull(page);
        page.etUserPhone.setText("13900000034");
        Host.click(page.tvSendCode);
        for (int i = 0; i < 50 && server.store().codeFor("13900000034") == null; i++) Host.settle(100);
        page.etUserCode.setText(server.store().codeFor("13900000034"));
        page.etUserPwd.setText("abc12345");
        // mTvSelected is clicked before btnRegister, so registration goes ahead with it selected.
        Host.click(page.mTvSelected);
        Host.click(page.btnRegister);
        for (int i = 0; i < 50 && !page.isFinishing(); i++) Host.settle(100);
        assertTrue(page.isFinishing());
        assertEquals(200, login("13900000034", "abc12345"));
    }
}
