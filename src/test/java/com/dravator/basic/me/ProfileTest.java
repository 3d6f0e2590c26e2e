package com.dravator.basic.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.me.activity.BindOrModifyPhoneActivity;
import com.dravator.basic.me.activity.ModifyInfoActivity;
import com.dravator.basic.start.Host;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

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
 * Jobs 36 and 35: the signed-in user's profile (/me/ModifyInfoActivity) shows the name and the phone; its phone row
 * opens the change of phone (/me/bindPhone), where the new number, confirmed with the code sent to it, is saved and
 * then shown on the profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ProfileTest {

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
    }

    @After
    public void stop() {
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void phoneChangedFromTheProfileIsSavedAndShown() throws Exception {
        String answer = HttpManager.getInstance().createService(ApiService.class)
                .postForm(ApiUrls.BASE_URL + "appServer/user/login", Map.of("phone", "13800000004", "password", "yc123456"))
                .blockingFirst().body().string();
        UserManager.getInstance().saveUserInfo(new Gson().fromJson(
                JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("user"), UserInfoBean.class));

        RouteNavigator.openRoute("/me/ModifyInfoActivity");
        ModifyInfoActivity profile = Host.reach(ModifyInfoActivity.class);
        assertNotNull(profile);
        assertTrue(Host.texts().toString(), Host.texts().contains("东区小李"));
        assertTrue(Host.texts().toString(), Host.texts().contains("138****0004"));

        Host.click(profile.findViewById(R.id.rl_bind));
        BindOrModifyPhoneActivity change = Host.reach(BindOrModifyPhoneActivity.class);
        assertNotNull(change);
        change.etUserPhone.setText("13900000035");
        Host.click(change.tvSendCode);
        ShadowActivity.IntentForResult captcha = shadowOf(change).getNextStartedActivityForResult();
        shadowOf(change).receiveResult(captcha.intent, Activity.RESULT_OK,
                new Intent().putExtra("ret", 0).putExtra("ticket", "t1").putExtra("randstr", "r1"));
        for (int i = 0; i < 50 && server.store().codeFor("13900000035") == null; i++) Host.settle(100);
        change.etUserCode.setText(server.store().codeFor("13900000035"));
        Host.click(change.btnRegist);
        for (int i = 0; i < 50 && !change.isFinishing(); i++) Host.settle(100);
        assertTrue(change.isFinishing());
        assertEquals("13900000035", UserManager.getInstance().getUserInfo().getPhone());
        assertTrue(Host.texts().toString(), Host.texts().contains("139****0035"));
    }
}
