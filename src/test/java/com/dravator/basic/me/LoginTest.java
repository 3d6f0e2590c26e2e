package com.dravator.basic.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.core.activity.SmsActivity;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.guide.UrlActivity;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.me.activity.SettingActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.dravator.basic.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.bridge.ApiService;
import app.bridge.UrlRouter;
import app.bridge.WebNavigator;
import app.network.ApiUrls;
import app.network.AppServerInterceptor;
import app.network.HttpManager;
import app.router.RouterHelper;
import app.user.UserManager;
import app.util.RouteNavigator;
import app.util2.ClickFilter;
import backend.BackendServer;

/**
 * Login by the code the server sends to the phone (a wrong code is refused) or by password, one-click
 * login (also from a page's link), third-party login, log out, the account cancelled in the safe centre; an account's first
 * sign-in offers the new-user lottery.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoginTest {

    private static final String PHONE = "13900000009";

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        // ARouter keeps the application of its first init (an earlier test's): it starts again on this one.
        try {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            // first start in this process
        }
        RouterHelper.init(Host.app());
        LogicServiceBinding.install();
        ClickFilter.clear(); // an earlier test's tap (another clock) is no double tap here
        UserManager.getInstance().saveUserInfo(null); // signed out, whatever an earlier test signed in
    }

    @After
    public void stop() {
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void signsInWithTheCodeSentToThePhoneButNotWithAnother() {
        RouteNavigator.gotoLogin(null);
        LoginByPhoneActivity login = Host.reach(LoginByPhoneActivity.class);
        assertNotNull(login);
        login.etUserPhone.setText(PHONE);

        // 获取验证码 asks the captcha page first; it answers passed, then the server sends the code.
        Host.click(login.findViewById(R.id.find_pwd));
        ShadowActivity.IntentForResult captcha = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(SmsActivity.class.getName(), captcha.intent.getComponent().getClassName());
        shadowOf(login).receiveResult(captcha.intent, Activity.RESULT_OK,
                new Intent().putExtra("ret", 0).putExtra("ticket", "t1").putExtra("randstr", "r1"));
        for (int i = 0; i < 50 && server.store().codeFor(PHONE) == null; i++) Host.settle(100);
        String code = server.store().codeFor(PHONE);
        assertNotNull("the server sent a code", code);

        Host.click(login.findViewById(R.id.fl_selected));
        login.etUserPwd.setText(code.equals("111111") ? "222222" : "111111");
        Host.click(login.findViewById(R.id.btn_login));
        Host.settle(1500);
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(login.isFinishing());

        // The code sent to the phone signs in; the new account's lottery is closed.
        login.etUserPwd.setText(code);
        Host.click(login.findViewById(R.id.btn_login));
        Host.click(lotteryView(R.id.iv_close));
        for (int i = 0; i < 50 && !login.isFinishing(); i++) Host.settle(100);
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals(PHONE, UserManager.getInstance().getUserInfo().getPhone());
        assertTrue(login.isFinishing());
    }

    @Test
    public void signsInWithThePasswordOnThePasswordLogin() {
        RouteNavigator.gotoLogin(null);
        LoginByPhoneActivity codeLogin = Host.reach(LoginByPhoneActivity.class);
        assertNotNull(codeLogin);

        // 密码登录 opens the login page anew in its password form; the password goes out AES-encrypted.
        Host.click(codeLogin.findViewById(R.id.tv_register));
        LoginByPhoneActivity login = Host.reach(LoginByPhoneActivity.class);
        assertNotNull(login);
        assertFalse(login.isLoginByCode());
        login.etUserPhone.setText("13800000001");
        login.etUserPwd.setText("yc123456");
        Host.click(login.findViewById(R.id.fl_selected));
        Host.click(login.findViewById(R.id.btn_login));
        Host.click(lotteryView(R.id.iv_close));
        for (int i = 0; i < 50 && !login.isFinishing(); i++) Host.settle(100);
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("13800000001", UserManager.getInstance().getUserInfo().getPhone());
        assertTrue(login.isFinishing());
    }

    @Test
    public void firstSignInOffersTheNewUserLotteryPage() {
        RouteNavigator.gotoLogin(null);
        Host.click(Host.reach(LoginByPhoneActivity.class).findViewById(R.id.tv_register));
        LoginByPhoneActivity login = Host.reach(LoginByPhoneActivity.class);
        login.etUserPhone.setText("13800000004");
        login.etUserPwd.setText("yc123456");
        Host.click(login.findViewById(R.id.fl_selected));
        Host.click(login.findViewById(R.id.btn_login));

        // The lottery pops over the login page; its cover opens the site's lottery page, then the login goes on.
        Host.click(lotteryView(R.id.iv_cover));
        Intent page = Host.nextIntent(1000);
        assertEquals(UrlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.service.example/lottery/newUser.html", ((WebBean) page.getParcelableExtra("web_bean")).getUrl());
        for (int i = 0; i < 50 && !login.isFinishing(); i++) Host.settle(100);
        assertTrue(UserManager.getInstance().isLogin());
        assertTrue(login.isFinishing());
    }

    @Test
    public void thirdPartyButtonsShowAndTheSignInSaysThePlatformIsNotThere() {
        RouteNavigator.gotoLogin(null);
        LoginByPhoneActivity login = Host.reach(LoginByPhoneActivity.class);
        assertTrue(login.findViewById(R.id.iv_login_wechat).isShown());
        assertTrue(login.findViewById(R.id.iv_login_qq).isShown());
        assertTrue(login.findViewById(R.id.iv_login_weibo).isShown());

        // With WeChat on the phone and the terms agreed, WeChat sign-in asks the platform, which is not there.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(Host.app().getPackageManager()).installPackage(wechat);
        Host.click(login.findViewById(R.id.fl_selected));
        Host.click(login.findViewById(R.id.iv_login_wechat));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("授权登录失败"));
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    /** A view of the lottery pop, once it is on screen. */
    private static View lotteryView(int id) {
        for (int i = 0; i < 50 && Host.find(id) == null; i++) Host.settle(100);
        View view = Host.find(id);
        assertNotNull("the lottery is on screen", view);
        return view;
    }

    /** Signed in by password on the server and here, as the login screen leaves it. */
    private static void signIn() throws Exception {
        String answer = HttpManager.getInstance().createService(ApiService.class)
                .postForm(ApiUrls.BASE_URL + "appServer/user/login", Map.of("phone", "13800000001", "password", "yc123456"))
                .blockingFirst().body().string();
        UserManager.getInstance().saveUserInfo(new Gson().fromJson(
                JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("user"), UserInfoBean.class));
    }

    @Test
    public void loggingOutInTheSettingsSignsOutAndOpensTheLogin() throws Exception {
        signIn();
        // A page's gotoSetting link opens the settings; 退出登录 signs out on the server and here.
        UrlRouter.Companion.handleUrl(Host.app(), "gotoSetting", null);
        SettingActivity settings = Host.reach(SettingActivity.class);
        assertNotNull(settings);
        Host.click(settings.btn_logout);
        assertNotNull(Host.reach(LoginByPhoneActivity.class));
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void anAccountCancelledInTheSafeCentreSignsOutAndGoesBackToTheMainScreen() throws Exception {
        signIn();
        // innerModule:17 opens the safe centre; its page, having cancelled the account, tells the app so.
        UrlRouter.Companion.handleInnerModule(Host.app(), "17");
        UrlActivity centre = Host.reach(UrlActivity.class);
        assertNotNull(centre);
        centre.getUrlFragment().jsBridge.jsCallNative("{\"actionName\":\"cancellationAccount\",\"parameters\":{}}");
        Host.settle(1500);
        assertFalse(UserManager.getInstance().isLogin());
        Intent main = Host.nextIntent(1000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("cancellation", false));
    }

    @Test
    public void aPagesMediaLinkWhileSignedOutAsksForTheOneClickLogin() {
        WebNavigator.openUrl(Host.app(), "", "https://h5.service.example/", "", null);
        UrlActivity page = Host.reach(UrlActivity.class);
        assertNotNull(page);

        // innerModule:8 (my media page) while signed out: one-click login, which without a carrier opens the code login.
        UrlRouter.Companion.handleInnerModule(page, "8");
        Host.settle(500);

        assertNotNull(Host.reach(LoginByPhoneActivity.class));
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void oneClickLoginWithoutACarrierFallsBackToTheCodeLogin() {
        RouteNavigator.gotoLogin(null);
        LoginByPhoneActivity first = Host.reach(LoginByPhoneActivity.class);
        assertNotNull(first);

        // 一键登录: the carrier SDK's stand-in can take no number, so the login page opens anew and this one closes.
        Host.click(first.findViewById(R.id.tv_one_login));
        Host.settle(500);
        LoginByPhoneActivity next = Host.reach(LoginByPhoneActivity.class);
        assertNotNull(next);
        assertTrue(first.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
    }
}
