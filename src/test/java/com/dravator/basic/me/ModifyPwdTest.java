package com.dravator.basic.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.me.activity.ModifyPwdActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import app.bridge.ApiService;
import app.network.ApiUrls;
import app.network.AppServerInterceptor;
import app.network.HttpManager;
import backend.BackendServer;

/** Job 34: a logged-in user changes the password; the old one no longer logs in, the new one does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ModifyPwdTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
    }

    @After
    public void stop() {
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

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
        assertEquals(200, login("13800000001", "yc123456"));
        ModifyPwdActivity screen = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        screen.binding.etOldPwd.setText("yc123456");
        screen.binding.etNewPwd.setText("abc12345");
        screen.binding.etNewPwdAgain.setText("abc12345");
        screen.binding.tvSubmit.performClick();
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("the screen closes once the server took the new password", screen.isFinishing());
        assertEquals(200, login("13800000001", "abc12345"));
        assertTrue(login("13800000001", "yc123456") != 200);
    }
}
