/*
 * Walks through phone registration against a per-test local backend, with no stored user at the
 * start. One test fills the form with a code read from the server's store and then finishes the
 * nickname page that follows. The other checks the send-code button when the number already has an
 * account. Setup and teardown are the same as in the profile tests, plus clearing the stored user
 * at both ends.
 */
package com.dravator.basic.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.me.activity.RegisterByPhoneActivity;
import com.dravator.basic.me.activity.SettingUserInfoActivity;
import com.dravator.basic.start.Host;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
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

/** A phone registration (its page worded) goes on to 完善资料, where the new user's nickname is set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RegisterTest {

    /**
     * A number that has no account yet, so registration can create one; its last four digits make
     * up the default nickname checked below.
     */
    private static final String PHONE = "13900000066";

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        try {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            // first start in this process
        }
        RouterHelper.init(Host.app());
        LogicServiceBinding.install();
        ClickFilter.clear();
        // Saving a null user makes every test begin signed out.
        UserManager.getInstance().saveUserInfo(null);
    }

    @After
    public void stop() {
        // Drops the user that a registration signed in, so later tests do not inherit it.
        UserManager.getInstance().setUserInfo(null);
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void aRegistrationGoesOnToSetTheNickname() throws Exception {
        RouteNavigator.openRoute("/me/RegisterByPhoneActivity");
        RegisterByPhoneActivity register = Host.reach(RegisterByPhoneActivity.class);
        assertNotNull(register);
        // The page says what it is and what each field takes.
        assertEquals(List.of("手机号注册", "获取验证码", "注册"), List.of(register.tvTitle.getText().toString(),
                register.tvSendCode.getText().toString(), register.btnRegister.getText().toString()));
        assertEquals("请输入手机号", register.etUserPhone.getHint().toString());
        assertEquals("请输入验证码", register.etUserCode.getHint().toString());
        // Only the start of the password hint is fixed; the rest is not checked.
        assertTrue(register.etUserPwd.getHint().toString().startsWith("设置密码"));
        register.etUserPhone.setText(PHONE);
        Host.click(register.tvSendCode);
        // Up to 100 polls of 100 ms, about ten seconds, for the server to issue the code.
        for (int i = 0; i < 100 && server.store().codeFor(PHONE) == null; i++) Host.settle(100);
        register.etUserCode.setText(server.store().codeFor(PHONE));
        register.etUserPwd.setText("abc12345");
        // The selection mark is clicked before the register button, so it is already set when
        // registration is submitted.
        Host.click(register.mTvSelected);
        Host.click(register.btnRegister);

        // Registration goes straight on to the profile page, with no other screen in between.
        SettingUserInfoActivity info = Host.reach(SettingUserInfoActivity.class);
        assertNotNull(info);
        // Signed in with the token that the splash's clean-up at the next start asks for.
        assertTrue(UserManager.getInstance().isLoginValid());
        // The nickname field is filled in ahead with 用户 and the last four digits of the phone:
        // 13900000066 gives 用户0066.
        assertEquals("用户0066", info.etNick.getText().toString());
        info.etNick.setText("新来的小张");
        Host.click(info.findViewById(R.id.btn_done));
        // The page finishing after 完成 marks that the nickname was sent; the wait is again bounded
        // at about ten seconds.
        for (int i = 0; i < 100 && !info.isFinishing(); i++) Host.settle(100);
        assertTrue(info.isFinishing());
        // The server's own user info is checked; this answer carries the name under nickName.
        String me = HttpManager.getInstance().createService(ApiService.class)
                .postForm(ApiUrls.BASE_URL + "appServer/user/getUserInfo", Map.of()).blockingFirst().body().string();
        assertEquals("新来的小张", JsonParser.parseString(me).getAsJsonObject().getAsJsonObject("data").get("nickName").getAsString());
    }

    @Test
    public void aRegisteredPhoneLeavesTheCodeButtonReady() {
        RouteNavigator.openRoute("/me/RegisterByPhoneActivity");
        RegisterByPhoneActivity register = Host.reach(RegisterByPhoneActivity.class);
        assertNotNull(register);
        // 13800000001 has an account already: no code is sent, so no countdown holds the button.
        register.etUserPhone.setText("13800000001");
        Host.click(register.tvSendCode);
        // String.valueOf turns a missing toast into the text null, so contentEquals never receives
        // null while the wait runs.
        for (int i = 0; i < 100 && !"该手机号已注册".contentEquals(String.valueOf(ShadowToast.getTextOfLatestToast())); i++) Host.settle(100);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // Two more seconds give any countdown that might have started time to change the label, so
        // the checks below show that none ran.
        Host.settle(2000);
        assertTrue(register.tvSendCode.isClickable());
        // The label is still the idle text, which differs from the 获取验证码 that the page shows on
        // first opening.
        assertEquals("发送验证码", register.tvSendCode.getText().toString());
    }
}
