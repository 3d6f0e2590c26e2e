package com.dravator.basic.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.activity.SmsActivity;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.main.HomeNewsTest;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.activity.MessageActivity;
import com.dravator.basic.main.guide.UrlActivity;
import com.dravator.basic.me.activity.HistoryActivity;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.me.activity.MyCollectActivity;
import com.dravator.basic.me.activity.PersonFollowActivity;
import com.dravator.basic.me.activity.PersonHomeActivity;
import com.dravator.basic.me.activity.SettingActivity;
import com.dravator.basic.me.fragment.MeFragment;
import com.dravator.basic.start.Host;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.Map;

import app.bridge.ApiService;
import app.network.ApiUrls;
import app.network.AppServerInterceptor;
import app.network.HttpManager;
import app.router.RouterHelper;
import app.user.UserManager;
import app.util2.ClickFilter;
import backend.BackendServer;

/**
 * The me tab of the main screen signed out shows its login entry; signed in by the
 * code sent to the phone it shows the user, and its entries open their pages, the user's own home
 * page with the follows and fans among them; the user stays signed in across a new start.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    private static final String PHONE = "13800000004";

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
        ClickFilter.clear();
        UserManager.getInstance().saveUserInfo(null); // signed out, whatever an earlier test signed in
    }

    @After
    public void stop() {
        UserManager.getInstance().setUserInfo(null);
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void signedOutItOffersTheLoginAndSignedInItShowsTheUserAndOpensTheEntries() throws Exception {
        MainActivity main = HomeNewsTest.startToTheMainScreen();
        Host.click((View) main.footNavAdapter.getItemView(4).rootView.getParent());
        Host.settle(1000);
        MeFragment me = (MeFragment) main.footPagerAdapter.getCachedFragment(4);
        assertEquals("登录/注册", me.tvUsername.getText().toString());
        assertEquals(View.GONE, me.iv_person_home.getVisibility());

        // Touching the login entry opens the login; the code the server sends to the phone signs in.
        Host.click(me.tvUsername);
        LoginByPhoneActivity login = Host.reach(LoginByPhoneActivity.class);
        assertNotNull(login);
        login.etUserPhone.setText(PHONE);
        Host.click(login.findViewById(R.id.find_pwd));
        ShadowActivity.IntentForResult captcha = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(SmsActivity.class.getName(), captcha.intent.getComponent().getClassName());
        shadowOf(login).receiveResult(captcha.intent, Activity.RESULT_OK,
                new Intent().putExtra("ret", 0).putExtra("ticket", "t1").putExtra("randstr", "r1"));
        for (int i = 0; i < 50 && server.store().codeFor(PHONE) == null; i++) Host.settle(100);
        login.etUserPwd.setText(server.store().codeFor(PHONE));
        Host.click(login.findViewById(R.id.fl_selected));
        Host.click(login.findViewById(R.id.btn_login));
        for (int i = 0; i < 50 && !login.isFinishing(); i++) Host.settle(100);
        Host.back(main);
        // The pages the login opened on its way (the captcha) are behind us.
        while (Host.nextIntent(0) != null) {
        }
        for (int i = 0; i < 50 && me.rvCommon.getChildCount() < 4; i++) Host.settle(100);

        assertEquals("东区小李", me.tvUsername.getText().toString());
        assertEquals("2", me.followText.getText().toString());
        assertEquals("1", me.fansText.getText().toString());
        assertEquals(View.VISIBLE, me.iv_person_home.getVisibility());

        assertEquals(SettingActivity.class.getName(), opened(me.rootView.findViewById(R.id.tv_setting)));
        assertEquals(MessageActivity.class.getName(), opened(me.rootView.findViewById(R.id.rl_message)));
        assertEquals(HistoryActivity.class.getName(), opened(menuEntry(me.rvCommon, "阅读历史")));
        assertEquals(MyCollectActivity.class.getName(), opened(menuEntry(me.rvCommon, "我的收藏")));
        // Not a media account yet: the certification entry opens the application page.
        assertEquals(UrlActivity.class.getName(), opened(menuEntry(me.rvCommon, "融合号认证")));

        // The user's own home page: name, follows and fans from the server; the fans open their list.
        Host.click(me.iv_person_home);
        Intent home = Host.nextIntent(1000);
        assertEquals(PersonHomeActivity.class.getName(), home.getComponent().getClassName());
        PersonHomeActivity page = (PersonHomeActivity) Host.start(home);
        Host.settle(1000);
        assertEquals("东区小李", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2", ((TextView) page.findViewById(R.id.tv_following)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_followed)).getText().toString());
        Host.click(page.findViewById(R.id.tv_followed));
        Intent fans = Host.nextIntent(1000);
        assertEquals(PersonFollowActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals(1, fans.getIntExtra("isFans", -1));

        // A new start: the app's memory ends with its process, the new one reads the user from the settings; past the
        // splash's clean-up (2 s in) the me tab still shows the user signed in.
        Field loaded = UserManager.class.getDeclaredField("loaded");
        loaded.setAccessible(true);
        loaded.setBoolean(UserManager.getInstance(), false);
        Host.launch();
        MainActivity again = Host.reach(MainActivity.class);
        Host.settle(3000);
        Host.click((View) again.footNavAdapter.getItemView(4).rootView.getParent());
        Host.settle(1000);
        assertEquals("东区小李", ((MeFragment) again.footPagerAdapter.getCachedFragment(4)).tvUsername.getText().toString());
    }

    @Test
    public void aNameChangedSinceTheSignInShowsOnTheMeTab() throws Exception {
        // Signed in on this phone as 东区小李, who has since renamed himself (on another phone).
        ApiService api = HttpManager.getInstance().createService(ApiService.class);
        String answer = api.postForm(ApiUrls.BASE_URL + "appServer/user/login", Map.of("phone", PHONE, "password", "yc123456"))
                .blockingFirst().body().string();
        UserManager.getInstance().saveUserInfo(new Gson().fromJson(
                JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("user"), UserInfoBean.class));
        api.postForm(ApiUrls.BASE_URL + "appServer/user/modifyUserInfo", Map.of("username", "街景小李")).blockingFirst();

        MainActivity main = HomeNewsTest.startToTheMainScreen();
        Host.click((View) main.footNavAdapter.getItemView(4).rootView.getParent());
        MeFragment me = (MeFragment) main.footPagerAdapter.getCachedFragment(4);
        for (int i = 0; i < 20 && !"街景小李".contentEquals(me.tvUsername.getText()); i++) Host.settle(100);
        assertEquals("街景小李", me.tvUsername.getText().toString());
    }

    /** The page a touch on the view opens. */
    private static String opened(View view) {
        Host.click(view);
        Intent next = Host.nextIntent(1000);
        return next == null ? null : next.getComponent().getClassName();
    }

    private static View menuEntry(RecyclerView menu, String name) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            View cell = menu.getChildAt(i);
            TextView label = cell.findViewById(com.dravator.basic.core.R.id.tv_channel_name);
            if (label != null && name.contentEquals(label.getText())) return cell;
        }
        throw new AssertionError("no menu entry " + name);
    }
}
